/*
 * Apply button handler that runs EditSmartSyncFragment's scaling with the times currently typed
 * into its eight fields.
 */
package video.tools.easysubtitles.sync;

import android.view.View;

class SmartSyncApplyListener implements View.OnClickListener {
	final EditSmartSyncFragment owner;
	
	SmartSyncApplyListener(EditSmartSyncFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.applySmartSync();
	}
}
