/*
 * Opens a ReplaceFragment attached to the activity's host when clicked.
 */
package video.tools.easysubtitles;

import android.view.View;

import video.tools.easysubtitles.sync.ReplaceFragment;

class DeleteClickListener implements View.OnClickListener {

    final SubtitleEditActivity activity;

    DeleteClickListener(SubtitleEditActivity a)
    {
        activity = a;
    }
    @Override
    public void onClick(View v) {
        // Without a selection the click is ignored and no fragment is shown.
        if (activity.selection.hasSelection()) {
            SubtitleEditActivity.showFragment(activity, new ReplaceFragment().attach(activity.host));
        }

    }
}
