/*
 * Routes plugin failures to one merchant listener held by a singleton; a later setMerchantListener
 * replaces the earlier listener, and while none is set a failure is dropped without any signal.
 */
package com.bramelio.plugin.manager.route;

public class MerchantRouteManager {
	private static final MerchantRouteManager INSTANCE = new MerchantRouteManager();

	private MerchantListener listener;

	public interface MerchantListener {
		void onFail(String code, String msg);
	}

	public static MerchantRouteManager getInstance() {
		return INSTANCE;
	}

	public void setMerchantListener(MerchantListener listener) {
		this.listener = listener;
	}

	public void callMerchantFail(String code, String msg) {
		if (listener != null) {
			listener.onFail(code, msg);
		}
	}
}
