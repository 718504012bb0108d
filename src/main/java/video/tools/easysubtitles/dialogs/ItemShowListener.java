/*
 * Show listener for SubtitleItemDialog. Once the dialog is on screen, it fills the dialog's text
 * and time fields from the captured line.
 */
package video.tools.easysubtitles.dialogs;

import android.content.DialogInterface;

class ItemShowListener implements DialogInterface.OnShowListener {
	final SubtitleItemDialog owner;
	
	ItemShowListener(SubtitleItemDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onShow(DialogInterface arg0) {
		owner.fillFields();
	}
    	
}
