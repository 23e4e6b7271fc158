/*
 * Forwards the activity's lifecycle to PolarGame: after the base onCreate it passes the
 * application and then the activity, and resume and pause are forwarded only after the base class
 * has run.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PolarGame.InitApplication(getApplication());
        PolarGame.Init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PolarGame.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PolarGame.onPause();
    }
}
