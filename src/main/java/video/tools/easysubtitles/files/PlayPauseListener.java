package video.tools.easysubtitles.files;

import android.view.View;

/**
 * Starts or pauses the player, whichever it is not doing.
 */
class PlayPauseListener implements View.OnClickListener {
	final VideoController owner;
	
	PlayPauseListener(VideoController owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.togglePlay();
	}
}
