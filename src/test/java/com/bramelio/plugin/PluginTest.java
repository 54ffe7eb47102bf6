/*
 * Drives the plugin's api class under Robolectric: a good request through to the PayMethodActivity
 * start, refusal of a blank amount and of an uninitialized plugin, merchant routing of an unknown
 * channel and of a missing WeChat client, and the request parser. setUp builds a fresh activity,
 * sets the shared init flag and points the merchant listener at a field, so each test can read the
 * last failure code.
 */
package com.bramelio.plugin;

import static com.bramelio.plugin.utils.RequestParser.parse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.bramelio.plugin.api.a;
import com.bramelio.plugin.manager.cache.MessageCache;
import com.bramelio.plugin.manager.route.MerchantRouteManager;
import com.bramelio.plugin.manager.route.dto.RequestParams;
import com.bramelio.plugin.presenter.PayMethodActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PluginTest {
    /**
     * The singleton outlives each test, so setUp must set the init flag again after
     * aBlankAmountOrNoInitFails clears it.
     */
    private final MessageCache cache = MessageCache.getInstance();
    private final a api = new a();
    private Activity activity;
    private String failure;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        cache.setInitFlag(true);
        MerchantRouteManager.getInstance().setMerchantListener((code, msg) -> failure = code);
    }

    @Test
    public void aGoodRequestPassesAndOpensThePayMethodScreen() {
        // Cleared first so that the assertion below proves this very call wrote the device info.
        cache.setDeviceInfo(null);
        String request = "appId=app1&payChannelType=&mhtOrderAmt=8";
        assertTrue(api.a(activity, request));
        String info = cache.getDeviceInfo();
        // A blank channel is kept as an empty string, so the JSON holds "payChannelType":"" rather
        // than dropping the key.
        assertTrue(info, info.contains("\"appId\":\"app1\"") && info.contains("\"payChannelType\":\"\""));

        api.a();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayMethodActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("8", ((RequestParams) intent.getSerializableExtra("REQUEST_PARAMS")).mhtOrderAmt);
        // The raw request travels on unchanged as PRE_SIGN_STR.
        assertEquals(request, intent.getStringExtra("PRE_SIGN_STR"));
    }

    @Test
    public void aBlankAmountOrNoInitFails() {
        assertFalse(api.a(activity, "mhtOrderAmt= "));
        // An amount of only a space is blank, so the plugin shows a dialog whose message reads as
        // a payment-info parse failure.
        assertEquals("支付信息解析失败", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        cache.setInitFlag(false);
        assertFalse(api.a(activity, "mhtOrderAmt=8"));
    }

    @Test
    public void unknownChannelsAndMissingClientsRouteToTheMerchant() {
        // 99 is not a TRANS_TYPE code, so the listener receives PE012.
        assertFalse(api.a(activity, "payChannelType=99&mhtOrderAmt=8"));
        assertEquals("PE012", failure);
        // 13 is a known code, but no WeChat package is installed yet, so the listener receives
        // PE007.
        assertFalse(api.a(activity, "payChannelType=13&mhtOrderAmt=8"));
        assertEquals("PE007", failure);

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Once Robolectric's package manager knows com.tencent.mm, the same request passes.
        shadowOf(activity.getPackageManager()).installPackage(weChat);
        assertTrue(api.a(activity, "payChannelType=13&mhtOrderAmt=8"));
    }

    @Test
    public void requestStringParsing() {
        RequestParams p = parse("appId=x&mhtOrderNo=o1&payChannelType=13&mhtOrderAmt=8");
        assertEquals("x 13 8", p.appId + " " + p.payChannelType + " " + p.mhtOrderAmt);
        assertNull(parse(" "));
        // The last pair has no '=', so the whole parse is null even though the first pair is well
        // formed.
        assertNull(parse("appId=x&mhtOrderAmt"));
    }
}
