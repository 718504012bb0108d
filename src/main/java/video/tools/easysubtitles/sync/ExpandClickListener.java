/*
 * If the player fragment has a host, shows a wait message in the expand text view and then asks
 * the host to expand the player.
 */
package video.tools.easysubtitles.sync;

import android.view.View;
import android.widget.TextView;

class ExpandClickListener implements View.OnClickListener {

	final VideoPlayerFragment fragment;
	
	ExpandClickListener(VideoPlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.host != null) {
			TextView text = (TextView)fragment.getView().findViewById(video.tools.easysubtitles.R.id.VideoplayerExpandText);
			// The message is skipped if the current layout has no such text view.
			if (text != null) {
				text.setText(fragment.getString(video.tools.easysubtitles.R.string.MsgWait));
			}
			fragment.host.expand();
		}
		
	}
	
};
