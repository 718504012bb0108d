/*
 * Buy button handler for PremiumFragment. It calls buyPremium on the fragment's listener and does
 * nothing when no listener has been set.
 */
package video.tools.easysubtitles.dialogs;

import android.view.View;

class PremiumGoListener implements View.OnClickListener {
	final PremiumFragment owner;

	PremiumGoListener(PremiumFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View arg0) {
		if (owner.itemListener != null) {
			owner.itemListener.buyPremium();
		}
	}
}
