package video.tools.easysubtitles.dialogs;

/**
 * Handed to SplitDialog. The split reports nothing back: its parts go to the history.
 */
public interface SplitCallback {
}
