/*
 * On confirmation, clears the stored subtitle history and then refreshes the history list so it
 * shows the change; cancelling leaves everything as it was.
 */
package video.tools.easysubtitles;

import com.toolkit.common.dialogs.ConfirmListener;

import video.tools.easysubtitles.subtitle.SubtitleHistory;

class ProcessCallback implements ConfirmListener {

    final EasySubtitleActivity activity;

    ProcessCallback(EasySubtitleActivity a)
    {
        activity = a;
    }

    @Override
    public void onConfirm() {
        SubtitleHistory.clear(activity.getContext());
        activity.refreshHistory();
    }

    @Override
    public void onCancel() {

    }
}
