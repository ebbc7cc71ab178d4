/*
 * Forwards game analytics to UMeng. init configures the SDK with an app key and a channel
 * attribute, and the lifecycle hooks pass resume and pause through. The enabled flag is cleared
 * when the key is empty, which turns the page and event methods into no-ops. Events named
 * af_purchase go to UMGameAgent.exchange, and all other events go to MobclickAgent.onEventObject
 * with their values converted to a map.
 */
package com.renvonia.sdk.impl;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.renvonia.sdk.SDKClass;
import com.renvonia.sdk.util.SdkUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UMengSdk extends SDKClass {

    final String tag = "UMengSdk";

    private boolean enabled = true;

    @Override
    public void init(Context context) {
        super.init(context);

        String appKey = "YOUR_UMENG_APP_KEY";

        // without an app key analytics stays disabled
        if (appKey.isEmpty()) {
            enabled = false;
            return;
        }

        // The channel comes from the "channel_id" attribute and falls back to "0".
        UMConfigure.init(context, appKey, getAttr("channel_id", "0"), UMConfigure.DEVICE_TYPE_PHONE, "");

        // Manual page mode means pages are recorded only through onPageStart and onPageEnd.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);

        UMConfigure.setProcessEvent(true);

        UMGameAgent.init(context);
    }

    @Override
    public void onResume() {
        super.onResume();

        UMGameAgent.onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();

        UMGameAgent.onPause(getContext());
    }

    public void onPageStart(JSONObject datum) {

        Log.d(tag, "onPageStart: " + enabled);

        if (!enabled) {
            return;
        }

        try {

            // A missing viewName is caught and logged, so this call never throws back to the game.
            MobclickAgent.onPageStart(datum.getString("viewName"));
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public void onPageEnd(JSONObject datum) {

        Log.d(tag, "onPageEnd: " + enabled);

        if (!enabled) {
            return;
        }

        try {

            MobclickAgent.onPageEnd(datum.getString("viewName"));
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    private static String purchaseEventName = "af_purchase";

    /**
     * Unlike the page methods, a missing eventName or eventValues throws JSONException to the
     * caller. It returns false only when analytics is disabled.
     */
    public boolean trackEvent(JSONObject datum) throws JSONException {

        if (!enabled) {
            return false;
        }

        String eventName = datum.getString("eventName");

        JSONObject eventValues = datum.getJSONObject("eventValues");

        if (eventName.equals(purchaseEventName)) {

            try {

                // A missing revenue becomes 0 and a missing content id becomes "", so the purchase
                // is still recorded.
                final double price = eventValues.optDouble("af_revenue", 0);

                final String itemId = eventValues.optString("af_content_id", "");

                UMGameAgent.exchange(price, "", 0.0, 90, itemId);

            } catch (Exception e) {

                e.printStackTrace();
            }

        } else {

            Map<String, Object> map = SdkUtils.toMap(eventValues);

            MobclickAgent.onEventObject(getApplicationContext(), eventName, map);
        }

        return true;
    }
}
