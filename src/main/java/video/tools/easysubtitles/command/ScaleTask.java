/*
 * Rescales line timings between startIndex and endIndex, using oldStart and ratio as prepared in
 * ScaleTimingCommand.start, then refreshes and notifies.
 */
package video.tools.easysubtitles.command;

import com.common.lib.tasks.BackgroundTask;

class ScaleTask implements BackgroundTask {

    final ScaleTimingCommand command;

    ScaleTask(ScaleTimingCommand c)
    {
        command = c;
    }

    @Override
    public void doInBackground() {
        command.getController().getSubtitles().rescaleRange(command.startIndex, command.endIndex, command.oldStart, command.ratio);
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public void onFinished() {
        command.getController().onSubtitlesChanged();
        command.notifyListener();
    }
}
