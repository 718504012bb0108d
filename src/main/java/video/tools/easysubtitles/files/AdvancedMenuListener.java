package video.tools.easysubtitles.files;

import android.content.DialogInterface;

class AdvancedMenuListener implements DialogInterface.OnClickListener {
	final SubtitleActions owner;
	
	AdvancedMenuListener(SubtitleActions owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The FileMerge item (1) opens MergeDialog through mergeFiles with no subtitle. Cancel
		// (2) only dismisses.
		switch (which) {
		case 0:
			owner.openNewSubtitle();
			dialog.dismiss();
			break;
			
		case 1:
			owner.mergeFiles(null);
			dialog.dismiss();
			break;
			
		default:
			dialog.dismiss();
		}
	}
}
