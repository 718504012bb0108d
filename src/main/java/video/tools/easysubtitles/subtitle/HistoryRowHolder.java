/*
 * Caches the three views of one history row so recycled rows skip lookups.
 */
package video.tools.easysubtitles.subtitle;

import android.widget.LinearLayout;
import android.widget.TextView;

class HistoryRowHolder {
	TextView fileView;
    TextView folderView;
    LinearLayout containerView;
}
