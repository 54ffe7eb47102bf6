/*
 * Checks that a payment request and the app environment are ready before a payment-method screen
 * is opened, and records each outcome in the MessageCache singleton. a(Context, Object) calls
 * clearAll on the cache and then runs its checks in a fixed order: initialization, main thread,
 * permissions, request parsing, device-info packing, channel sub-package, client apps and native
 * library. It stops at the first failure with a log line, and for most failures a toast, a
 * merchant fail callback or both. The parsed request and raw sign string stay in fields so that
 * a() can pass them to PayMethodActivity.
 */
package com.bramelio.plugin.api;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.bramelio.plugin.conf.PluginConfig;
import com.bramelio.plugin.conf.code.TRANS_TYPE;
import com.bramelio.plugin.conf.flags.BRAMELIO_ERROR_CODE;
import com.bramelio.plugin.core.b.PluginCore;
import com.bramelio.plugin.core.task.dto.TaskMessage;
import com.bramelio.plugin.log.LogUtils;
import com.bramelio.plugin.manager.a.LibraryLoader;
import com.bramelio.plugin.manager.cache.MessageCache;
import com.bramelio.plugin.manager.pack.IPPackDataManager;
import com.bramelio.plugin.manager.route.MerchantRouteManager;
import com.bramelio.plugin.manager.route.dto.RequestParams;
import com.bramelio.plugin.presenter.PayMethodActivity;
import com.bramelio.plugin.utils.RequestParser;
import com.bramelio.plugin.utils.StringUtils;
import com.bramelio.plugin.utils.e;

public final class a extends com.bramelio.plugin.a.a {
	/**
	 * Raw request string from the last String payObject; passing a RequestParams leaves it
	 * unchanged, so it can still hold a string from an earlier call.
	 */
	private String preSignStr;

	/**
	 * Returns true only when every check passes; each failure returns false right away. A String
	 * is parsed into requestParams, a RequestParams is used as is, and any other type leaves
	 * requestParams unchanged.
	 */
	public final boolean a(Context context, Object payObject) {
		PluginCore pluginCore = PluginCore.getInstance();

		MessageCache messageCache = MessageCache.getInstance();
		messageCache.clearAll();

		// Stored globally before any check, so the toasts below and a() use this context even when
		// validation fails.
		PluginConfig.context = context;

		// SDK是否进行过初始化：
		if (!messageCache.isInited()) {
			Log.e("bramelio","未进行插件初始化");
			return false;
		}
		LogUtils.d("已完成插件初始化方法");

		// 前提：是否通过了主线程调用验证
		if (!messageCache.isMainThread()) {
			// The Looper comparison is the real test; the cached flag only lets later calls skip
			// it.
			if (Looper.myLooper() != Looper.getMainLooper()) {
				new e(PluginConfig.context).o("请传入请在主线程调用插件").b(1)
						.M().show();
				LogUtils.w("主线程调用验证失败");
				messageCache.setMainThreadFlag(false);
				return false;
			}
			LogUtils.d("主线程调用验证成功");
			messageCache.setMainThreadFlag(true);
		}

		// 权限校验校验：
		if (!messageCache.isAddAllPermission()) {
			if (!pluginCore.hasAllPermissions(context)) {
				new e(PluginConfig.context).o("请传入请在AndroidManifest中添加所需权限")
						.b(1).M().show();
				LogUtils.w("权限验证校验失败");
				messageCache.setAddAllPermissionFlag(false);
				return false;
			}
			LogUtils.d("权限验证校验成功");
			messageCache.setAddAllPermissionFlag(true);
		}

		// 获取请求参数
		if (payObject instanceof String) {
			String signStr = (String) payObject;
			this.requestParams = RequestParser.parse(signStr);
			// A parse that succeeds but has a blank mhtOrderAmt counts as a failure.
			if (this.requestParams == null
					|| StringUtils.isBlank(this.requestParams.mhtOrderAmt)) {
				new e(PluginConfig.context).o("支付信息解析失败")
						.b(1).M().show();
				LogUtils.w("请求串转换失败");
				return false;
			}
			// Set only after a successful parse, so a failed string never replaces the stored one.
			this.preSignStr = signStr;
			LogUtils.d("请求串转换成功");
		}
		if (payObject instanceof RequestParams) {
			this.requestParams = (RequestParams) payObject;
		}
		// If payObject is neither a String nor a RequestParams, the value from an earlier call is
		// cached again.
		messageCache.setRequestParams(requestParams);

		if (TRANS_TYPE.WECHAT_WAPORBANK_PAY.getCode().equals(requestParams.payChannelType)) {
			context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
		}

		// 获取手机端固定信息
		if (messageCache.getDeviceInfo() == null) {
			// This block runs only while the cache holds no device info, so the packed JSON is
			// reused by later calls.
			new com.bramelio.plugin.b.c.a();
			new com.bramelio.plugin.b.d.a();
			com.bramelio.plugin.b.b.a pack = new com.bramelio.plugin.b.b.a();

			pack.a(com.bramelio.plugin.b.a.b.ANDROID);

			// 安卓6.0以上未授予读取手机状态权限时，动态申请该权限
			if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE)
					!= PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
				pack.d(com.bramelio.plugin.b.d.a.d(context));
				((Activity) context).requestPermissions(new String[] {
						Manifest.permission.READ_PHONE_STATE
				}, 123);
			} else {
				pack.d(com.bramelio.plugin.b.d.a.f(context));
			}

			pack.e(com.bramelio.plugin.b.d.a.d(context));
			pack.f(Build.MANUFACTURER + "|" + Build.MODEL);
			pack.g(Build.VERSION.RELEASE);
			pack.h(com.bramelio.plugin.b.d.a.g(context));
			pack.i(com.bramelio.plugin.b.d.a.h(context));
			pack.j(com.bramelio.plugin.b.d.a.i(context));
			pack.a(com.bramelio.plugin.b.d.a.j(context));
			pack.a(com.bramelio.plugin.b.d.a.L());
			pack.setAppName(com.bramelio.plugin.b.d.a.k(context));
			pack.setAppVersion(com.bramelio.plugin.b.d.a.l(context));
			pack.l(com.bramelio.plugin.b.d.a.m(context));
			pack.m(com.bramelio.plugin.b.d.a.e(context));
			pack.k(com.bramelio.plugin.b.d.a.o(context));

			messageCache.setDeviceInfo(IPPackDataManager.packToSdkInfoJson(
					this.requestParams.appId, this.requestParams.payChannelType, pack));
		}

		// 安全拦截面验证：
		// 前置：插件环境内是否含有此拦截器
		if (!PluginCore.hasChannel(requestParams.payChannelType)) {
			new e(PluginConfig.context).o("未添加该支付渠道子包")
					.b(1).M().show();
			MerchantRouteManager.getInstance().callMerchantFail(
					BRAMELIO_ERROR_CODE.PE012.name(),
					BRAMELIO_ERROR_CODE.PE012.getErrorMsg());
			LogUtils.w("未添加" + requestParams.payChannelType + "渠道子包");
			return false;
		}

		// 安全拦截面验证1：是否安装微信客户端
		if (!PluginCore.isWechatInstalled(PluginConfig.context) && messageCache.isCheckClient()) {
			if (TRANS_TYPE.WECHAT_WAPORBANK_PAY.getCode().equals(
					this.requestParams.payChannelType)
					|| TRANS_TYPE.WECHAT_PLUGIN_PAY.getCode().equals(
							this.requestParams.payChannelType)) {
				MerchantRouteManager.getInstance().callMerchantFail(
						BRAMELIO_ERROR_CODE.PE007.name(),
						BRAMELIO_ERROR_CODE.PE007.getErrorMsg());
				LogUtils.w("微信客户端未安装");
				messageCache.setWechatInstalledFlag(false);
				return false;
			}
			// A blank channel records the flag as false without failing, and any other channel
			// leaves the flag unchanged.
			if (StringUtils.isBlank(this.requestParams.payChannelType)) {
				messageCache.setWechatInstalledFlag(false);
			}
		} else {
			LogUtils.w("微信客户端已安装");
			messageCache.setWechatInstalledFlag(true);
		}

		// 微信版本
		messageCache.setWechatPaySupportVersionFlag(true);

		// 安全拦截面验证：qq客户端是否安装
		if (!PluginCore.isQqInstalled(context) && messageCache.isCheckClient()) {
			if (TRANS_TYPE.QQ_PAY.getCode().equals(this.requestParams.payChannelType)) {
				new e(PluginConfig.context).o("QQ客户端未安装")
						.b(1).M().show();
				MerchantRouteManager.getInstance().callMerchantFail(
						BRAMELIO_ERROR_CODE.PE007.name(),
						BRAMELIO_ERROR_CODE.PE007.getErrorMsg());
				messageCache.setQqPayInstalledFlag(false);
				return false;
			}
			if (StringUtils.isBlank(this.requestParams.payChannelType)) {
				messageCache.setQqPayInstalledFlag(false);
			}
		} else {
			messageCache.setQqPayInstalledFlag(true);
		}

		// qq版本
		messageCache.setQqPaySupportVersionFlag(true);

		// 微信独立支付版本
		messageCache.setWechatPluginPaySupportVersionFlag(true);

		// 校验动态库是否加载：
		if (!messageCache.isSoLibraryLoaded()) {
			// Success is read from isLoaded afterwards, not from a return value of load.
			LibraryLoader.load();
			if (!LibraryLoader.isLoaded()) {
				new e(PluginConfig.context).o("加载动态库失败").b(1).M()
						.show();
				messageCache.setSoLibraryLoaded(false);
				return false;
			}
		}
		// Reached both after a fresh load and when the cache already recorded the library as
		// loaded.
		messageCache.setSoLibraryLoaded(true);

		LogUtils.d("校验通过");

		// 填充请求数据
		messageCache.setRequestParams(this.requestParams);

		return true;
	}

	// 拉起支付方式选择界面
	public final void a() {
		// This uses requestParams and preSignStr from the last call to a(Context, Object), so it
		// belongs after that call has returned true.
		Intent intent = new Intent(PluginConfig.context, PayMethodActivity.class);
		// preSignStr is null here when validation received a RequestParams and no string was ever
		// parsed.
		Bundle bundle = new Bundle();
		bundle.putSerializable("REQUEST_PARAMS", requestParams);
		bundle.putString("PRE_SIGN_STR", preSignStr);
		intent.putExtras(bundle);
		PluginConfig.context.startActivity(intent);
	}

	/**
	 * Task messages are ignored by this class.
	 */
	@Override
	public final void modelCallBack(TaskMessage taskMessage) {
	}
}
