/*
 * Cancel button of VideoAssociateDialog's file picker step. Clicking it only dismisses the dialog,
 * so no video is linked and the association callback is never called.
 */
package video.tools.easysubtitles.dialogs;

import android.content.DialogInterface;

class AssociateCancelListener implements DialogInterface.OnClickListener {
	final VideoAssociateDialog owner;
	
	AssociateCancelListener(VideoAssociateDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dgi, int i) {
		dgi.dismiss();
	}
}
