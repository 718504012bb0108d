package video.tools.easysubtitles.dialogs;

import video.tools.easysubtitles.subtitle.SubtitleObject;

/**
 * Gets the new file that MergeDialog wrote.
 */
public interface MergeCallback {
	void onMerged(SubtitleObject subtitle);
}
