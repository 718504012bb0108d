/*
 * Cancel button of the video-select dialog. It only dismisses the dialog, so no files are renamed
 * and the association callback is not called.
 */
package video.tools.easysubtitles.dialogs;

import android.content.DialogInterface;

class VideoSelectCancelListener implements DialogInterface.OnClickListener {
	final VideoAssociateDialog owner;
	
	VideoSelectCancelListener(VideoAssociateDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dgi, int i) {
		dgi.dismiss();
	}
}
