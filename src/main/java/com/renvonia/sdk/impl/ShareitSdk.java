/*
 * Turns a JSON payment request from the game into a call on the pay SDK, and reports the outcome
 * back through SdkUtils.sendCallback. init runs the SDK's static set-up, and pay does not repeat
 * it, so init must come first. pay reads the required keys, copies the optional ones with empty
 * defaults, builds a config, and starts the payment with an anonymous callback. That callback maps
 * the result code, wraps it in JSON and sends it to the callback name and key taken from the same
 * request.
 */
package com.renvonia.sdk.impl;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.ushareit.paysdk.e.c.b_2;
import com.ushareit.paysdk.e.c.c_2;
import com.ushareit.paysdk.e.c.d_2;
import com.ushareit.paysdk.e.c.e;
import com.renvonia.sdk.SDKClass;
import com.renvonia.sdk.util.SdkUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareitSdk extends SDKClass {

    final String tag = ShareitSdk.class.getSimpleName();

    /**
     * These fields hold the latest request only: each pay call overwrites them, and the callback
     * reads none of them.
     */
    private String amount;
    private String productId;
    private String userId;
    private String merchantId;
    private String token;
    private String currency;
    private String subject;
    private String countryCode;
    private String language;
    private String goodsId;
    private String description;
    private String email;
    private String mobile;

    @Override
    public void init(Context context) {

        super.init(context);

        // pay never repeats these two calls, so init must have run before any payment starts.
        e.a(b_2.Prod);

        e.a(getApplication());
    }

    @Override
    public void onResume() {
        Log.d(tag, "onResume");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Log.d(tag, "onActivityResult");

    }

    /**
     * Returns true once the payment has been launched, not when it succeeds; the outcome arrives
     * later through the callback. Returns false if a required key is missing or building the
     * config throws.
     */
    public boolean pay(JSONObject datum) {

        Log.d(tag, "starting pay");

        String callbackUrl;
        String callbackName;
        String callbackKey;

        try {

            // getString throws JSONException for an absent key, so any missing required key
            // returns false before the SDK is touched. Fields assigned before the failing key keep
            // their new values.
            callbackKey = datum.getString("cbkey");
            callbackName = datum.getString("callback");

            amount = datum.getString("amount");
            productId = datum.getString("pid");
            merchantId = datum.getString("mid");
            userId = datum.getString("uid");
            token = datum.getString("token");
            currency = datum.getString("currency");
            subject = datum.getString("subject");
            countryCode = datum.getString("countryCode");
            callbackUrl = datum.getString("callbackUrl");
        } catch (JSONException e) {

            e.printStackTrace();
            return false;
        }

        // Optional keys default to "", and the isEmpty checks below treat "" as absent.
        language = datum.optString("lang", "");
        mobile = datum.optString("mobile", "");
        email = datum.optString("email", "");
        goodsId = datum.optString("goodid", "");
        description = datum.optString("desc", "");

        c_2 config;

        try {

            c_2.a_2 builder =
                    new c_2.a_2()
                            .a(merchantId)
                            .b(productId)
                            .c(amount)
                            .d(currency)
                            .e(callbackUrl)
                            .f(subject)
                            .g(userId)
                            .l(token)
                            .m(countryCode)
                            .o("0");

            // Each optional setter is called only for a non-empty value, so the builder never
            // receives an empty string for these fields.
            if (!TextUtils.isEmpty(description)) {
                builder.h(description);
            }

            if (!TextUtils.isEmpty(email)) {
                builder.i(email);
            }

            if (!TextUtils.isEmpty(mobile)) {
                builder.j(mobile);
            }

            if (!TextUtils.isEmpty(goodsId)) {
                builder.k(goodsId);
            }

            if (!TextUtils.isEmpty(language)) {
                builder.n(language);
            }

            // Any exception while building ends pay with false, and no payment is started.
            config = builder.a();
        } catch (Exception e) {

            e.printStackTrace();
            return false;
        }

        // The callback uses the local callbackName and callbackKey, so it answers the request that
        // started it even if pay is called again meanwhile.
        d_2 callback = new d_2() {

            @Override
            public void a(int resultCode, String orderId, String message,
                          String extra) {

                Log.d(tag, "pay callback: [code=" + resultCode + " orderId=" + orderId + " message=" + message + " " + extra);

                String status;

                // map the pay SDK's result codes to the codes reported back to the game
                if (resultCode == 10000) {

                    // For example, 10000 is reported as 0 with "Payment success", and 10009 as -2
                    // with "Payment pending". Any other code, such as 10002, is forwarded
                    // unchanged as "Payment failed".
                    resultCode = 0;

                    status = "Payment success";
                } else if (resultCode == 10001) {

                    resultCode = 1;

                    status = "Payment pending";
                } else if (resultCode == 10009) {

                    resultCode = -2;

                    status = "Payment pending";
                } else {

                    status = "Payment failed";
                }

                Log.d(tag, status);

                JSONObject result = new JSONObject();

                try {

                    // A put failure is only logged, and the callback is still sent with whatever
                    // keys were added.
                    result.put("code", resultCode);
                    result.put("err", message);
                    result.put("orderId", orderId);
                    result.put("extra", extra);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                SdkUtils.sendCallback(callbackName, callbackKey, result.toString(), 1000L);
            }
        };

        new e().a(getContext(), config, callback);

        return true;
    }
}
