/*
 * Performs the file deletion confirmed in the dialog that SubtitleActions.confirmDelete opens,
 * using the subtitle stored in pendingSubtitle. The history entry is removed only when the
 * deletion succeeded. The result goes to resultListener in both cases, and cancelling does
 * nothing.
 */
package video.tools.easysubtitles.files;

import com.toolkit.common.dialogs.ConfirmListener;
import com.toolkit.common.io.DeleteFileTask;

import video.tools.easysubtitles.subtitle.SubtitleHistory;

class DeleteConfirmListener implements ConfirmListener {
	final SubtitleActions owner;
	
	DeleteConfirmListener(SubtitleActions owner) {
		this.owner = owner;
	}
	
	@Override
	public void onConfirm() {
		boolean success = new DeleteFileTask(owner.getActivity(), owner.pendingSubtitle.getPath()).delete();
		
		if (success) {
			SubtitleHistory.removeEntry(owner.getActivity(), owner.pendingSubtitle.getPath());
		}
		
		owner.resultListener.onResult(success);
	}
	
	@Override
	public void onCancel() {}
}
