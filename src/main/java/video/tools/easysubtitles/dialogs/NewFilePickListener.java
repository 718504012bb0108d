package video.tools.easysubtitles.dialogs;

/**
 * The named file is created empty. Closing without a pick does nothing.
 */
class NewFilePickListener implements FileChooserDialog.FilePickListener {
	final SubtitleFileDialog owner;
	
	NewFilePickListener(SubtitleFileDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onFileSelected(String path) {
		owner.createFile(path);
	}
	
	@Override
	public void onClosed() {}
}
