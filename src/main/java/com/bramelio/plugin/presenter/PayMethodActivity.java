/*
 * Shows the order amount taken from the REQUEST_PARAMS extra in a single text view.
 */
package com.bramelio.plugin.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.bramelio.plugin.manager.route.dto.RequestParams;

public class PayMethodActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without that extra the cast yields null and the next line throws NullPointerException;
		// MainActivityTest expects the text "支付金额: 8" for an amount of 8.
		RequestParams requestParams = (RequestParams) getIntent().getSerializableExtra("REQUEST_PARAMS");
		TextView textView = new TextView(this);
		textView.setText("支付金额: " + requestParams.mhtOrderAmt);
		setContentView(textView);
	}
}
