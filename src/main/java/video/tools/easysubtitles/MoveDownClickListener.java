package video.tools.easysubtitles;

import android.view.View;

import video.tools.easysubtitles.sync.SearchFragment;

/**
 * Opens a SearchFragment attached to the activity's host when clicked, but only while some line is
 * selected.
 */
class MoveDownClickListener implements View.OnClickListener {
    final SubtitleEditActivity activity;

    MoveDownClickListener(SubtitleEditActivity a)
    {
        activity = a;
    }
    @Override
    public void onClick(View v) {
        // Without a selection the click is ignored.
        if (activity.selection.hasSelection()) {
            SubtitleEditActivity.showFragment(activity, new SearchFragment().attach(activity.host));
        }
    }
}
