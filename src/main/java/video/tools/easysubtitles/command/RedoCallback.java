/*
 * Only refreshes the listener after a redo; redo has already moved position, so nothing is pushed.
 */
package video.tools.easysubtitles.command;

class RedoCallback implements CommandListener {

    final CommandHistory owner;

    RedoCallback(CommandHistory o)
    {
        owner = o;
    }
    @Override
    public void onCommandDone(Command command, int result) {
        owner.notifyChanged();
    }
}
