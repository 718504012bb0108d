/*
 * Handles No on the delete confirmation by cancelling the dialog; the command never executes, so
 * the history stays unchanged.
 */
package video.tools.easysubtitles.command;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {

    final DeleteLinesCommand command;

    CancelDeleteListener(DeleteLinesCommand c)
    {
        command = c;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
