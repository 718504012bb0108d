package video.tools.easysubtitles.command;

import video.tools.easysubtitles.subtitle.SubtitleLine;

public class AddLineCommand extends Command {

    int index;
    String startTime;
    String endTime;
    String text;


    /**
     * Sorting can move the new line, so its index is looked up afterwards. Undo removes by that
     * index.
     */
    @Override
    protected void doExecute() {
        getController().getSubtitles().addLine(new SubtitleLine(startTime, endTime, text));
        getController().getSubtitles().sortLines();
        index = getController().getSubtitles().indexOfLine(startTime, endTime, text);
        getController().onSubtitlesChanged();
        notifyListener();
    }

    /**
     * Relies on the list being as execute left it. CommandHistory undoes later commands first.
     */
    @Override
    protected void doUndo() {
        getController().getSubtitles().getLines().remove(index);
        getController().getSubtitles().sortLines();
        getController().onSubtitlesChanged();
        notifyListener();
    }

    @Override
    protected void start() {
        getController().getPlayer().execute(this);
    }

    public AddLineCommand setup(String start, String end, String text)
    {
        this.startTime = start;
        this.endTime = end;
        this.text = text;
        return this;
    }
}
