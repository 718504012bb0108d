/*
 * Opens the tapped history entry: the adapter item at the clicked position is cast to a String
 * path and loaded with the file actions.
 */
package video.tools.easysubtitles;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {

    final EasySubtitleActivity activity;

    ListItemClickListener(EasySubtitleActivity a)
    {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.subtitleLoader.open((String) activity.historyAdapter.getItem(i), activity.fileActions);
    }
}
