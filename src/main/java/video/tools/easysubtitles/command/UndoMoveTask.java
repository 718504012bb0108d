/*
 * Reverses a MoveLinesCommand by shifting the same range in the other direction, then refreshes
 * the subtitles and notifies the listener, which after an undo only updates the button counts.
 */
package video.tools.easysubtitles.command;

import com.common.lib.tasks.BackgroundTask;

class UndoMoveTask implements BackgroundTask {

    final MoveLinesCommand command;

    UndoMoveTask(MoveLinesCommand c)
    {
        command = c;
    }

    public void doInBackground() {
        // Identical to MoveTask except for the flipped forward flag.
        command.getController().getSubtitles().shiftRange(command.fromLine, command.toLine, command.mode, !command.forward, command.hours, command.minutes, command.seconds, command.millis);
    }

    public int getStatus() {
        return 0;
    }

    public void onFinished() {
        command.getController().onSubtitlesChanged();
        command.notifyListener();
    }
}
