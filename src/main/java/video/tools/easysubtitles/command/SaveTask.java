/*
 * Calls save on the subtitles and reports the outcome with a short toast once the task finishes.
 */
package video.tools.easysubtitles.command;

import android.util.Log;
import android.widget.Toast;

import com.common.lib.tasks.BackgroundTask;

import video.tools.easysubtitles.R;

class SaveTask implements BackgroundTask {

    final SaveCommand command;

    SaveTask(SaveCommand c)
    {
        command = c;
    }
    @Override
    public void doInBackground() {
        // The save result is stored on the command so that onFinished can read it later.
        command.result = command.getController().getSubtitles().save();
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public void onFinished() {
        // -1 logs and shows the failure message, and 0 logs and shows the saved message; any other
        // value shows no toast.
        switch (command.result) {
            case -1:
                // failure
                Log.d("STE_COMMAND_SAVE", "Saving file failed");
                Toast.makeText(command.getController().getContext(), command.getController().getContext().getString(R.string.MsgFileSavedFailoverFailed), Toast.LENGTH_SHORT).show();
                break;
            case 0:
                // Saved successful

                Log.d("STE_COMMAND_SAVE", "Saving file successfull");
                Toast.makeText(command.getController().getContext(), command.getController().getContext().getString(R.string.MsgFileSaved), Toast.LENGTH_SHORT).show();
        }
    }
}
