/*
 * Undoes the most recent entry in the activity's shared command history when clicked.
 */
package video.tools.easysubtitles;

import android.view.View;

class ApplyClickListener implements View.OnClickListener
{
    final SubtitleEditActivity activity;

    ApplyClickListener(SubtitleEditActivity a)
    {
        activity = a;
    }


    @Override
    public void onClick(View v) {
        // With nothing selected, the click does nothing.
        if (activity.selection.hasSelection()) {
            activity.commandHistory.undo();
        }
    }
}
