/*
 * Sends taps on the editor's redo button to the activity's command history.
 */
package video.tools.easysubtitles;

import android.view.View;

class RedoClickListener implements View.OnClickListener
{
    final SubtitleEditActivity activity;

    RedoClickListener(SubtitleEditActivity a)
    {
        activity = a;
    }

    /**
     * Runs the most recently undone command again.
     */
    @Override
    public void onClick(View v) {
        // The activity creates commandHistory in its onCreate.
        activity.commandHistory.redo();
    }
}
