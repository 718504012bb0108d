/*
 * Starts a SaveCommand on the host on click; the save runs behind a progress dialog and does not
 * enter undo history.
 */
package video.tools.easysubtitles;

import android.view.View;

import video.tools.easysubtitles.command.SaveCommand;

class SaveClickListener implements View.OnClickListener {

    final SubtitleEditActivity activity;

    SaveClickListener(SubtitleEditActivity a)
    {
        activity = a;
    }
    @Override
    public void onClick(View v) {
        new SaveCommand().execute(activity.host);
    }
}
