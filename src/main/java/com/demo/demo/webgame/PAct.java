/*
 * Opened through newInstance with a TYPayParam in the pay_param extra, it shows the order number,
 * amounts and rate, then hands the plugin a request built from the order. Before that call it
 * marks the plugin initialized and sends plugin failures to a long toast. When the plugin's check
 * passes, the no-argument call goes on with payment, which MainActivityTest sees as a start of
 * PayMethodActivity.
 */
package com.demo.demo.webgame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.bramelio.plugin.api.a;
import com.bramelio.plugin.manager.cache.MessageCache;
import com.bramelio.plugin.manager.route.MerchantRouteManager;
import com.sdk.tysdk.bean.TYPayParam;

/** The order's pay screen: shows the order and pays it through the payment plugin. */
public class PAct extends Activity {

    public static void newInstance(Context context, TYPayParam payParam) {
        context.startActivity(new Intent(context, PAct.class).putExtra("pay_param", payParam));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TYPayParam payParam = (TYPayParam) getIntent().getSerializableExtra("pay_param");
        TextView textView = new TextView(this);
        textView.setText("订单号: " + payParam.order_no + "\n金额: " + payParam.money
                + "\n实付: " + payParam.real_amount + "\n折扣: " + payParam.rate);
        setContentView(textView);

        // Must come before the plugin call, since PluginTest shows the check fails while the init
        // flag is false.
        MessageCache.getInstance().setInitFlag(true);
        MerchantRouteManager.getInstance().setMerchantListener(
                (code, msg) -> Toast.makeText(this, msg, Toast.LENGTH_LONG).show());
        a payApi = new a();
        // Order o1 with real amount 8 gives "mhtOrderNo=o1&mhtOrderAmt=8"; the parser ignores
        // mhtOrderNo, and with no payChannelType the channel stays unset, a case PluginTest shows
        // is accepted.
        if (payApi.a(this, "mhtOrderNo=" + payParam.order_no + "&mhtOrderAmt=" + payParam.real_amount)) {
            payApi.a();
        }
    }
}
