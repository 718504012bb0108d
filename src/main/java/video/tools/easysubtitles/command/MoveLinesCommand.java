/*
 * Shifts the timing of lines fromLine to toLine by an offset split into hours, minutes, seconds
 * and millis. mode and forward are passed to shiftRange unchanged.
 */
package video.tools.easysubtitles.command;

public class MoveLinesCommand extends Command {

    int fromLine;
    int toLine;
    int mode;
    int hours;
    int minutes;
    int seconds;
    int millis;
    boolean forward;


    @Override
    public void doExecute() {

        // The history entry is pushed only when MoveTask finishes and calls notifyListener, not
        // when this returns.
        runWithProgress(new MoveTask(this));
    }

    /**
     * Undo calls shiftRange with the same arguments but forward flipped.
     */
    @Override
    public void doUndo() {

        runWithProgress(new UndoMoveTask(this));

    }

    @Override
    protected void start() {
        getController().getCommandHistory().execute(this);
    }

    public MoveLinesCommand setup(int fromLine, int toLine, int mode, boolean forward, int hours, int minutes, int seconds, int millis)
    {
        this.fromLine = fromLine;
        this.toLine = toLine;
        this.mode = mode;
        this.forward = forward;
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
        this.millis = millis;

        return this;
    }
}
