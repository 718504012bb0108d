package video.tools.easysubtitles.command;

public class MoveLinesCommand extends Command {

    int lineIndex;
    int start;
    int end;
    int offsetStart;
    int offsetEnd;
    int stepStart;
    int stepEnd;
    boolean reverse;


    @Override
    public void doExecute() {

        runWithProgress(new MoveTask(this));
    }

    /**
     * Undo calls shiftRange with the same arguments but reverse flipped.
     */
    @Override
    public void doUndo() {

        runWithProgress(new UndoMoveTask(this));

    }

    @Override
    protected void start() {
        getController().getPlayer().execute(this);
    }

    /**
     * Every argument is kept as given, so undo can pass the same values back.
     */
    public MoveLinesCommand setup(int index, int start, int end, boolean reverse, int offsetStart, int offsetEnd, int stepStart, int stepEnd)
    {
        this.lineIndex = index;
        this.start = start;
        this.end = end;
        this.reverse = reverse;
        this.offsetStart = offsetStart;
        this.offsetEnd = offsetEnd;
        this.stepStart = stepStart;
        this.stepEnd = stepEnd;

        return this;
    }
}
