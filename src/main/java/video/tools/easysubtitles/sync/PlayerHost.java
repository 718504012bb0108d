/*
 * Lists what the video player fragment needs from its host: the subtitle list model and list view,
 * a notice when the video stops, and an expand request.
 */
package video.tools.easysubtitles.sync;

import android.widget.ListView;

import video.tools.easysubtitles.files.SubtitleListModel;

public interface PlayerHost {

	public SubtitleListModel getSubtitleManager();

	public ListView getSubtitleList();

	public void onVideoStopped();

	public void expand();

}
