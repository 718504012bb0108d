/*
 * Forwards MergeDialog's result to the owner's selectionListener, and drops it when the result is
 * null or no listener is set.
 */
package video.tools.easysubtitles.files;

import video.tools.easysubtitles.dialogs.MergeCallback;
import video.tools.easysubtitles.subtitle.SubtitleObject;

class SubtitleExportCallback implements MergeCallback {
	final SubtitleActions owner;
	
	SubtitleExportCallback(SubtitleActions owner) {
		this.owner = owner;
	}
	
	@Override
	public void onMerged(SubtitleObject subtitle) {
		if (subtitle != null && owner.selectionListener != null) {
			owner.selectionListener.onSubtitleSelected(subtitle);
		}
	}
}
