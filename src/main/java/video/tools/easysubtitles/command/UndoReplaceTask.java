/*
 * Puts back the original text of each line recorded in changed, by index, then refreshes the
 * subtitles and notifies the listener.
 */
package video.tools.easysubtitles.command;

import com.common.lib.tasks.BackgroundTask;

class UndoReplaceTask implements BackgroundTask {

    final ReplaceTextCommand command;

    UndoReplaceTask(ReplaceTextCommand c)
    {
        command = c;
    }
    public void doInBackground() {
        for (int i = 0; i < command.changed.size(); i ++) {
            // The indices are the ones recorded during the replace, so the lines must still be in
            // the same order as they were then.
            command.getController().getSubtitles().getLine(((ReplacedLine)command.changed.get(i)).index).setText(((ReplacedLine)command.changed.get(i)).originalText);
        }
    }

    public int getStatus() {
        return 0;
    }

    public void onFinished() {
        command.getController().onSubtitlesChanged();
        command.notifyListener();
    }
}
