/*
 * File chooser listener for FileChooserDialog. It records the chosen path in selectedPath, so the
 * path is already set when onPathSelected runs.
 */
package video.tools.easysubtitles.dialogs;

import com.common.toolkit.filechooser.FileSelectedListener;

class PathUpdateListener implements FileSelectedListener {
	final FileChooserDialog owner;
	
	PathUpdateListener(FileChooserDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onFileSelected(String path) {
		owner.selectedPath = path;
		owner.onPathSelected();
	}
}
