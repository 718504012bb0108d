package video.tools.easysubtitles.files;

/**
 * Told by SubtitleLoader whether the file could be opened.
 */
public interface TaskListener {
	void onSuccess();
	void onFailure();
}
