/*
 * Cancel button of SubtitleItemDialog. It dismisses the dialog without calling save, so whatever
 * was typed into the fields is dropped.
 */
package video.tools.easysubtitles.dialogs;

import android.content.DialogInterface;

class ItemCancelListener implements android.content.DialogInterface.OnClickListener {
	final SubtitleItemDialog owner;
	
	ItemCancelListener(SubtitleItemDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		arg0.dismiss();
	}
}
