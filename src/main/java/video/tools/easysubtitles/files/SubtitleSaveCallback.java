/*
 * Passes the subtitle returned by SubtitleFileDialog in save-as mode on to selectionListener, and
 * ignores a null result or an unset listener.
 */
package video.tools.easysubtitles.files;

import video.tools.easysubtitles.dialogs.SubtitleFileCallback;
import video.tools.easysubtitles.subtitle.SubtitleObject;

class SubtitleSaveCallback implements SubtitleFileCallback {
	final SubtitleActions owner;
	
	SubtitleSaveCallback(SubtitleActions owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSubtitleChosen(SubtitleObject subtitle) {
		if (subtitle != null && owner.selectionListener != null) {
			owner.selectionListener.onSubtitleSelected(subtitle);
		}
	}
}
