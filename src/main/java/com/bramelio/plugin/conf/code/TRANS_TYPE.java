/*
 * Maps each supported pay channel to the string code a request carries, such as "13".
 */
package com.bramelio.plugin.conf.code;

public enum TRANS_TYPE {
	WECHAT_WAPORBANK_PAY("13"), WECHAT_PLUGIN_PAY("14"), QQ_PAY("25");

	private final String code;

	TRANS_TYPE(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
