package video.tools.easysubtitles.dialogs;

/**
 * The picked file's lines are added to the subtitle. Closing without a pick does nothing.
 */
class MergeFilePickListener implements FileChooserDialog.FilePickListener {
	final SubtitleFileDialog owner;
	
	MergeFilePickListener(SubtitleFileDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onFileSelected(String path) {
		owner.mergeFile(path);
	}
	
	@Override
	public void onClosed() {}
}
