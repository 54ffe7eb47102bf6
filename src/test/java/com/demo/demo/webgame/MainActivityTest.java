/*
 * Checks MainActivity against the platform SDK under Robolectric: the page URL and login cookie
 * before and after the SDK start, closing on sign-out and on the back key, the float view across
 * resume and stop, and the bridge's checkorder and pay calls. start sets the SDK account before
 * the activity is built, and sdkStart advances the main looper 1.5 seconds, after which the tests
 * expect the SDK start to have run.
 */
package com.demo.demo.webgame;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import com.bramelio.plugin.presenter.PayMethodActivity;
import com.sdk.tysdk.TYFactory;
import com.sdk.tysdk.bean.TYPayParam;
import com.sdk.tysdk.handle.NetHandler;
import com.tianyuyou.h5.tyy_62791.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String PAGE = "https://m.platform.example/index/h5game_jump.html?game_id=62791";
    /**
     * One shared SDK object, so its account and lastPayParam carry over between tests unless start
     * or a call writes them again.
     */
    private final TYFactory api = TYFactory.getTYApi();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ShadowWebView page;

    private void start(String userToken) {
        // Must run before the activity is built, so that the account is in place whenever the
        // activity signs in.
        api.setAccount(userToken, "7");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        page = shadowOf((X5WebView) activity.findViewById(R.id.webview));
    }

    private void sdkStart() {
        // Runs every main-thread task due within 1500 ms; work posted with a longer delay stays
        // pending.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    private TYJS bridge() {
        // The bridge is looked up under the same name the web view's user agent is set to.
        return (TYJS) page.getJavascriptInterface("tyy_web_game");
    }

    private static String cookie() {
        return CookieManager.getInstance().getCookie(".platform.example");
    }

    @Test
    public void startLoadsTheGamePageThatALoginErrorLeaves() {
        start(null);
        assertEquals("tyy_web_game", activity.<X5WebView>findViewById(R.id.webview).getSettings().getUserAgentString());
        // With no token the cookie holds the key with an empty value.
        assertEquals("tianyuyou_logininfo=", cookie());
        sdkStart();
        assertEquals(PAGE, page.getLastLoadedUrl());
    }

    @Test
    public void loginAfterTheSdkStartReloadsThePageAndSignOutCloses() {
        start("tok");
        // The page first loads without account details; after the SDK start the token "tok" and
        // member id "7" are appended as "&user_token=tok&mem_id=7".
        assertEquals(PAGE, page.getLastLoadedUrl());
        sdkStart();
        assertEquals(PAGE + "&user_token=tok&mem_id=7", page.getLastLoadedUrl());
        assertEquals("tianyuyou_logininfo=tok", cookie());
        api.signOut();
        // signOut calls the NeedLogoutCallBack that Login stored, and the test expects the
        // activity to finish in response.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void floatViewShownOnResumeAndGoneOnStop() {
        start(null);
        View decor = activity.getWindow().getDecorView();
        assertTrue(decor.findViewWithTag("ty_float") instanceof TextView);
        controller.pause().stop();
        // After stop, no view tagged ty_float remains in the decor view.
        assertNull(decor.findViewWithTag("ty_float"));
    }

    @Test
    public void backKeyLogsOutAndCloses() {
        start("tok");
        // True means the key was consumed; the test then expects the activity to be finishing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void checkorderOfAKnownOrderEndsOnThePayMethodScreen() {
        // Registered before the activity starts, with amount "10" and real amount "8"; the order
        // table is static, so it stays for later tests.
        NetHandler.registerOrder("o1", "10", "8");
        start(null);
        bridge().checkorder("o1");
        Intent pay = shadowOf(activity).getNextStartedActivity();
        TYPayParam param = (TYPayParam) pay.getSerializableExtra("pay_param");
        // money arrives as the double 10.0, the real amount stays the string "8", and the rate 0.8
        // equals 8 divided by 10.
        assertEquals(PAct.class.getName() + " o1 10.0 8 0.8", pay.getComponent().getClassName() + " " + param.order_no + " " + param.money + " " + param.real_amount + " " + param.rate);

        // Builds PAct from the captured intent, so its onCreate runs the plugin request with the
        // order's real amount.
        Intent methods = shadowOf(Robolectric.buildActivity(PAct.class, pay).setup().get()).getNextStartedActivity();
        assertEquals(PayMethodActivity.class.getName(), methods.getComponent().getClassName());
        TextView screen = (TextView) shadowOf(Robolectric.buildActivity(PayMethodActivity.class, methods).setup().get()).getContentView();
        // The pay screen shows the real amount 8, not the amount 10.
        assertEquals("支付金额: 8", screen.getText().toString());
    }

    @Test
    public void checkorderOfAnUnknownOrderShowsAToast() {
        start(null);
        bridge().checkorder("unknown");
        assertNull(shadowOf(activity).getNextStartedActivity());
        // An unregistered order starts no activity; the test expects a toast reading as a failed
        // payment.
        assertEquals("失败支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payHandsTheSdkEachArgument() {
        start(null);
        // The bridge method has a Chinese name; the int 6 widens to the double 6.0.
        bridge().支付(6, "role", "s1", "gem", "60 gems", "ext", "note");
        // lastPayParam records whatever Pay received, even though the call reports a payment
        // error.
        TYPayParam p = api.lastPayParam;
        assertEquals("6.0 role s1 gem 60 gems ext note",
                p.money + " " + p.roleid + " " + p.serverid + " " + p.productname + " " + p.productdesc + " " + p.attach + " " + p.remark);
    }
}
