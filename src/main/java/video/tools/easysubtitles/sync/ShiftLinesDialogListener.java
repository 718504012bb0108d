/*
 * Maps the chosen dialog item to EditShiftFragment.shiftMode, then applies the shift: 0 sets 7
 * (all), 1 sets 0 (selected), 2 sets -1 (before) and 3 sets 1 (after). Any other item, such as
 * cancel, only dismisses the dialog.
 */
package video.tools.easysubtitles.sync;

import android.content.DialogInterface;

class ShiftLinesDialogListener implements DialogInterface.OnClickListener {
	final EditShiftFragment owner;
	
	ShiftLinesDialogListener(EditShiftFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		boolean doApply = false;

		switch (which) {
		case 0:
			owner.shiftMode = 7;
			doApply = true;
			dialog.dismiss();
			break;

		case 1:
			owner.shiftMode = 0;
			doApply = true;
			break;

		case 2:
			owner.shiftMode = -1;
			doApply = true;
			break;

		case 3:
			owner.shiftMode = 1;
			doApply = true;
			break;
		
		default:
			dialog.dismiss();
		}
		
		if (doApply) {
			owner.applyShift();
		}
	}
}
