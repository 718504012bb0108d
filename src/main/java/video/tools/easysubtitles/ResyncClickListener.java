/*
 * Opens an EditShiftFragment attached to the activity's host on each click, through showFragment
 * and with no selection check.
 */
package video.tools.easysubtitles;

import android.view.View;

import video.tools.easysubtitles.sync.EditShiftFragment;

class ResyncClickListener implements View.OnClickListener {

    final SubtitleEditActivity activity;

    ResyncClickListener(SubtitleEditActivity a)
    {
        activity = a;
    }
    @Override
    public void onClick(View v) {
        SubtitleEditActivity.showFragment(activity, new EditShiftFragment().attach(activity.host));
    }
}
