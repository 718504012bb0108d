package video.tools.easysubtitles.files;

import android.view.View;

/**
 * A tap on the video brings the hidden control bar back.
 */
class AnchorTapListener implements View.OnClickListener {
	final VideoController owner;
	
	AnchorTapListener(VideoController owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.show();
	}
}
