// Stand-in for the AppLog analytics SDK: lifecycle calls are logged, nothing is sent.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

public class AppLog {
    public static void onResume(Context context) {
        Log.d("AppLog", "onResume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.d("AppLog", "onPause " + context.getClass().getName());
    }
}
