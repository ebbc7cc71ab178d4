// Stand-in for UMeng's UMGameAgent, which no registry serves: logs each record.
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public class UMGameAgent {

    public static void init(Context context) {
        Log.d("UMGameAgent", "init");
    }

    public static void onResume(Context context) {
        Log.d("UMGameAgent", "onResume");
    }

    public static void onPause(Context context) {
        Log.d("UMGameAgent", "onPause");
    }

    /**
     * Unlike UMeng's exchange, which reports the recharge to its analytics service, this sends
     * nothing.
     */
    public static void exchange(double price, String currency, double coins, int source,
                                String itemId) {
        Log.d("UMGameAgent", "exchange price=" + price + " currency=" + currency + " coins="
                + coins + " source=" + source + " itemId=" + itemId);
    }
}
