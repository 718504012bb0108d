// Small working replacement for outside code: a Yes/No AlertDialog that reports to a
// ConfirmListener (yes -> onConfirm; no or back -> onCancel).
package com.toolkit.common.dialogs;

import android.app.Activity;
import android.app.AlertDialog;

public class ConfirmDialog {
	private final Activity activity;
	private final ConfirmListener listener;
	private int titleRes;
	private int messageRes;
	private int yesRes = android.R.string.ok;
	private int noRes = android.R.string.cancel;

	public ConfirmDialog(Activity activity, ConfirmListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	public ConfirmDialog setTexts(int titleRes, int messageRes, int yesRes, int noRes) {
		this.titleRes = titleRes;
		this.messageRes = messageRes;
		this.yesRes = yesRes;
		this.noRes = noRes;
		return this;
	}

	public void show() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		if (titleRes != 0) {
			builder.setTitle(titleRes);
		}
		if (messageRes != 0) {
			builder.setMessage(messageRes);
		}
		builder.setPositiveButton(yesRes, (dialog, which) -> listener.onConfirm());
		builder.setNegativeButton(noRes, (dialog, which) -> listener.onCancel());
		builder.setOnCancelListener(dialog -> listener.onCancel());
		builder.show();
	}
}
