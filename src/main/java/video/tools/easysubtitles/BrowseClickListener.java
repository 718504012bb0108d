package video.tools.easysubtitles;

import android.view.View;

import video.tools.easysubtitles.dialogs.FileChooserDialog;

class BrowseClickListener implements View.OnClickListener {

    final EasySubtitleActivity activity;

    BrowseClickListener(EasySubtitleActivity a)
    {
        activity = a;
    }
    /**
     * A picked file opens in the editor; closing the dialog refreshes the history.
     */
    @Override
    public void onClick(View view) {
        new FileChooserDialog(activity, new SearchResultListener(activity)).show();
    }
}
