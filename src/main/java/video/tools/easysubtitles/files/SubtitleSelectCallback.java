/*
 * Passes the subtitle opened through SubtitleFileDialog in new mode on to selectionListener, and
 * does nothing when the subtitle or the listener is null.
 */
package video.tools.easysubtitles.files;

import video.tools.easysubtitles.dialogs.SubtitleFileCallback;
import video.tools.easysubtitles.subtitle.SubtitleObject;

class SubtitleSelectCallback implements SubtitleFileCallback {
	final SubtitleActions owner;
	
	SubtitleSelectCallback(SubtitleActions owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSubtitleChosen(SubtitleObject subtitle) {
		if (owner.selectionListener != null && subtitle != null) {
			owner.selectionListener.onSubtitleSelected(subtitle);
		}
	}
}
