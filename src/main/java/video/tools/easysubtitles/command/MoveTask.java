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
        command.getController().getSubtitles().shiftRange(command.lineIndex, command.start, command.end, command.reverse, command.offsetStart, command.offsetEnd, command.stepStart, command.stepEnd);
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
