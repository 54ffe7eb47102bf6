/*
 * Holds one device's and host app's details in private fields written by setters and never read
 * back in this class. The fields cover platform, identifiers, model, OS version, network, screen
 * size and density, root status, app name, version and package, language and SIM operator.
 */
package com.bramelio.plugin.b.b;

import com.bramelio.plugin.b.a.b;

/** The device info pack. */
public class a {
	private b platform;
	private String deviceId, androidId, model, osVersion, networkOperator, networkType, screenSize;
	private int density;
	private boolean rooted;
	private String appName, appVersion, packageName, language, simOperator;

	public void a(b platform) {
		this.platform = platform;
	}

	public void d(String deviceId) {
		this.deviceId = deviceId;
	}

	public void e(String androidId) {
		this.androidId = androidId;
	}

	public void f(String model) {
		this.model = model;
	}

	public void g(String osVersion) {
		this.osVersion = osVersion;
	}

	public void h(String networkOperator) {
		this.networkOperator = networkOperator;
	}

	public void i(String networkType) {
		this.networkType = networkType;
	}

	public void j(String screenSize) {
		this.screenSize = screenSize;
	}

	/**
	 * Three setters share the name a and differ only by argument type: the platform enum, the int
	 * density and the boolean root flag.
	 */
	public void a(int density) {
		this.density = density;
	}

	public void a(boolean rooted) {
		this.rooted = rooted;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void l(String packageName) {
		this.packageName = packageName;
	}

	public void m(String language) {
		this.language = language;
	}

	public void k(String simOperator) {
		this.simOperator = simOperator;
	}
}
