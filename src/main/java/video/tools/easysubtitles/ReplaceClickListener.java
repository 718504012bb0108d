/*
 * Starts a DeleteLinesCommand on the activity host on click; the command checks the selection and
 * asks for confirmation itself.
 */
package video.tools.easysubtitles;

import android.view.View;

import video.tools.easysubtitles.command.DeleteLinesCommand;

class ReplaceClickListener implements View.OnClickListener {

    final SubtitleEditActivity activity;

    ReplaceClickListener(SubtitleEditActivity a)
    {
        activity = a;
    }
    @Override
    public void onClick(View v) {
        new DeleteLinesCommand().execute(activity.host);
    }
}
