package video.tools.easysubtitles;

import video.tools.easysubtitles.dialogs.FileChooserDialog.FilePickListener;

class SearchResultListener implements FilePickListener {

    final EasySubtitleActivity activity;

    SearchResultListener(EasySubtitleActivity a)
    {
        activity = a;
    }
    /**
     * The picked path is parsed with the activity's encoding picker.
     */
    @Override
    public void onFileSelected(String path) {
        activity.subtitle.parse(path, activity.encodingPicker);
    }

    /**
     * Closing the picker refreshes the history list.
     */
    @Override
    public void onClosed() {
        activity.refreshHistory();
    }
}
