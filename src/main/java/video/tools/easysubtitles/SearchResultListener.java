/*
 * Handles both outcomes of the file chooser: a picked file is loaded through the subtitle loader,
 * and closing the chooser refreshes the history list.
 */
package video.tools.easysubtitles;

import video.tools.easysubtitles.dialogs.FileChooserDialog.FilePickListener;

class SearchResultListener implements FilePickListener {

    final EasySubtitleActivity activity;

    SearchResultListener(EasySubtitleActivity a)
    {
        activity = a;
    }
    /**
     * The picked path is opened with the activity's file actions.
     */
    @Override
    public void onFileSelected(String path) {
        activity.subtitleLoader.open(path, activity.fileActions);
    }

    @Override
    public void onClosed() {
        activity.refreshHistory();
    }
}
