/*
 * Caches the views of one subtitle row so recycled rows skip lookups.
 */
package video.tools.easysubtitles.subtitle;

import android.widget.LinearLayout;
import android.widget.TextView;

class SubtitleRowHolder {
	TextView startView;
    TextView endView;
    LinearLayout container;
    TextView textView;
}
