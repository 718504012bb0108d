package video.tools.easysubtitles.dialogs;

import android.content.DialogInterface;

/**
 * OK picks the file named in the name field.
 */
class ChooserOkListener implements DialogInterface.OnClickListener {
	final FileChooserDialog owner;
	
	ChooserOkListener(FileChooserDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int button) {
		owner.onNameConfirmed();
	}
}
