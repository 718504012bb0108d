/*
 * Keeps executed commands in a list plus a count of how many at its end are undone. Undo and redo
 * step that count back and forth, and each command reports back through a callback that pushes it
 * or only refreshes the listener.
 */
package video.tools.easysubtitles.command;

import java.util.ArrayList;

public class CommandHistory  {

    ArrayList history = new ArrayList();
    /**
     * Number of undone entries at the end of history. For example, with 3 entries and position 1,
     * entry 2 is undone and redo would re-execute it.
     */
    int position = 0;

    UndoRedoListener listener;

    public void execute(Command command) {
        // The command is added only when it calls notifyListener, through PushCallback; this call
        // does not add it.
        command.setListener(new PushCallback(this));
        command.doExecute();
    }

    public void undo() {
        if (history.size() - position > 0) {
            position++;
            Command command = (Command) history.get(history.size() - position);
            command.setListener(new UndoCallback(this));
            command.doUndo();
        }
    }

    public void redo() {
        if (position > 0) {
            position--;
            ((Command) history.get(history.size() - position - 1))
                .setListener(new RedoCallback(this)).doExecute();
        }
    }

    public void clear() {
        int i = 0;
        int c = history.size();
        while (i < c) {
            history.remove(0);
            i++;
        }
        position = 0;
        notifyChanged();
    }

    public CommandHistory setListener(UndoRedoListener listener)
    {
        this.listener = listener;
        notifyChanged();
        return this;
    }

    public void notifyChanged() {
        if (listener != null) {
            listener.onHistoryChanged(history.size() - position, position);
        }
    }
}
