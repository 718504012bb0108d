package video.tools.easysubtitles;

import android.view.View;

class AddClickListener implements View.OnClickListener {

    final EasySubtitleActivity activity;

    AddClickListener(EasySubtitleActivity a)
    {
        activity = a;
    }
    /**
     * The listener is set before the menu shows so the pick reaches AddSubtitleListener.
     */
    @Override
    public void onClick(View view) {
        activity.fileActions.setSelectionListener(new AddSubtitleListener(this));
        activity.fileActions.showAdvancedMenu();
    }
}
