/*
 * Hosts the game and connects it to two SDK bridges kept in one static map, keyed by simple class
 * name. Each lifecycle callback runs the super call first, then passes the event to every bridge
 * in map order. The static call method looks a bridge up by that name and reflectively invokes its
 * public method that takes one JSONObject.
 */
package com.renvonia.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renvonia.sdk.impl.ShareitSdk;
import com.renvonia.sdk.impl.UMengSdk;

import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The program's start: creates the SDK bridges once and hands them the lifecycle and the game's calls.
 */
public class AppActivity extends Activity {

    /**
     * A LinkedHashMap keeps insertion order, so ShareitSdk always gets init, resume, pause and
     * results before UMengSdk.
     */
    private static final Map<String, SDKClass> sdks = new LinkedHashMap<>();

    static {
        sdks.put(ShareitSdk.class.getSimpleName(), new ShareitSdk());
        sdks.put(UMengSdk.class.getSimpleName(), new UMengSdk());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        for (SDKClass sdk : sdks.values()) {
            sdk.init(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        for (SDKClass sdk : sdks.values()) {
            sdk.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        for (SDKClass sdk : sdks.values()) {
            sdk.onPause();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        for (SDKClass sdk : sdks.values()) {
            sdk.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The game engine's entry: runs the named bridge's method that takes one JSONObject.
     */
    public static String call(String sdk, String method, String datum) throws Exception {

        // An unknown name gives null here, and the next line then throws NullPointerException.
        SDKClass target = sdks.get(sdk);

        try {

            // The method is found before datum is parsed, so a missing method throws
            // NoSuchMethodException before any JSON error. String.valueOf turns a boolean true
            // into "true" and a void method's null into "null".
            return String.valueOf(target.getClass().getMethod(method, JSONObject.class)
                    .invoke(target, new JSONObject(datum)));
        } catch (InvocationTargetException e) {

            // Unwraps what the bridge method threw, so the caller sees, for example, a
            // JSONException instead of InvocationTargetException.
            throw (Exception) e.getCause();
        }
    }
}
