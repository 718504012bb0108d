/*
 * Confirming the video error dialog tells the host that the video stopped, if a host is set;
 * cancelling does nothing.
 */
package video.tools.easysubtitles.sync;

import com.toolkit.common.dialogs.ConfirmListener;

class VideoErrorListener implements ConfirmListener {

	final VideoPlayerFragment fragment;
	
	VideoErrorListener(VideoPlayerFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onConfirm() {
		if (fragment.host != null) {
			fragment.host.onVideoStopped();
		}
	}

	@Override
	public void onCancel() {
		
	}
	
};
