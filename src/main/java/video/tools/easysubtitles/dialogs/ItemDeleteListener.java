/*
 * Neutral Delete button of SubtitleItemDialog. It hands off to the owner's delete, which dismisses
 * the dialog itself and removes the line.
 */
package video.tools.easysubtitles.dialogs;

import android.content.DialogInterface;

class ItemDeleteListener implements android.content.DialogInterface.OnClickListener {
	final SubtitleItemDialog owner;
	
	ItemDeleteListener(SubtitleItemDialog owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		owner.delete();		
	}
}
