/*
 * Inserts one line built from the text and times, keeps the list sorted, and removes that line
 * again on undo.
 */
package video.tools.easysubtitles.command;

import video.tools.easysubtitles.subtitle.SubtitleLine;

public class AddLineCommand extends Command {

    int index;
    String text;
    String startTime;
    String endTime;


    @Override
    protected void doExecute() {
        getController().getSubtitles().addLine(new SubtitleLine(text, startTime, endTime));
        getController().getSubtitles().sortLines();
        // The position is looked up after sorting, because sortLines can move the new line; undo
        // removes the line at this index.
        index = getController().getSubtitles().indexOfLine(text, startTime, endTime);
        getController().onSubtitlesChanged();
        notifyListener();
    }

    @Override
    protected void doUndo() {
        // A redo runs doExecute again, which builds a fresh line and recomputes the index.
        getController().getSubtitles().getLines().remove(index);
        getController().getSubtitles().sortLines();
        getController().onSubtitlesChanged();
        notifyListener();
    }

    @Override
    protected void start() {
        getController().getCommandHistory().execute(this);
    }

    public AddLineCommand setup(String text, String startTime, String endTime)
    {
        this.text = text;
        this.startTime = startTime;
        this.endTime = endTime;
        return this;
    }
}
