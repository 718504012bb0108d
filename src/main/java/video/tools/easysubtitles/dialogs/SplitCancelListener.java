package video.tools.easysubtitles.dialogs;

import android.content.DialogInterface;

/**
 * Cancel only closes the dialog. Nothing is split.
 */
class SplitCancelListener implements DialogInterface.OnClickListener {
	final SplitDialog owner;
	
	SplitCancelListener(SplitDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int button) {
		dialog.dismiss();
	}
}
