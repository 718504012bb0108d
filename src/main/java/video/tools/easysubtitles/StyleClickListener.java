/*
 * Opens a ModifyLineFragment attached to the activity's host on each click, through showFragment
 * and with no selection check.
 */
package video.tools.easysubtitles;

import android.view.View;

import video.tools.easysubtitles.sync.ModifyLineFragment;

class StyleClickListener implements View.OnClickListener {

    final SubtitleEditActivity activity;

    StyleClickListener(SubtitleEditActivity a)
    {
        activity = a;
    }
    @Override
    public void onClick(View v) {

        SubtitleEditActivity.showFragment(activity, new ModifyLineFragment().attach(activity.host));
    }
}
