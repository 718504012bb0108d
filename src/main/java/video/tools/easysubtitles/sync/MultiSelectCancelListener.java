/*
 * Removes the multi-select fragment as the list's position listener so later taps no longer extend
 * the range, then closes the edit panel.
 */
package video.tools.easysubtitles.sync;

import android.view.View;

class MultiSelectCancelListener implements View.OnClickListener {

	final MultiSelectFragment fragment;

	MultiSelectCancelListener(MultiSelectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.subtitleManager.setPositionListener(null);
		fragment.host.closeEditPanel();
	}

};
