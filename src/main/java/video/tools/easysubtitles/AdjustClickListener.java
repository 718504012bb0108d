/*
 * Opens an AddSubtitleFragment attached to the activity's host on each click, through
 * SubtitleEditActivity.showFragment and with no selection check.
 */
package video.tools.easysubtitles;

import android.view.View;

import video.tools.easysubtitles.sync.AddSubtitleFragment;

class AdjustClickListener implements View.OnClickListener {

    final SubtitleEditActivity activity;

    AdjustClickListener(SubtitleEditActivity a)
    {
        activity = a;
    }
    @Override
    public void onClick(View v) {
        SubtitleEditActivity.showFragment(activity, new AddSubtitleFragment().attach(activity.host));
    }
}
