package video.tools.easysubtitles.dialogs;

/**
 * The picked file is the first of the two to merge. Closing without a pick ends the merge.
 */
class MergeFirstPickListener implements FileChooserDialog.FilePickListener {
	final MergeDialog owner;
	
	MergeFirstPickListener(MergeDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onFileSelected(String path) {
		owner.onFirstPicked(path);
	}
	
	@Override
	public void onClosed() {}
}
