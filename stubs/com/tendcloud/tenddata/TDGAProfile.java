// Stand-in for the TalkingData SDK's player profile: the profile is logged, nothing is sent.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAProfile {
    public static void setProfile(String profileId) {
        Log.d("TDGAProfile", "setProfile " + profileId);
    }
}
