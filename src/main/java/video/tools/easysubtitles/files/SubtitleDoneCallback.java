/*
 * Reports a finished video association by passing true to the owner's resultListener, and skips
 * this when no listener is set.
 */
package video.tools.easysubtitles.files;

import video.tools.easysubtitles.dialogs.AssociationCallback;

class SubtitleDoneCallback implements AssociationCallback {
	final SubtitleActions owner;
	
	SubtitleDoneCallback(SubtitleActions owner) {
		this.owner = owner;
	}
	
	@Override
	public void onAssociated() {
		if (owner.resultListener != null) {
			owner.resultListener.onResult(true);
		}
	}
}
