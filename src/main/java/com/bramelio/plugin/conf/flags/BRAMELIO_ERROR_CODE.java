/*
 * Pairs each error code with its user message: PE007 for a missing payment client, PE012 for a
 * missing channel package.
 */
package com.bramelio.plugin.conf.flags;

public enum BRAMELIO_ERROR_CODE {
	PE007("支付客户端未安装"), PE012("未添加该支付渠道子包");

	private final String errorMsg;

	BRAMELIO_ERROR_CODE(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public String getErrorMsg() {
		return errorMsg;
	}
}
