package video.tools.easysubtitles.dialogs;

/**
 * The picked file is merged with the first one. Closing without a pick ends the merge.
 */
class MergeSecondPickListener implements FileChooserDialog.FilePickListener {
	final MergeDialog owner;
	
	MergeSecondPickListener(MergeDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onFileSelected(String path) {
		owner.onSecondPicked(path);
	}
	
	@Override
	public void onClosed() {}
}
