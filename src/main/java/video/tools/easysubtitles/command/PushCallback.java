/*
 * Adds a newly executed command to the history, first dropping the undone entries so redo can no
 * longer reach them.
 */
package video.tools.easysubtitles.command;

class PushCallback implements CommandListener {

    final CommandHistory owner;

    PushCallback(CommandHistory o)
    {
        owner = o;
    }

    @Override
    public void onCommandDone(Command command, int result) {
        if (result != 0) {
            owner.notifyChanged();
        } else {
            // For example, with 5 entries and position 2, index 3 is removed twice, dropping
            // entries 3 and 4; a non-zero result skips this.
            int i = owner.history.size() - owner.position;
            int c = owner.history.size();
            while (i < c) {
                owner.history.remove(c - owner.position);
                i++;
            }
            owner.position = 0;
            owner.history.add(command);
            owner.notifyChanged();
        }
    }
}
