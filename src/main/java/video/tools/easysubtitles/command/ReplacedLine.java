package video.tools.easysubtitles.command;

/**
 * Index and pre-replace text of one line changed by a replace.
 */
class ReplacedLine {

    final ReplaceTextCommand owner;

    public int index;
    public String originalText;

    ReplacedLine(ReplaceTextCommand o)
    {
        owner = o;
    }
}
