package video.tools.easysubtitles.dialogs;

/**
 * The subtitle is saved under the named path. Closing without a pick does nothing.
 */
class SaveAsPickListener implements FileChooserDialog.FilePickListener {
	final SubtitleFileDialog owner;
	
	SaveAsPickListener(SubtitleFileDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onFileSelected(String path) {
		owner.saveAs(path);
	}
	
	@Override
	public void onClosed() {}
}
