/*
 * Passes the subtitle picked in SubtitleFileDialog's merge mode on to selectionListener, and does
 * nothing when the subtitle or the listener is null.
 */
package video.tools.easysubtitles.files;

import video.tools.easysubtitles.dialogs.SubtitleFileCallback;
import video.tools.easysubtitles.subtitle.SubtitleObject;

class SubtitleMergeCallback implements SubtitleFileCallback {
	final SubtitleActions owner;
	
	SubtitleMergeCallback(SubtitleActions owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSubtitleChosen(SubtitleObject subtitle) {
		if (subtitle != null && owner.selectionListener != null) {
			owner.selectionListener.onSubtitleSelected(subtitle);
		}
	}
}
