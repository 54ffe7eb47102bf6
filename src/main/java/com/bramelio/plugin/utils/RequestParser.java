/*
 * Splits a request string on & and =, filling only the three RequestParams fields and failing as a
 * whole on any malformed pair.
 */
package com.bramelio.plugin.utils;

import com.bramelio.plugin.manager.route.dto.RequestParams;

public class RequestParser {
	/** Parses key=value&key=value; null when blank or a pair has no '='. Other keys pass by. */
	public static RequestParams parse(String request) {
		if (StringUtils.isBlank(request)) {
			return null;
		}
		RequestParams params = new RequestParams();
		// split drops trailing empty parts, so "a=1&" gives one pair, but "a=1&&b=2" has an empty
		// middle pair with no '=', which makes the whole result null.
		for (String pair : request.split("&")) {
			int eq = pair.indexOf('=');
			if (eq < 0) {
				return null;
			}
			String key = pair.substring(0, eq);
			// Only the first '=' splits, so "appId=a=b" gives "a=b"; values are not URL-decoded,
			// and a repeated key keeps its last value.
			String value = pair.substring(eq + 1);
			if ("appId".equals(key)) {
				params.appId = value;
			} else if ("payChannelType".equals(key)) {
				params.payChannelType = value;
			} else if ("mhtOrderAmt".equals(key)) {
				params.mhtOrderAmt = value;
			}
		}
		return params;
	}
}
