package com.bramelio.plugin.a;

import com.bramelio.plugin.core.task.dto.TaskMessage;
import com.bramelio.plugin.manager.route.dto.RequestParams;

/** Base of the plugin's api: holds the request being paid. */
public abstract class a {
	/**
	 * Null until a subclass assigns it; nothing here sets it.
	 */
	protected RequestParams requestParams;

	public abstract void modelCallBack(TaskMessage taskMessage);
}
