/*
 * Base for undoable edits on a SubtitleHost. execute stores the host and calls start; doExecute
 * and doUndo do the work and report back through notifyListener to whatever listener the history
 * has set.
 */
package video.tools.easysubtitles.command;

import com.common.lib.tasks.BackgroundTask;
import com.common.lib.tasks.ProgressRunner;

import video.tools.easysubtitles.R;
import video.tools.easysubtitles.subtitle.SubtitleHost;

/**
 * Subclasses enter history by calling getCommandHistory().execute(this) in start, and must call
 * notifyListener when done.
 */
public abstract class Command {

    CommandListener listener;
    SubtitleHost controller;
    int state;

    protected abstract void start();
    protected abstract void doExecute();
    protected abstract void doUndo();

    public void execute(SubtitleHost controller) {
        // state is reset to 0 here and passed to the listener as the result; PushCallback adds the
        // command to the history only for 0.
        state = 0;
        // The host must be stored before start runs, because start reads it through getController.
        this.controller = controller;
        start();
    }

    public Command setListener(CommandListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Used by the timed commands; the task's onFinished is where they refresh the view and call
     * notifyListener.
     */
    protected void runWithProgress(BackgroundTask task) {
        ProgressRunner progress = new ProgressRunner(getController().getContext());
        progress.setTask(task);
        progress.setTitle(getController().getContext().getString(R.string.MsgProcessing));
        progress.setMessage(getController().getContext().getString(R.string.MsgWait));
        progress.start();
    }

    protected SubtitleHost getController() {
        return controller;
    }

    protected void notifyListener() {
        if (listener != null) {
            listener.onCommandDone(this, state);
        }
    }
}
