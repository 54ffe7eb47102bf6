/*
 * Wraps an AlertDialog.Builder in chainable setters; set the message and buttons, then M builds
 * the dialog without showing it.
 */
package com.bramelio.plugin.utils;

import android.app.AlertDialog;
import android.content.Context;

/** The plugin's message dialog. */
public class e {
	private final AlertDialog.Builder builder;

	public e(Context context) {
		builder = new AlertDialog.Builder(context);
	}

	public e o(String message) {
		builder.setMessage(message);
		return this;
	}

	public e b(int buttons) {
		// Only the value 1 adds a confirm button, with no listener, so a tap just dismisses; any
		// other value adds none.
		if (buttons == 1) {
			builder.setPositiveButton("确定", null);
		}
		return this;
	}

	public AlertDialog M() {
		return builder.create();
	}
}
