/*
 * Searches the line texts case-insensitively, starting just after the last hit and wrapping around
 * the end. A hit becomes the single selected line and is scrolled into view; with no hit, nothing
 * changes.
 */
package video.tools.easysubtitles.sync;

import android.widget.EditText;

import video.tools.easysubtitles.subtitle.SubtitleLine;

public class SearchFragment extends SubEditBaseFragment {

	/**
	 * Where the next search begins: 0 after setup, one past the last hit afterwards.
	 */
	int searchStart;
	
	@Override
	protected int getLayoutId() {
		return video.tools.easysubtitles.R.layout.editsearch_fragment;
	}

	@Override
	protected void setupViews() {
		searchStart = 0;
		getView().findViewById(video.tools.easysubtitles.R.id.bSubEditApply).setOnClickListener(new SearchClickListener(this));
	}

	final void searchNext() {
		subtitleManager.refresh();
		
		String text = ((EditText)getView().findViewById(video.tools.easysubtitles.R.id.eSearch)).getText().toString();	
		text = text.toLowerCase();
		int start = -1;
		// With no lines the loop never runs, so no modulo by zero happens.
		int listLength = subtitleDocument.getLines().size();
		for (int i = 0; i < listLength; i++) {
			int pos = (i + searchStart) % listLength;
			SubtitleLine line = subtitleDocument.getLine(pos);
			// An empty search text matches the first line checked.
			if (line.getText().toLowerCase().indexOf(text) > -1) {
				start = pos;
				// Ends the loop at the first hit.
				i = listLength;
			}
		}
		if (start > -1) {
			searchStart = start+1;
			subtitleManager.setRange(start,start);
			host.getListView().smoothScrollToPosition(start);
		}
	}
	
}
