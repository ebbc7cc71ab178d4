/*
 * Helpers between the game's JSON and Java. toMap copies one level of a JSONObject into a HashMap.
 * sendCallback builds a script call and posts it to the main looper, where the engine bridge runs
 * it.
 */
package com.renvonia.sdk.util;

import android.os.Handler;
import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SdkUtils {

    public static Map<String, Object> toMap(JSONObject object) {

        Map<String, Object> map = new HashMap<>();

        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, object.opt(key));
        }

        return map;
    }

    /**
     * After delayMillis has the engine run the game's script callbackName("key",result).
     */
    public static void sendCallback(String callbackName, String callbackKey, String result,
                                    long delayMillis) {

        // Only the key is quoted, and result goes in as raw text, so it must already be a script
        // value: key k with {"code":0} gives callback("k",{"code":0}).
        final String script = callbackName + "(" + JSONObject.quote(callbackKey) + "," + result + ")";

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        }, delayMillis);
    }
}
