/*
 * Computes a timing scale factor from a target range and the current starts of the first and last
 * lines, then runs the rescale under a progress dialog.
 */
package video.tools.easysubtitles.command;

public class ScaleTimingCommand extends Command {

    int startIndex;
    int endIndex;
    long rangeStart;
    long rangeEnd;

    long oldStart;
    float ratio;
    long originalStart;
    float inverseRatio;

    @Override
    public void doExecute() {
        runWithProgress(new ScaleTask(this));
    }

    @Override
    public void doUndo() {
        runWithProgress(new ProgressCallback(this));
    }

    @Override
    protected void start() {
        long newDuration = rangeEnd - rangeStart;
        long oldDuration = getController().getSubtitles().getLine(endIndex).getStartMillis() - getController().getSubtitles().getLine(startIndex).getStartMillis();

        // Example: a target of 10000 to 70000 gives 60000 ms, and lines starting at 5000 and 35000
        // give 30000, so ratio is 2.0 and inverseRatio is 0.5. Equal starts divide a float by
        // zero, which yields Infinity or NaN rather than throwing.
        ratio = (float)newDuration / oldDuration;
        oldStart = rangeStart;
        inverseRatio =(float) oldDuration / newDuration;
        this.originalStart = getController().getSubtitles().getLine(startIndex).getStartMillis();

        getController().getCommandHistory().execute(this);
    }

    public ScaleTimingCommand setup(int startIndex, int endIndex, long rangeStart, long rangeEnd)
    {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;

        return this;
    }
}
