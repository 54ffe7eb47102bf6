/*
 * Keeps process-wide plugin state in one eagerly built singleton: flags the caller sets for init,
 * main thread, permissions, payment clients and the native library, plus the current request and a
 * device-info string. Fields are neither synchronized nor volatile, so a value written on one
 * thread is not guaranteed to be seen on another.
 */
package com.bramelio.plugin.manager.cache;

import com.bramelio.plugin.manager.route.dto.RequestParams;

public class MessageCache {
	/**
	 * Every caller, PAct and each PluginTest test alike, shares this instance, so a flag set once
	 * stays set until something writes it again.
	 */
	private static final MessageCache INSTANCE = new MessageCache();

	private boolean inited, mainThread, addAllPermission, wechatInstalled, wechatPaySupportVersion,
			qqPayInstalled, qqPaySupportVersion, wechatPluginPaySupportVersion, soLibraryLoaded;
	private RequestParams requestParams;
	/**
	 * PluginTest reads a JSON text from here after a good request, with appId and payChannelType
	 * among its keys.
	 */
	private String deviceInfo;

	public static MessageCache getInstance() {
		return INSTANCE;
	}

	/** Forgets the request; the checks and device info stay. */
	public void clearAll() {
		// The flags and device info survive, so a later request needs no new init.
		requestParams = null;
	}

	public boolean isInited() {
		return inited;
	}

	public void setInitFlag(boolean inited) {
		// PluginTest shows a request is refused while this is false, which is why PAct and the
		// test setUp set it to true before any request.
		this.inited = inited;
	}

	public boolean isMainThread() {
		return mainThread;
	}

	public void setMainThreadFlag(boolean mainThread) {
		this.mainThread = mainThread;
	}

	public boolean isAddAllPermission() {
		return addAllPermission;
	}

	public void setAddAllPermissionFlag(boolean addAllPermission) {
		this.addAllPermission = addAllPermission;
	}

	public void setRequestParams(RequestParams requestParams) {
		this.requestParams = requestParams;
	}

	public String getDeviceInfo() {
		return deviceInfo;
	}

	public void setDeviceInfo(String deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	public boolean isCheckClient() {
		// Always returns true, whatever any field holds.
		return true;
	}

	public void setWechatInstalledFlag(boolean wechatInstalled) {
		this.wechatInstalled = wechatInstalled;
	}

	public void setWechatPaySupportVersionFlag(boolean wechatPaySupportVersion) {
		this.wechatPaySupportVersion = wechatPaySupportVersion;
	}

	public void setQqPayInstalledFlag(boolean qqPayInstalled) {
		this.qqPayInstalled = qqPayInstalled;
	}

	public void setQqPaySupportVersionFlag(boolean qqPaySupportVersion) {
		this.qqPaySupportVersion = qqPaySupportVersion;
	}

	public void setWechatPluginPaySupportVersionFlag(boolean wechatPluginPaySupportVersion) {
		this.wechatPluginPaySupportVersion = wechatPluginPaySupportVersion;
	}

	public boolean isSoLibraryLoaded() {
		return soLibraryLoaded;
	}

	public void setSoLibraryLoaded(boolean soLibraryLoaded) {
		this.soLibraryLoaded = soLibraryLoaded;
	}
}
