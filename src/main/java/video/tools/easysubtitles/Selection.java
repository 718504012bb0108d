package video.tools.easysubtitles;

import video.tools.easysubtitles.files.SubtitleListModel;

/**
 * The editor's view of the list selection, read from the list model.
 */
class Selection {

    final SubtitleEditActivity activity;

    Selection(SubtitleEditActivity a)
    {
        activity = a;
    }

    boolean hasSelection() {
        return activity.host.getListModel().getSelectedIndex() >= 0;
    }

    /**
     * True when exactly one line is selected.
     */
    boolean isSingleLineSelected() {
        SubtitleListModel model = activity.host.getListModel();
        return model.getSelectedIndex() >= 0 && model.getSelectedIndex() == model.getSelectionEnd();
    }
}
