/*
 * Receives how many steps can be undone and how many can be redone.
 */
package video.tools.easysubtitles.command;

public interface UndoRedoListener {

    void onHistoryChanged(int undoSteps, int redoSteps);
}
