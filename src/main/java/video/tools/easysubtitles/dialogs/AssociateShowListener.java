/*
 * Show listener that calls buildChooser once VideoAssociateDialog's picker dialog is on screen.
 * This binds the file chooser to the dialog's list view.
 */
package video.tools.easysubtitles.dialogs;

import android.content.DialogInterface;

class AssociateShowListener implements DialogInterface.OnShowListener {
	final VideoAssociateDialog owner;
	
	AssociateShowListener(VideoAssociateDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onShow(DialogInterface arg) {
		owner.buildChooser();
	}
}
