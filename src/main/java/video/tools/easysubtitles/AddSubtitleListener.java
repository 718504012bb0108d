package video.tools.easysubtitles;

import video.tools.easysubtitles.files.SubtitleSelectedListener;
import video.tools.easysubtitles.subtitle.SubtitleObject;

class AddSubtitleListener implements SubtitleSelectedListener {

    final AddClickListener owner;

    AddSubtitleListener(AddClickListener o)
    {
        owner = o;
    }
    /**
     * Only the picked subtitle's path is used. It is opened again with the file actions.
     */
    @Override
    public void onSubtitleSelected(SubtitleObject subtitle) {
        owner.activity.subtitleLoader.open(subtitle.getPath(), owner.activity.fileActions);
    }
}
