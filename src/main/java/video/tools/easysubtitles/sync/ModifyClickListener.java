/*
 * Forwards a click on the modify button to the fragment, which saves the edited line.
 */
package video.tools.easysubtitles.sync;

import android.view.View;

class ModifyClickListener implements View.OnClickListener {

	final ModifyLineFragment fragment;
	
	ModifyClickListener(ModifyLineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.saveLine();
	}

};
