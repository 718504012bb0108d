package video.tools.easysubtitles.dialogs;

import android.content.DialogInterface;

/**
 * OK runs the split under a progress dialog.
 */
class SplitOkListener implements DialogInterface.OnClickListener {
	final SplitDialog owner;
	
	SplitOkListener(SplitDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int button) {
		owner.showProgress();
	}
}
