/*
 * Shows a newly built PremiumFragment through FragmentHelper.showEditNameDialog with the activity
 * context on each click; nothing else on the activity changes.
 */
package video.tools.easysubtitles;

import android.view.View;

import com.b.a.ads.FragmentHelper;

import video.tools.easysubtitles.dialogs.PremiumFragment;

class ShareClickListener implements View.OnClickListener {
    final EasySubtitleActivity activity;

    ShareClickListener(EasySubtitleActivity a)
    {
        activity = a;
    }
    /**
     * Opens PremiumFragment, with the file actions as its listener.
     */
    @Override
    public void onClick(View view) {
        FragmentHelper.showEditNameDialog(activity.getContext(), new PremiumFragment().setListener(activity.fileActions));
    }
}
