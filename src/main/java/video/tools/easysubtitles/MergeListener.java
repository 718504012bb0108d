/*
 * When a subtitle is selected, refreshes the edit activity's subtitles and logs a debug message;
 * the selected SubtitleObject itself is never read.
 */
package video.tools.easysubtitles;

import android.util.Log;

import video.tools.easysubtitles.files.SubtitleSelectedListener;
import video.tools.easysubtitles.subtitle.SubtitleObject;

class MergeListener implements SubtitleSelectedListener {

    final SubtitleEditActivity activity;

    MergeListener(SubtitleEditActivity a)
    {
        activity = a;
    }

    @Override
    public void onSubtitleSelected(final SubtitleObject subtitle) {
        activity.refreshSubtitles();
        Log.d("ES_SUBTITLEEDIT_ACTIVITY", "Merged");
    }
}
