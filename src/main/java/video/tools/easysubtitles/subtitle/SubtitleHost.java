/*
 * Lists what an editing screen exposes to code that works on subtitles: the loaded SubtitleObject,
 * a playback time source, the list view and its model, the command history, and callbacks to
 * refresh, reload or close the edit panel.
 */
package video.tools.easysubtitles.subtitle;

import android.content.Context;
import android.widget.ListView;

import video.tools.easysubtitles.command.CommandHistory;
import video.tools.easysubtitles.files.SubtitleListModel;

public interface SubtitleHost {
	public SubtitleObject getSubtitles();
	public TimeProvider getTimeProvider();
	public ListView getListView();
	public Context getContext();
	public boolean isSingleLineSelected();
	
	public void onSubtitlesChanged();
	public void reloadFile();
	public void closeEditPanel();
	public SubtitleListModel getListModel();
	public CommandHistory getCommandHistory();
}
