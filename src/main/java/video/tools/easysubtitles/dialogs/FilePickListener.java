/*
 * File chooser listener for VideoAssociateDialog. It stores the picked path in videoPath before
 * calling onPathPicked, because onPathPicked builds the video file from that field.
 */
package video.tools.easysubtitles.dialogs;

import com.common.toolkit.filechooser.FileSelectedListener;

class FilePickListener implements FileSelectedListener {
	final VideoAssociateDialog owner;
	
	FilePickListener(VideoAssociateDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onFileSelected(String path) {
		owner.videoPath = path;
		owner.onPathPicked();
	}
    	
}
