/*
 * Closes the edit panel through the fragment's host; the base fragment attaches it to the cancel
 * button before setupViews runs.
 */
package video.tools.easysubtitles.sync;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

	final SubEditBaseFragment fragment;
	
	CancelClickListener(SubEditBaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.host.closeEditPanel();
	}

};
