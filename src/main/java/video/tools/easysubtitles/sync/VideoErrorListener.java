package video.tools.easysubtitles.sync;

import com.common.base.dialog.DialogResultListener;

/**
 * Confirming the video error dialog tells the host the video stopped. Declining does nothing.
 */
class VideoErrorListener implements DialogResultListener {

	final VideoPlayerFragment fragment;
	
	VideoErrorListener(VideoPlayerFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onPositive() {
		if (fragment.host != null) {
			fragment.host.onVideoStopped();
		}
	}

	@Override
	public void onNegative() {
		
	}
	
};
