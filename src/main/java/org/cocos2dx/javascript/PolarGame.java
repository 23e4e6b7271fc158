/*
 * Connects a Cocos2d-x JavaScript game to Android SDKs through static calls: TTAdSdk reward-video
 * ads, AppLog and GameReportHelper reporting, and TalkingDataGA events. Init must run first,
 * because the ad, pause/resume and JS-callback paths all read mActivity or mTTAdNative. ShowAd
 * either plays the cached ad or asks LoadAd for one, and LoadAd's listeners report back to JS
 * through CallJS as window.videoResult with "error", "101", "0" or "1". All state is kept in
 * static fields shared by these methods.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.tendcloud.tenddata.TDGAProfile;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PolarGame {
    /**
     * Set once in Init; LoadAd dereferences it, so calling ShowAd before Init throws.
     */
    private static TTAdNative mTTAdNative;
    /**
     * Holds at most one loaded, unshown ad: onRewardVideoAdLoad sets it, and it is cleared as soon
     * as it is handed off for display.
     */
    private static TTRewardVideoAd mTTRewardVideoAd;
    public static AppActivity mActivity;
    public static Application mApp;

    /**
     * Set when ShowAd found nothing cached, so the next successful load shows its ad at once
     * instead of waiting for another ShowAd.
     */
    private static boolean adLoadError;
    /**
     * Becomes 1 only in onVideoComplete and goes back to 0 on close, so JS receives "1" for a
     * finished video and "0" for one closed without onVideoComplete.
     */
    private static int mAdCompleted;


    /**
     * 初始化
     */
    public static void Init(AppActivity activity) {
        mActivity = activity;
        //广告
        TTAdSdk.getAdManager().requestPermissionIfNecessary(activity);
        // The application context is used here, while the permission request above uses the
        // activity itself.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity.getApplicationContext());
    }
    public static void InitApplication(Application app) {
        mApp = app;
    }

    /**
     * json 转 map
     */

    public static Map<String, Object> jsonToMap (String data) {
        // Keys of a JSON array become index strings, e.g. ["a",{"b":2}] gives
        // {"0":"a","1":{"b":"2"}}. Scalars are stored as strings, and nested objects and arrays
        // become nested maps. Text that starts with neither '[' nor '{' gives an empty map, and
        // invalid JSON gives null.
        // Throws on a null string, and charAt(0) throws on an empty or all-blank string.
        data = data.trim();
        char firstChar = data.charAt(0);
        Map<String, Object> map = new HashMap<>();
        try {
            if (firstChar == '[') {
                JSONArray array = new JSONArray(data);
                for (int i=0; i<array.length(); ++i) {
                    Object value = array.get(i);
                    if (value instanceof JSONArray || value instanceof JSONObject) {
                        map.put(i + "", jsonToMap(value.toString().trim()));
                    } else {
                        map.put(i + "", array.getString(i));
                    }
                }
            } else if (firstChar == '{') {

                JSONObject object = new JSONObject(data);
                Iterator<String> it = object.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    Object value = object.get(key);

                    if (value instanceof JSONArray || value instanceof JSONObject) {
                        map.put(key, jsonToMap(value.toString().trim()));
                    } else {
                        map.put(key, value.toString().trim());
                    }
                }
            } else {
                Log.e("异常", "json2Map: 字符串格式错误");

            }

        } catch (JSONException e) {
            Log.e("异常", "json2Map: ", e);
            // Returning null instead of the partly filled map means callers get nothing at all for
            // malformed JSON.
            map = null;
        }

        return map;
    }
    /**
     * 头条 统计相关
     */
    public static void onResume() {
        // Reads mActivity, so it must follow Init.
        AppLog.onResume(mActivity);
    }

    public static void onPause() {
        AppLog.onPause(mActivity);
    }


    /**
     * 登录
     */
    public static void Login(String AccountName, String isRegister) {
        // The flag is compared as the string "1", so any other value skips the register event, and
        // null throws.
        if (isRegister.equals("1") ) {
            GameReportHelper.onEventRegister("Auto", true);
            Log.e("POLAR_GAME:", "========注册事件上报======");
        }
        GameReportHelper.onEventPurchase("gift", "flower", "008", 1, "wechat", "¥", true, 1);
        Log.e("POLAR_GAME:", "===============================支付事件上报======================");

        TDGAProfile.setProfile(TalkingDataGA.getDeviceId());
    }
    /**
     * 统计
     */
    public static void OnEvent(String key, String val) {
        // An empty val sends the event without parameters. Otherwise the event is sent with
        // whatever jsonToMap returns: an empty map for non-JSON text, null for invalid JSON.
        if (val.equals("")) {
            TalkingDataGA.onEvent(key);
        } else {
            Map<String, Object> params = jsonToMap(val);
            TalkingDataGA.onEvent(key, params);
        }
    }
    /**
     * 头条广告相关
     */
    private static void CallJS(final String param) {
        // The value is pasted inside single quotes in a JS string, so it must not contain a quote.
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // evalString runs on the GL thread, where the Cocos2d-x JS runtime lives.
                Cocos2dxJavascriptJavaBridge.evalString("window.videoResult('" + param + "')");
            }
        });
    }


    public static void ShowAd() {
        Log.d("POLAR_GAME:", "请求播放广告");
        if (mTTRewardVideoAd != null) {
            Log.d("POLAR_GAME:", "展示广告接口调用");
            final TTRewardVideoAd ad = mTTRewardVideoAd;
            // Cleared before the UI-thread task runs, so a second ShowAd takes the load path.
            mTTRewardVideoAd = null;
            // Display is posted to the UI thread because ShowAd may be called from the JS side.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ad.showRewardVideoAd(mActivity);
                }
            });

        } else { // 如果视频没加载
            // LoadAd runs only here and from onAdClose, so the first ShowAd after Init always
            // reports "error" before any ad exists. When that load succeeds, the ad plays by
            // itself.
            CallJS("error");
            adLoadError = true;
            LoadAd();
        }
    }

    /**
     * 加载 ad
     */
    private static void  LoadAd() {
        Log.d("POLAR_GAME:", "Load AD");
        // Every request uses the same fixed slot settings; only the listener below decides what
        // happens next.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("946221822")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(1)   //奖励的数量
                .setUserID("tag1")//用户id
                .setMediaExtra("") //附加参数
                .setOrientation(1) //视频播放方向
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load only logs. adLoadError stays set, and a later ShowAd tries again.
                Log.d("POLAR_GAME:", "激励视频报错：" + code);
                Log.d("POLAR_GAME:", "激励视频报错---：" + message);
            }
            @Override
            public void onRewardVideoCached() {
                Log.d("POLAR_GAME:", "rewardVideoAd Cached");
            }
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                Log.d("POLAR_GAME:", "rewardVideoAd loaded");
                // Caching the ad here lets the next ShowAd take the direct-display branch.
                mTTRewardVideoAd = ttRewardVideoAd;
                mTTRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d("POLAR_GAME:", "rewardVideoAd Show");
                        // Tells JS the ad is now on screen.
                        CallJS("101");
                    }
                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        Log.d("POLAR_GAME:", "rewardVideoAd close");
                        // Reports the completion flag, then resets it so the next ad starts from
                        // 0. The reload means a following ShowAd normally finds an ad ready.
                        CallJS("" + mAdCompleted);
                        mAdCompleted = 0;
                        LoadAd();
                    }
                    @Override
                    public void onVideoComplete() {
                        Log.d("POLAR_GAME:", "rewardVideoAd complete");
                        // Only sets the flag; the result goes to JS when the ad closes.
                        mAdCompleted = 1;
                    }
                    @Override
                    public void onVideoError() {
                        Log.d("POLAR_GAME:", "rewardVideoAd error");
                    }

                    public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
                        Log.d("POLAR_GAME:", "rewardVideoAd onRewardVerify");

                    }
                    @Override
                    public void onRewardVerify(boolean verified, int amount, String name) {

                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d("POLAR_GAME:", "rewardVideoAd onSkippedVideo");

                    }
                });
                // 如果点击播放的时候视频未加载则直接进行播放
                if (adLoadError) {
                    Log.d("POLAR_GAME:", "rewardVideoAd loaded 直接播放");
                    mTTRewardVideoAd.showRewardVideoAd(mActivity);
                    mTTRewardVideoAd = null;
                    adLoadError = false;
                }
            }
        });
    }


}
