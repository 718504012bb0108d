/*
 * Forwards a click on the search button to the fragment's searchNext.
 */
package video.tools.easysubtitles.sync;

import android.view.View;

class SearchClickListener implements View.OnClickListener {

	final SearchFragment fragment;
	
	SearchClickListener(SearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.searchNext();
	}
	
}
