/*
 * Holds the SubtitleActions instance that splitSubtitle passes to SplitDialog along with the
 * subtitle.
 */
package video.tools.easysubtitles.files;

import video.tools.easysubtitles.dialogs.SplitCallback;

/**
 * Handed to SplitDialog by splitSubtitle.
 */
class SubtitleRemoveCallback implements SplitCallback {
	final SubtitleActions owner;
	
	SubtitleRemoveCallback(SubtitleActions owner) {
		this.owner = owner;
	}
}
