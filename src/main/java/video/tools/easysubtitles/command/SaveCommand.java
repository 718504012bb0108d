/*
 * Saves the subtitle file behind a progress dialog. start does not call the command history and
 * doExecute and doUndo are empty, so a save does not enter undo history.
 */
package video.tools.easysubtitles.command;

import com.common.lib.tasks.ProgressRunner;

import video.tools.easysubtitles.R;

public class SaveCommand extends Command {

    int result;

    @Override
    public void doExecute() {

    }

    @Override
    public void doUndo() {

    }

    @Override
    protected void start() {
        ProgressRunner dialog = new ProgressRunner(getController().getContext());
        dialog.setTask(new SaveTask(this));
        dialog.setTitle(getController().getContext().getString(R.string.MsgProcessingSaving));
        dialog.setMessage(getController().getContext().getString(R.string.MsgWait));
        dialog.start();
    }
}
