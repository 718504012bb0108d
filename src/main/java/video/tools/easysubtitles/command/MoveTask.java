/*
 * Runs the shift for a MoveLinesCommand under the progress runner, then refreshes the subtitles
 * and notifies the command's listener.
 */
package video.tools.easysubtitles.command;

import com.common.lib.tasks.BackgroundTask;

class MoveTask implements BackgroundTask {

    final MoveLinesCommand command;

    MoveTask(MoveLinesCommand c)
    {
        command = c;
    }
    @Override
    public void doInBackground() {
        command.getController().getSubtitles().shiftRange(command.fromLine, command.toLine, command.mode, command.forward, command.hours, command.minutes, command.seconds, command.millis);
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public void onFinished() {
        command.getController().onSubtitlesChanged();
        // On a first execution this notification is what pushes the command onto the history.
        command.notifyListener();
    }
}
