/*
 * Only refreshes the listener after an undo; undo has already moved position, so nothing is
 * pushed.
 */
package video.tools.easysubtitles.command;

class UndoCallback implements CommandListener {

    final CommandHistory owner;

    UndoCallback(CommandHistory o)
    {
        owner = o;
    }
    @Override
    public void onCommandDone(Command command, int result) {
        owner.notifyChanged();
    }
}
