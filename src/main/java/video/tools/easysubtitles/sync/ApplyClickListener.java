/*
 * Forwards a click on the apply button to the add fragment, which builds and adds the new line.
 */
package video.tools.easysubtitles.sync;

import android.view.View;

class ApplyClickListener implements View.OnClickListener {

	final AddSubtitleFragment fragment;
	
	ApplyClickListener(AddSubtitleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.applyNewLine();
	}
	
};
