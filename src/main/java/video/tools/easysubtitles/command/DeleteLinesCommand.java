/*
 * Deletes the selected range of lines and can restore them. start reads the selection and executes
 * at once for one line or after confirmation for more; doExecute keeps the removed lines for
 * doUndo.
 */
package video.tools.easysubtitles.command;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;

import video.tools.easysubtitles.R;
import video.tools.easysubtitles.subtitle.SubtitleLine;

public class DeleteLinesCommand extends Command {

    ArrayList removed;
    int from;
    int to;

    @Override
    public void doExecute() {

        removed = new ArrayList();
        for (int i = from; i <= to; i++)
        {
            // Removal is always at from, because the later lines shift down. For from 2 and to 4,
            // index 2 is taken three times, and removed holds those lines in their old order.
            removed.add(getController().getSubtitles().getLine(from));
            getController().getSubtitles().removeLine(from);
        }

        getController().onSubtitlesChanged();
        notifyListener();
    }

    @Override
    public void doUndo() {

        for (int i = 0; i < removed.size(); i++) {
            // Lines are added back last-removed first, and sortLines is then called on the whole
            // list.
            getController().getSubtitles().addLine((SubtitleLine) removed.get(removed.size() - i - 1));
        }
        removed = null;

        getController().getSubtitles().sortLines();
        getController().onSubtitlesChanged();
        notifyListener();
    }

    @Override
    protected void start() {
        final Context context = getController().getContext();
        // A negative selection start means nothing is selected; the command stops here without
        // entering history.
        if (getController().getListModel().getSelectionStart() < 0) {
            Toast.makeText(context, context.getString(R.string.MsgMustSelectAtLeastOne), Toast.LENGTH_SHORT).show();
            return;
        }
        // from and to are captured now, so a delete confirmed later uses the selection as it was
        // when the dialog opened.
        from = getController().getListModel().getSelectionStart();
        to = getController().getListModel().getSelectionEnd();

        if (getController().isSingleLineSelected()) {
            getController().getCommandHistory().execute(this);
        } else {
            // With more than one line selected, deletion waits for confirmation. Only Yes executes the command.
            AlertDialog.Builder confirmDialog = new AlertDialog.Builder(context);
            confirmDialog.setMessage(context.getString(R.string.MsgLineDeleteConfirm))
                    .setCancelable(false)
                    .setNegativeButton(context.getString(R.string.No), new CancelDeleteListener(this))

                    .setPositiveButton(context.getString(R.string.Yes),new DeleteConfirmListener(this));
            confirmDialog.create().show();
        }
    }
}
