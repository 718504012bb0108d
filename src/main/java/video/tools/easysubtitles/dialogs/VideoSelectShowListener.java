/*
 * Show listener that sets up the video-select dialog's name field and its toggle through
 * bindVideoSelect, once that dialog is on screen.
 */
package video.tools.easysubtitles.dialogs;

import android.content.DialogInterface;

class VideoSelectShowListener implements DialogInterface.OnShowListener {
	final VideoAssociateDialog owner;
	
	VideoSelectShowListener(VideoAssociateDialog owner) {
		this.owner = owner; 
	}

	@Override
	public void onShow(DialogInterface arg0) {
		owner.bindVideoSelect();
	}
	
}
