/*
 * Checked-change listener on the video-select dialog's option for renaming both files. It shows
 * the custom name group while that option is checked and hides it otherwise.
 */
package video.tools.easysubtitles.dialogs;

import android.view.View;
import android.widget.CompoundButton;

import video.tools.easysubtitles.R;

class MergeNameToggleListener implements CompoundButton.OnCheckedChangeListener {
	final VideoAssociateDialog owner;
	
	MergeNameToggleListener(VideoAssociateDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
		// GONE rather than INVISIBLE, so the hidden name group takes no layout space.
		if(arg1 == true) {
			owner.dialog.findViewById(R.id.video_associate_mvNameGroup).setVisibility(View.VISIBLE);
		}
		else {
			owner.dialog.findViewById(R.id.video_associate_mvNameGroup).setVisibility(View.GONE);
		}
	}
	
}
