package video.tools.easysubtitles.dialogs;

import video.tools.easysubtitles.subtitle.SubtitleObject;

/**
 * Gets the subtitle that SubtitleFileDialog created, merged into or saved.
 */
public interface SubtitleFileCallback {
	void onSubtitleChosen(SubtitleObject subtitle);
}
