/*
 * Robolectric tests that drive AppActivity against the stubs and check the Logcat text that
 * ShadowLog captures under each stub's tag. Before every test a fresh activity is set up, but the
 * bridges live in a static map, so the same instances are initialised again. Pay answers arrive
 * through runnables on the main looper, so the tests idle it before reading the engine log.
 */
package com.renvonia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.ushareit.paysdk.e.c.e;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * org.json accepts single quotes, so no escaping is needed. cbkey and callback decide the
     * script checked below.
     */
    private static final String ORDER = "{'cbkey':'cbkey','callback':'callback','amount':'1','pid':'p',"
            + "'mid':'m','uid':'u','token':'t','currency':'USD','subject':'s','countryCode':'US','callbackUrl':'u'}";

    /**
     * A newline after every message lets startsWith and endsWith match whole records.
     */
    private static String logs(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    private static void idle(long millis) {
        // Advances the main looper's clock and runs the runnables posted or delayed within millis.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Before
    public void start() {
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    @Test
    public void startInitialisesAnalyticsWithChannelAndPaySdk() {
        // The trailing space makes channel=0 match exactly; without meta-data, channel 0 is
        // expected.
        assertTrue(logs("UMConfigure").contains("init appKey=YOUR_UMENG_APP_KEY channel=0 "));
        assertTrue(logs("e").contains("init com.renvonia.sdk"));

        Bundle metaData = new Bundle();
        // putInt stores an Integer, as aapt does for numeric meta-data, which exercises getAttr's
        // String.valueOf path.
        metaData.putInt("channel_id", 7);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.renvonia.sdk").applicationInfo.metaData = metaData;
        // A second activity runs init again on the same static bridges, and the log keeps both
        // runs.
        start();
        assertTrue(logs("UMConfigure").contains("channel=7 "));
    }

    @Test
    public void resumeAndPauseReachGameAgent() {
        Robolectric.buildActivity(AppActivity.class).setup().pause();
        // setup ends in the resumed state, so the last two records are this activity's resume and
        // then its pause.
        assertTrue(logs("UMGameAgent").endsWith("onResume\nonPause\n"));
    }

    @Test
    public void payReportsMappedCodeUnderKeyAfterOneSecond() throws Exception {
        // Each pair is the stubbed pay result and the code expected in the callback JSON; 20000 is
        // expected to pass through unchanged.
        int[][] codes = {{10000, 0}, {10001, 1}, {10009, -2}, {20000, 20000}};
        for (int[] code : codes) {
            ShadowLog.reset();
            e.resultCode = code[0];
            assertEquals("true", AppActivity.call("ShareitSdk", "pay", ORDER));
            idle(1000);
            assertTrue(logs("Cocos2dxJavascriptJavaBridge").startsWith("callback(\"cbkey\",{\"code\":" + code[1] + ","));
        }
    }

    @Test
    public void payReportsUnderItsOwnKeyAfterLaterFailedPay() throws Exception {
        AppActivity.call("ShareitSdk", "pay", ORDER.replace("'cbkey':'cbkey'", "'cbkey':'k1'"));
        // An order with only cbkey returns false. The idle must still deliver exactly one script,
        // under k1.
        assertEquals("false", AppActivity.call("ShareitSdk", "pay", "{'cbkey':'k2'}"));
        idle(1000);
        assertEquals(1, ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").size());
        assertTrue(logs("Cocos2dxJavascriptJavaBridge").startsWith("callback(\"k1\","));
    }

    @Test
    public void pagesRecordViewName() throws Exception {
        AppActivity.call("UMengSdk", "onPageStart", "{'viewName':'shop'}");
        AppActivity.call("UMengSdk", "onPageEnd", "{'viewName':'shop'}");
        // Without a viewName nothing must be recorded, or the endsWith below fails.
        AppActivity.call("UMengSdk", "onPageStart", "{}");
        assertTrue(logs("MobclickAgent").endsWith("onPageStart shop\nonPageEnd shop\n"));
    }

    /**
     * Passes only if the last call, which has no eventName, throws JSONException.
     */
    @Test(expected = JSONException.class)
    public void eventsReachExchangeOrEventObject() throws Exception {
        AppActivity.call("UMengSdk", "trackEvent",
                "{'eventName':'af_purchase','eventValues':{'af_revenue':1.5,'af_content_id':'gems'}}");
        AppActivity.call("UMengSdk", "trackEvent", "{'eventName':'af_purchase','eventValues':{}}");
        // af_purchase is expected to map to exchange with af_revenue as price and af_content_id as
        // itemId. Absent values give 0.0 and an empty string.
        assertTrue(logs("UMGameAgent").endsWith("exchange price=1.5 currency= coins=0.0 source=90 itemId=gems\n"
                + "exchange price=0.0 currency= coins=0.0 source=90 itemId=\n"));

        AppActivity.call("UMengSdk", "trackEvent", "{'eventName':'level','eventValues':{'n':3}}");
        assertTrue(logs("MobclickAgent").endsWith("onEventObject level {n=3}\n"));

        AppActivity.call("UMengSdk", "trackEvent", "{'eventValues':{}}");
    }
}
