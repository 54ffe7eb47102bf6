/*
 * Three request fields, Serializable so an Intent extra can carry them.
 */
package com.bramelio.plugin.manager.route.dto;

import java.io.Serializable;

public class RequestParams implements Serializable {
	public String appId;
	public String payChannelType;
	public String mhtOrderAmt;
}
