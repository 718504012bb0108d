// Small working replacement for outside code: the answer of a ConfirmDialog.
package com.toolkit.common.dialogs;

public interface ConfirmListener {
	void onConfirm();

	void onCancel();
}
