/*
 * Apply button handler: asks which lines to shift, or shifts all lines when nothing is selected.
 */
package video.tools.easysubtitles.sync;

import android.view.View;

class ShiftSelectClickListener implements View.OnClickListener {
	final EditShiftFragment owner;
	
	ShiftSelectClickListener(EditShiftFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.showLinesDialog();
	}
}
