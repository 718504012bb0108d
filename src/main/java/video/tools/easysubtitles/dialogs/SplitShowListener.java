package video.tools.easysubtitles.dialogs;

import android.content.DialogInterface;

/**
 * Fills the time fields once the dialog's views exist.
 */
class SplitShowListener implements DialogInterface.OnShowListener {
	final SplitDialog owner;
	
	SplitShowListener(SplitDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onShow(DialogInterface dialog) {
		owner.fillFields();
	}
}
