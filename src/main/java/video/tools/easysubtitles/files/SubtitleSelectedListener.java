/*
 * Receives subtitles from this package's dialog callbacks, which pass only non-null ones.
 */
package video.tools.easysubtitles.files;

import video.tools.easysubtitles.subtitle.SubtitleObject;

public interface SubtitleSelectedListener {
	void onSubtitleSelected(SubtitleObject subtitle);
}
