/*
 * Replaces regex matches of find with replace across all lines. ReplaceTask fills changed with
 * each modified line's index and old text, and UndoReplaceTask restores from it.
 */
package video.tools.easysubtitles.command;

import java.util.ArrayList;

public class ReplaceTextCommand extends Command {

    String find;
    String replace;
    ArrayList changed;

    @Override
    public void doExecute() {
        runWithProgress(new ReplaceTask(this));
    }

    @Override
    public void doUndo() {
        runWithProgress(new UndoReplaceTask(this));
    }

    @Override
    protected void start() {
        getController().getCommandHistory().execute(this);
    }

    public Command setup(String find, String replace) {
        this.find = find;
        this.replace = replace;
        return this;
    }
}
