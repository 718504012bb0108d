/*
 * Answers taps on the main screen's clear-history button with a confirmation dialog built on the
 * activity.
 */
package video.tools.easysubtitles;

import android.view.View;

import com.toolkit.common.dialogs.ConfirmDialog;

class ClearHistoryClickListener implements View.OnClickListener {

    final EasySubtitleActivity activity;

    ClearHistoryClickListener(EasySubtitleActivity a)
    {
        activity = a;
    }
    /**
     * The history is cleared only after Yes, through ProcessCallback.
     */
    @Override
    public void onClick(View view) {
        // A new dialog and callback are made on each tap, so nothing carries over between taps.
        new ConfirmDialog(activity, new ProcessCallback(activity))
                .setTexts(R.string.Confirm, R.string.MsgClearHistoryConfirm, R.string.Yes, R.string.Cancel).show();
    }
}
