package com.renvonia.sdk;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Base of the SDK bridges: keeps the context, reads the manifest's meta-data, and has empty
 * lifecycle hooks.
 */
public abstract class SDKClass {

    private Context context;

    public void init(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Context getApplicationContext() {
        return context.getApplicationContext();
    }

    public Application getApplication() {
        return (Application) context.getApplicationContext();
    }

    public String getAttr(String name, String defaultValue) {

        try {

            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            // aapt turns a numeric value into an Integer: read as an Object, then as text.
            Object value = info.metaData == null ? null : info.metaData.get(name);

            if (value != null) {
                return String.valueOf(value);
            }
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }

        return defaultValue;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
