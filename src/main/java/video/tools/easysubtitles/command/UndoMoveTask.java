package video.tools.easysubtitles.command;

import com.common.lib.tasks.BackgroundTask;

class UndoMoveTask implements BackgroundTask {

    final MoveLinesCommand command;

    UndoMoveTask(MoveLinesCommand c)
    {
        command = c;
    }

    public void doInBackground() {
        // Identical to MoveTask except for the flipped reverse flag.
        command.getController().getSubtitles().shiftRange(command.lineIndex, command.start, command.end, !command.reverse, command.offsetStart, command.offsetEnd, command.stepStart, command.stepEnd);
    }

    public int getStatus() {
        return 0;
    }

    public void onFinished() {
        command.getController().onSubtitlesChanged();
        command.notifyListener();
    }
}
