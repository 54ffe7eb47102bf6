package com.demo.demo.webgame;

import android.webkit.JavascriptInterface;

/** The page's bridge "tyy_web_game": each call runs the activity's method on the UI thread. */
public class TYJS {
    private final MainActivity mActivity;

    public TYJS(MainActivity activity, X5WebView webView) {
        mActivity = activity;
    }

    /**
     * The page calls this by its name; renaming it breaks the page.
     */
    @JavascriptInterface
    public void 支付(double 支付金额, String 角色id, String 服务器id, String 产品名称,
            String 产品描述, String 扩展参数, String 备注) {
        // Bridge calls arrive off the UI thread, so the activity's work is posted to it.
        mActivity.runOnUiThread(() -> mActivity.支付(支付金额, 角色id, 服务器id, 产品名称, 产品描述, 扩展参数, 备注));
    }

    @JavascriptInterface
    public void checkorder(String order) {
        mActivity.runOnUiThread(() -> mActivity.checkorder(order));
    }
}
