// Stand-in for UMeng's MobclickAgent, which does not start off a device: logs each record.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

    public enum PageMode {
        /**
         * This stub has only this mode; UMeng's PageMode also has AUTO, MANUAL and LEGACY_AUTO.
         */
        LEGACY_MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.d("MobclickAgent", "setPageCollectionMode " + mode);
    }

    public static void onPageStart(String viewName) {
        Log.d("MobclickAgent", "onPageStart " + viewName);
    }

    public static void onPageEnd(String viewName) {
        Log.d("MobclickAgent", "onPageEnd " + viewName);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> values) {
        Log.d("MobclickAgent", "onEventObject " + eventId + " " + values);
    }
}
