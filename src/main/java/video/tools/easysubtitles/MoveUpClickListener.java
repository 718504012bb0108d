package video.tools.easysubtitles;

import android.view.View;

import video.tools.easysubtitles.sync.MultiSelectFragment;

/**
 * Opens a MultiSelectFragment attached to the activity's host when clicked, but only while some
 * line is selected.
 */
class MoveUpClickListener implements View.OnClickListener {
    final SubtitleEditActivity activity;

    MoveUpClickListener(SubtitleEditActivity a)
    {
        activity = a;
    }
    @Override
    public void onClick(View v) {
        // Without a selection the click is ignored.
        if (activity.selection.hasSelection()) {
            SubtitleEditActivity.showFragment(activity, new MultiSelectFragment().attach(activity.host));
        }
    }
}
