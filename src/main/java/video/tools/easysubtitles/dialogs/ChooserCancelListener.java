/*
 * Negative-button handler that FileChooserDialog attaches to its alert.
 */
package video.tools.easysubtitles.dialogs;

import android.content.DialogInterface;

/**
 * Cancel closes the chooser without a pick.
 */
class ChooserCancelListener implements DialogInterface.OnClickListener {
	final FileChooserDialog owner;
	
	ChooserCancelListener(FileChooserDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int button) {
		// Dismissing fires ChooserDismissListener, so the pick listener still gets onClosed, once.
		dialog.dismiss();
	}
}
