/*
 * On Yes, executes the delete through the command history directly, skipping start so the dialog
 * does not open again, then dismisses it.
 */
package video.tools.easysubtitles.command;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final DeleteLinesCommand command;

    DeleteConfirmListener(DeleteLinesCommand c)
    {
        command = c;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        command.getController().getCommandHistory().execute(command);
        dialog.dismiss();
    }
}
