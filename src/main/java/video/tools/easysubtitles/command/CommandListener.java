/*
 * Called by a command when it finishes, with its state as the result.
 */
package video.tools.easysubtitles.command;

public interface CommandListener {

    void onCommandDone(Command command, int result);
}
