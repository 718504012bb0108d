/*
 * Click handler for the premium screen's cancel button. It dismisses the fragment's dialog.
 */
package video.tools.easysubtitles.dialogs;

import android.view.View;

class PremiumCancelListener implements View.OnClickListener {
	final PremiumFragment owner;

	PremiumCancelListener(PremiumFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.getDialog().dismiss();
	}
}
