package video.tools.easysubtitles.command;

import com.common.lib.tasks.BackgroundTask;

import java.util.ArrayList;

import video.tools.easysubtitles.subtitle.SubtitleLine;

class ReplaceTask implements BackgroundTask {

    final ReplaceTextCommand command;

    ReplaceTask(ReplaceTextCommand c)
    {
        command = c;
    }
    /**
     * Only lines whose text actually changes are recorded, each with its index and original text.
     * markModified runs once for each changed line.
     */
    @Override
    public void doInBackground() {
        command.changed = new ArrayList();

        int c = command.getController().getSubtitles().getLines().size();
        int i = 0;

        while (i < c) {
            SubtitleLine line = (SubtitleLine) command.getController().getSubtitles().getLines().get(i);

            // This is a regex replace on every line. An invalid pattern, or a replacement with a
            // bad group reference or a lone backslash, throws before any line has changed; the
            // replace then ends and nothing enters the history.
            String newText;
            try {
                newText = line.getText().replaceAll(command.find, command.replace);
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                return;
            }
            if (newText.compareTo(line.getText()) != 0) {
                ReplacedLine replacedLine = new ReplacedLine(command);
                replacedLine.index = i;
                replacedLine.originalText = line.getText();
                command.changed.add(replacedLine);
                line.setText(newText);
                command.getController().getSubtitles().markModified();
            }
            i++;
        }
    }

    @Override
    public int getStatus() {
        return 0;
    }

    /**
     * When nothing changed, the listener is not called, so the replace never enters history.
     */
    @Override
    public void onFinished() {
        if (command.changed.size() > 0) {
            command.getController().onSubtitlesChanged();
            command.notifyListener();
        }
    }
}
