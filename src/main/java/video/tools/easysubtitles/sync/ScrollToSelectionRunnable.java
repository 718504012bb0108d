/*
 * Runs after the list has been laid out. It applies the stored line range, scrolls to the stored
 * position, and focuses that row's view when getChildAt returns one.
 */
package video.tools.easysubtitles.sync;

import android.view.View;

class ScrollToSelectionRunnable implements Runnable {
	final SubtitleDetailFragment owner;
	
	ScrollToSelectionRunnable(SubtitleDetailFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
    	owner.adapter.setRange(owner.fromLine, owner.toLine);
		owner.listView.setSelection(owner.position);
		View view = owner.listView.getChildAt(owner.position); 
		if (view != null) {
    		view.requestFocus();
		}
	}
}
