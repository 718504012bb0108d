package video.tools.easysubtitles;

/**
 * Brings the collapsed player back once the fragment transactions in progress have finished.
 */
class PlayerStoppedRunnable implements Runnable {

    final SubtitleEditActivity activity;

    PlayerStoppedRunnable(SubtitleEditActivity a)
    {
        activity = a;
    }
    @Override
    public void run() {
        activity.showCollapsedPlayer();
    }
}
