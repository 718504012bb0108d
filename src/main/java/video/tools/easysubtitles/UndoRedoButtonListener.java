/*
 * Shows or hides the undo and redo button containers using the counts that CommandHistory reports
 * on each change.
 */
package video.tools.easysubtitles;

import android.view.View;

import video.tools.easysubtitles.command.UndoRedoListener;

class UndoRedoButtonListener implements UndoRedoListener {

    final SubtitleEditActivity activity;

    UndoRedoButtonListener(SubtitleEditActivity a)
    {
        activity = a;
    }
    @Override
    public void onHistoryChanged(int undoSteps, int redoSteps) {
        // GONE takes the button out of the layout. For example, after one command and one undo,
        // undoSteps is 0 and redoSteps is 1, so only redo shows.
        if (undoSteps > 0) {
            activity.findViewById(R.id.bEditUndoContainer).setVisibility(View.VISIBLE);
        } else {
            activity.findViewById(R.id.bEditUndoContainer).setVisibility(View.GONE);
        }
        if (redoSteps > 0) {
            activity.findViewById(R.id.bEditRedoContainer).setVisibility(View.VISIBLE);
        } else {
            activity.findViewById(R.id.bEditRedoContainer).setVisibility(View.GONE);
        }

    }
}
