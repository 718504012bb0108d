package video.tools.easysubtitles;

import video.tools.easysubtitles.files.BooleanResultListener;

class SaveResultListener implements BooleanResultListener {

    final SubtitleEditActivity activity;

    SaveResultListener(SubtitleEditActivity a)
    {
        activity = a;
    }

    /**
     * Runs the same way whatever success is. Only a subtitle with a non-null video path gets its saved
     * state cleared.
     */
    @Override
    public void onResult(boolean success) {
        if (activity.subtitle.getVideoPath() != null) {
            activity.setSavedState(false);
        }
    }
}
