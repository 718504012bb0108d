/*
 * OK button of SubtitleItemDialog. It first applies the edited fields through the owner's save,
 * which reads the dialog's views, and then dismisses the dialog.
 */
package video.tools.easysubtitles.dialogs;

import android.content.DialogInterface;

class ItemSaveListener implements android.content.DialogInterface.OnClickListener {
	final SubtitleItemDialog owner;
	
	ItemSaveListener(SubtitleItemDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int button) {
		owner.save();
		arg0.dismiss();
	}
}
