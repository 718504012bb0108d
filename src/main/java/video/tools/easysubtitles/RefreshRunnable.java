package video.tools.easysubtitles;

import java.io.File;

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
        activity.setTitle(new File(activity.subtitle.getPath()).getName());
        activity.listFragment.refresh();
    }
}
