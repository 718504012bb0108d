/*
 * OK button of the video-select dialog. It runs applyAssociation, which acts on whichever radio
 * option is currently checked.
 */
package video.tools.easysubtitles.dialogs;

import android.content.DialogInterface;

class VideoSelectOkListener implements DialogInterface.OnClickListener {
	final VideoAssociateDialog owner;
	
	VideoSelectOkListener(VideoAssociateDialog owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dia, int bid) {
		owner.applyAssociation();
	}
}
