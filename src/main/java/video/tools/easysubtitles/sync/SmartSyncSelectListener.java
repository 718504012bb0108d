/*
 * Handles the all-or-selected choice in EditSmartSyncFragment. Item 0 keeps the first and last
 * lines as anchors; item 1 switches the anchors to the selection bounds and refills the time
 * fields.
 */
package video.tools.easysubtitles.sync;

import android.content.DialogInterface;

class SmartSyncSelectListener implements DialogInterface.OnClickListener {
	final EditSmartSyncFragment owner;
	
	SmartSyncSelectListener(EditSmartSyncFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			dialog.dismiss();
			break;

		case 1:
			// Use selected lines as first and last
			owner.startLine = owner.subtitleManager.getSelectedIndex();
			owner.endLine = owner.subtitleManager.getSelectionEnd();
			owner.fillFields();
			break;
		}        			 
			
		dialog.dismiss();
	}
}
