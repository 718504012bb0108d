package video.tools.easysubtitles;

import android.content.Context;
import android.widget.ListView;

import video.tools.easysubtitles.command.CommandHistory;
import video.tools.easysubtitles.files.SubtitleListModel;
import video.tools.easysubtitles.subtitle.SubtitleHost;
import video.tools.easysubtitles.subtitle.SubtitleObject;
import video.tools.easysubtitles.subtitle.TimeProvider;

/**
 * Exposes SubtitleEditActivity to commands and fragments. getCommandHistory returns the shared
 * CommandHistory that commands push themselves into.
 */
class SubtitleEditHost implements SubtitleHost {

    final SubtitleEditActivity activity;

    SubtitleEditHost(SubtitleEditActivity a)
    {
        activity = a;
    }

    @Override
    public CommandHistory getCommandHistory() {
        return activity.commandHistory;
    }

    /**
     * Closes the panel and detaches any list position listener. The tool fragment goes back into
     * tool_frame unless the expanded player is the time provider: it returns when that one stops.
     */
    @Override
    public void closeEditPanel() {
        if (activity.timeProvider == null) {
            activity.swapFragment(activity.toolFragment, R.id.tool_frame, true);
        } else {
            activity.closePanel();
        }
        activity.host.getListModel().setPositionListener(null);
    }

    @Override
    public void reloadFile() {
        activity.reloadFile();
    }

    @Override
    public void onSubtitlesChanged() {
        activity.refreshSubtitles();
    }

    @Override
    public SubtitleListModel getListModel() {
        return activity.listFragment.getAdapter();
    }

    @Override
    public SubtitleObject getSubtitles() {
        return activity.subtitle;
    }

    @Override
    public Context getContext() {
        return activity.getContext();
    }

    /**
     * True here makes DeleteLinesCommand delete without asking for confirmation.
     */
    @Override
    public boolean isSingleLineSelected() {
        return activity.selection.isSingleLineSelected();
    }

    @Override
    public TimeProvider getTimeProvider() {
        return activity.timeProvider;
    }

    @Override
    public ListView getListView() {
        return activity.listFragment.getListView();
    }
}
