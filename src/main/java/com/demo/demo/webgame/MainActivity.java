/*
 * Shows an H5 game in a full-screen X5WebView and connects it to the TY SDK for login, payment and
 * logout. onCreate reads credentials from the sdk_p object of an assets JSON file, appends the app
 * id to the game URL and loads it. After 1.5 seconds it initializes the SDK, and success of that
 * call starts login. A successful login adds the user token and member id to url, writes the token
 * into a cookie and reloads the page. A TYJS object registered as a JavaScript interface receives
 * this activity and the WebView, and checkorder fetches an order and opens PAct with its amounts.
 */
package com.demo.demo.webgame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.widget.Toast;

import com.sdk.tysdk.TYFactory;
import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.bean.LoginSucParam;
import com.sdk.tysdk.bean.PaymentCallbackInfo;
import com.sdk.tysdk.bean.PaymentErrorMsg;
import com.sdk.tysdk.bean.RealNameInfo;
import com.sdk.tysdk.bean.TYParam;
import com.sdk.tysdk.bean.TYPayParam;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.interfaces.InitSDKListener;
import com.sdk.tysdk.interfaces.NeedLogoutCallBack;
import com.sdk.tysdk.interfaces.NetCallBack;
import com.sdk.tysdk.interfaces.OnLoginListener;
import com.sdk.tysdk.interfaces.OnPaymentListener;
import com.sdk.tysdk.interfaces.UserLoginOutFinishCallBack;
import com.sdk.tysdk.utils.JsonUtil;
import com.tianyuyou.h5.tyy_62791.R;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {
    private X5WebView mWebView;
    private String mConfigJson;
    private JSONObject mJsonObject;
    private JSONObject mSdk_p;
    String config_file_name = "config_p.json";

    /**
     * Base URL; onCreate adds the app id, and each loginSuccess appends to the current value
     * again.
     */
    String url = "https://m.platform.example/index/h5game_jump.html?game_id=";

    /**
     * Filled from the config file before initSDK receives it.
     */
    private TYParam mTyParam = new TYParam();

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main_webview);

        //清除之前cookie
        removeCookie(MainActivity.this);

        mWebView = this.findViewById(R.id.webview);
        setWebView(mWebView);
        mConfigJson = readAssetsJson(this, config_file_name);
        try {
            mJsonObject = new JSONObject(mConfigJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // optString returns an empty string for absent keys, so missing credentials reach the SDK
        // as empty strings, not null.
        mSdk_p = mJsonObject.optJSONObject("sdk_p");
        mTyParam.TY_APPID = mSdk_p.optString("TY_APPID");
        mTyParam.TY_CLIENTID = mSdk_p.optString("TY_CLIENTID");
        mTyParam.TY_CLIENTKEY = mSdk_p.optString("TY_CLIENTKEY");
        // For example, TY_APPID 100 makes the URL end in game_id=100.
        url = url + mTyParam.TY_APPID;

        // mUser_token is still empty at this point, so the first cookie carries an empty login
        // value.
        synCookies(MainActivity.this, url);
        mWebView.loadUrl(url);
        // SDK 初始化延后 1.5 秒执行
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The Handler was created on the main thread, so initSDK runs on the UI thread
                // 1500 ms after posting.
                next();
            }
        }, 1500);
    }

    void next() {
        //初始化
        TYFactory.getTYApi().initSDK(MainActivity.this, mTyParam, false, new InitSDKListener() {
            @Override
            public void onSuccess() {

                // Login is chained to init success, so it never starts before the SDK reports
                // initialization.
                login();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在onResume方法中调用
        TYFactory.getTYApi().showFloatView(MainActivity.this);
    }


    @Override
    protected void onStop() {
        super.onStop();

        TYFactory.getTYApi().removeFloatView(this);
    }

    //读取配置文件
    public static String readAssetsJson(Context context, String fileFullName) {
        // The empty string is returned for a null context, an empty name, or an IOException while
        // reading.
        String result = "";
        if (context == null) {
            return result;
        }
        if (TextUtils.isEmpty(fileFullName)) {
            return result;
        }
        try {
            InputStream in = context.getAssets().open(fileFullName);
            // available() is taken as the full asset length, and a single read fills the buffer.
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            in.close();
            result = new String(buffer, "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    @SuppressLint("JavascriptInterface")
    void setWebView(X5WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        // The user agent is the same string as the JavaScript interface name below.
        webView.getSettings().setUserAgentString("tyy_web_game");
        // LOAD_NO_CACHE makes the WebView fetch from the network instead of its cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//加载重新服务器数据运行
        TYJS JSInterface = new TYJS(MainActivity.this, webView);
        // Page scripts reach the TYJS object as window.tyy_web_game.
        webView.addJavascriptInterface(JSInterface, "tyy_web_game");
    }

    String mUser_token = "";

    public void synCookies(Context context, String url) {
        // createInstance must come before CookieSyncManager.getInstance below.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        // The cookie is scoped to the fixed domain string, not to the url argument;
        // removeSessionCookie runs first so that only this login cookie remains from the session.
        cookieManager.setCookie(".platform.example", "tianyuyou_logininfo=" + mUser_token);
        CookieSyncManager.getInstance().sync();
    }

    private void removeCookie(Context context) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        // Called in onCreate before any cookie is written, so a new activity starts with no
        // cookies.
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    private void login() {
        TYFactory.getTYApi().Login(this, new OnLoginListener() {
            @Override
            public void loginSuccess(LoginSucParam logincallback, RealNameInfo realNameInfo) {
                TYFactory.getTYApi().showFloatView(MainActivity.this);
                // The token is stored before synCookies so that the cookie written below carries
                // it.
                mUser_token = logincallback.user_token;
                String mem_id = logincallback.mem_id;
                // For example, token t and member id 5 add &user_token=t&mem_id=5 to the URL.
                url = url + "&user_token=" + mUser_token + "&mem_id=" + mem_id;
                synCookies(MainActivity.this, url);
                mWebView.loadUrl(url);
            }

            @Override
            public void loginError(ErrorMsg errorMsg) {
                int code = errorMsg.code;
                String msg = errorMsg.msg;
            }
        }, new NeedLogoutCallBack() {
            @Override
            public void onLoginOut() {
                //执行退出登录
                TYFactory.getTYApi().exit(MainActivity.this);
            }
        });
    }

    /**
     * Copies each argument into a TYPayParam and passes it to the SDK Pay call.
     */
    void 支付(double 支付金额, String 角色id, String 服务器id, String 产品名称, String 产品描述, String 扩展参数, String 备注) {
        final TYPayParam payParam = new TYPayParam();
        payParam.roleid = 角色id;
        payParam.money = 支付金额;
        payParam.serverid = 服务器id;
        payParam.productname = 产品名称;
        payParam.productdesc = 产品描述;
        payParam.attach = 扩展参数;
        payParam.remark = 备注;

        TYFactory.getTYApi().Pay(this, payParam, new OnPaymentListener() {
            @Override
            public void paymentSuccess(PaymentCallbackInfo callbackInfo) {
                String msg = callbackInfo.msg;
                double money = callbackInfo.money;
            }

            @Override
            public void paymentError(PaymentErrorMsg errorMsg) {
                double money = errorMsg.money;
                String msg = errorMsg.msg;
                int code = errorMsg.code;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event, with repeat count 0, starts logout; returning true
        // consumes it, so default back handling does not run for it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            TYFactory.getTYApi().LogOut(this, new UserLoginOutFinishCallBack() {
                @Override
                public Activity LoginOut() {
                    // The SDK gets this activity back from the logout callback.
                    return MainActivity.this;
                }
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void checkorder(String order) {
        //调用支付界面
        NetHandler.checkorder(order, new NetCallBack() {
            @Override
            public <T> void onInitSuccess(T result) {

                // The result is cast to String and parsed as the order JSON into PayBean.
                PayBean payBean = JsonUtil.parseJsonToBean((String) result, PayBean.class);
                TYPayParam tyPayParam = new TYPayParam();
                tyPayParam.order_no = payBean.order_id;
                tyPayParam.money = Double.parseDouble(payBean.amount);
                tyPayParam.real_amount = payBean.real_amount;
                double real_amount = Double.parseDouble(payBean.real_amount);
                double amount = Double.parseDouble(payBean.amount);
                // rate is real_amount divided by amount; for example, 8.0 over 10.0 gives 0.8,
                // stored as a float, while real_amount is also kept as its original string.
                double rate = real_amount / amount;
                tyPayParam.rate = (float) rate;

                // PAct receives the filled TYPayParam with order number, amounts and rate.
                PAct.newInstance(MainActivity.this, tyPayParam);
            }

            @Override
            public <T> void onInitFail(T msg) {

                // On failure only a toast is shown, and PAct is not opened.
                Toast.makeText(MainActivity.this, "失败支付", Toast.LENGTH_LONG).show();
            }
        });
    }

}
