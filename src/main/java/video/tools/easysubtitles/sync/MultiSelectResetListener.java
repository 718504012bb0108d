/*
 * Refreshes the list model and sets both bounds back to -1, so the next tap starts a new range at
 * that line.
 */
package video.tools.easysubtitles.sync;

import android.view.View;

class MultiSelectResetListener implements View.OnClickListener {

	final MultiSelectFragment fragment;

	MultiSelectResetListener(MultiSelectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.subtitleManager.refresh();
		fragment.minIndex = -1;
		fragment.maxIndex = -1;
	}

};
