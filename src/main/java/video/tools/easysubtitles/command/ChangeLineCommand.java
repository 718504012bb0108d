/*
 * Edits the text and times of one line, undoably. start captures the old values, doExecute writes
 * the new ones and re-sorts, and doUndo writes the old ones back wherever the line ended up.
 */
package video.tools.easysubtitles.command;

public class ChangeLineCommand extends Command {

    int index;
    int newIndex;

    String oldText;
    String oldStart;
    String oldEnd;
    String newText;
    String newStart;
    String newEnd;


    @Override
    protected void doExecute() {
        getController().getSubtitles().getLine(index).setText(newText);
        getController().getSubtitles().getLine(index).setStartText(newStart);
        getController().getSubtitles().getLine(index).setEndText(newEnd);
        getController().getSubtitles().sortLines();
        // Sorting can move the edited line, so its new position is looked up here. For example,
        // moving a start earlier may take the line from index 5 to index 2, and undo then edits
        // index 2.
        newIndex = getController().getSubtitles().indexOfLine(newText, newStart, newEnd);
        getController().onSubtitlesChanged();
        notifyListener();

    }

    @Override
    protected void doUndo() {
        getController().getSubtitles().getLine(newIndex).setText(oldText);
        getController().getSubtitles().getLine(newIndex).setStartText(oldStart);
        getController().getSubtitles().getLine(newIndex).setEndText(oldEnd);
        getController().getSubtitles().sortLines();
        getController().onSubtitlesChanged();
        notifyListener();
    }

    @Override
    protected void start() {
        // The old values must be read before execution, because doExecute overwrites them in place
        // on the same line object.
        oldText = getController().getSubtitles().getLine(this.index).getText();
        oldStart = getController().getSubtitles().getLine(this.index).getStartText();
        oldEnd = getController().getSubtitles().getLine(this.index).getEndText();

        getController().getCommandHistory().execute(this);
    }

    public ChangeLineCommand setup(int index, String text, String start, String end)
    {
        this.index = index;
        this.newText = text;
        this.newStart = start;
        this.newEnd = end;

        return this;
    }
}
