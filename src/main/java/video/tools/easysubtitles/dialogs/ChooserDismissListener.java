package video.tools.easysubtitles.dialogs;

import android.content.DialogInterface;

/**
 * However the chooser closes, its listener hears onClosed.
 */
class ChooserDismissListener implements DialogInterface.OnDismissListener {
	final FileChooserDialog owner;
	
	ChooserDismissListener(FileChooserDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		owner.onDismissed();
	}
}
