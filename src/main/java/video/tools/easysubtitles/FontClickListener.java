/*
 * Opens an EditSmartSyncFragment attached to the activity's host on each click, through
 * showFragment and with no selection check.
 */
package video.tools.easysubtitles;

import android.view.View;

import video.tools.easysubtitles.sync.EditSmartSyncFragment;

class FontClickListener implements View.OnClickListener {

    final SubtitleEditActivity activity;

    FontClickListener(SubtitleEditActivity a)
    {
        activity = a;
    }
    @Override
    public void onClick(View v) {
        SubtitleEditActivity.showFragment(activity, new EditSmartSyncFragment().attach(activity.host));

    }
}
