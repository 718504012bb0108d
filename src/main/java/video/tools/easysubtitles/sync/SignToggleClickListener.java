/*
 * Plus/minus button handler that flips the shift direction and the button label in
 * EditShiftFragment.
 */
package video.tools.easysubtitles.sync;

import android.view.View;

class SignToggleClickListener implements View.OnClickListener {
	final EditShiftFragment owner;
	
	SignToggleClickListener(EditShiftFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.toggleSign();
	}
}
