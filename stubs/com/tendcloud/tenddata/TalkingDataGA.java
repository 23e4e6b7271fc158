// Stand-in for the TalkingData game analytics SDK: events are logged, nothing is sent.
package com.tendcloud.tenddata;

import android.util.Log;

import java.util.Map;
import java.util.UUID;

public class TalkingDataGA {
    private static final String DEVICE_ID = UUID.randomUUID().toString();

    public static String getDeviceId() {
        return DEVICE_ID;
    }

    public static void onEvent(String key) {
        Log.d("TalkingDataGA", "onEvent " + key);
    }

    public static void onEvent(String key, Map<String, Object> params) {
        Log.d("TalkingDataGA", "onEvent " + key + " " + params);
    }
}
