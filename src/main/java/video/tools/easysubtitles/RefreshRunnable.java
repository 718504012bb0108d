package video.tools.easysubtitles;

/**
 * Wraps a refresh of the list fragment, and of the title, for code that expects a Runnable.
 */
class RefreshRunnable implements Runnable {

    final SubtitleEditActivity activity;

    RefreshRunnable(SubtitleEditActivity a)
    {
        activity = a;
    }
    @Override
    public void run() {
        activity.showTitle();
        activity.listFragment.refresh();
    }
}
