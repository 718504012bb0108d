/*
 * Opens an EncodingFragment attached to the activity's host on each click, through showFragment
 * and with no selection check.
 */
package video.tools.easysubtitles;

import android.view.View;

import video.tools.easysubtitles.sync.EncodingFragment;

class ShiftClickListener implements View.OnClickListener {

    final SubtitleEditActivity activity;

    ShiftClickListener(SubtitleEditActivity a)
    {
        activity = a;
    }
    @Override
    public void onClick(View v) {
        SubtitleEditActivity.showFragment(activity, new EncodingFragment().attach(activity.host));
    }
}
