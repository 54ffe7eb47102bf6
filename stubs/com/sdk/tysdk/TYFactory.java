// Stand-in for the platform SDK.
package com.sdk.tysdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.bean.LoginSucParam;
import com.sdk.tysdk.bean.PaymentErrorMsg;
import com.sdk.tysdk.bean.RealNameInfo;
import com.sdk.tysdk.bean.TYParam;
import com.sdk.tysdk.bean.TYPayParam;
import com.sdk.tysdk.interfaces.InitSDKListener;
import com.sdk.tysdk.interfaces.NeedLogoutCallBack;
import com.sdk.tysdk.interfaces.OnLoginListener;
import com.sdk.tysdk.interfaces.OnPaymentListener;
import com.sdk.tysdk.interfaces.UserLoginOutFinishCallBack;

public class TYFactory {
    private static final TYFactory API = new TYFactory();

    public TYPayParam lastPayParam;
    private String userToken;
    private String memId;
    private NeedLogoutCallBack needLogout;

    public static TYFactory getTYApi() {
        return API;
    }

    public void initSDK(Activity activity, TYParam param, boolean debug, InitSDKListener listener) {
        listener.onSuccess();
    }

    /** A test's own call: the account that Login signs in; null for none. */
    public void setAccount(String userToken, String memId) {
        this.userToken = userToken;
        this.memId = memId;
    }

    public void Login(Activity activity, OnLoginListener listener, NeedLogoutCallBack needLogout) {
        this.needLogout = needLogout;
        if (userToken == null) {
            listener.loginError(new ErrorMsg(-1, "未登录"));
            return;
        }
        LoginSucParam account = new LoginSucParam();
        account.user_token = userToken;
        account.mem_id = memId;
        listener.loginSuccess(account, new RealNameInfo());
    }

    /** A test's own call: the account is signed out on the SDK's side. */
    public void signOut() {
        userToken = null;
        needLogout.onLoginOut();
    }

    public void LogOut(Activity activity, UserLoginOutFinishCallBack callBack) {
        userToken = null;
        callBack.LoginOut().finish();
    }

    public void exit(Activity activity) {
        activity.finish();
    }

    public void showFloatView(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (decor.findViewWithTag("ty_float") == null) {
            TextView button = new TextView(activity);
            button.setTag("ty_float");
            button.setText("TY");
            button.setTextColor(Color.WHITE);
            button.setBackgroundColor(Color.rgb(255, 120, 0));
            decor.addView(button, new FrameLayout.LayoutParams(-2, -2));
        }
    }

    public void removeFloatView(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.removeView(decor.findViewWithTag("ty_float"));
    }

    /** Billing stand-in: never paid. */
    public void Pay(Activity activity, TYPayParam payParam, OnPaymentListener listener) {
        lastPayParam = payParam;
        listener.paymentError(new PaymentErrorMsg(-1, "未支付", payParam.money));
    }
}
