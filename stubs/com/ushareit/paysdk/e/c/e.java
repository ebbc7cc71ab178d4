// Stand-in for the pay SDK's entry, a billing service that can't be had here: it shows no pay
// page and answers every order as not paid.
package com.ushareit.paysdk.e.c;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class e {

    /** Not paid; only tests change it, to play other answers. */
    public static int resultCode = 20000;

    public static void a(b_2 environment) {
        Log.d("e", "environment " + environment);
    }

    public static void a(Application application) {
        Log.d("e", "init " + application.getPackageName());
    }

    public void a(Context context, c_2 config, final d_2 listener) {

        final int code = resultCode;

        new Handler(Looper.getMainLooper()).post(new Runnable() {

            @Override
            public void run() {
                listener.a(code, UUID.randomUUID().toString(), "not paid", "");
            }
        });
    }
}
