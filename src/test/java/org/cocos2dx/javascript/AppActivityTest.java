/*
 * Builds AppActivity under Robolectric and checks that it hands itself and its application to
 * PolarGame and that resume and pause reach the stub AppLog.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startsAndHandsTheLifecycleToPolarGame() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();
        assertSame(activity, PolarGame.mActivity);
        assertSame(activity.getApplication(), PolarGame.mApp);
        // The stub AppLog logs "onResume" with the context's class name, so this expects the
        // context passed on resume to be of AppActivity's class.
        assertEquals("onResume " + AppActivity.class.getName(), ShadowLog.getLogsForTag("AppLog").get(0).msg);

        controller.pause();
        assertEquals("onPause " + AppActivity.class.getName(), ShadowLog.getLogsForTag("AppLog").get(1).msg);
    }
}
