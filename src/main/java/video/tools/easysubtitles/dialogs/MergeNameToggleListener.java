package video.tools.easysubtitles.dialogs;

import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import video.tools.easysubtitles.R;

/**
 * Runs on both check and uncheck, so the name field hides again when another option replaces
 * "both".
 */
class MergeNameToggleListener implements CompoundButton.OnCheckedChangeListener {
	final VideoAssociateDialog owner;
	
	MergeNameToggleListener(VideoAssociateDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
		if(arg1 == true) {
			((LinearLayout)owner.dialog.findViewById(R.id.video_associate_mvNameGroup)).setVisibility(TextView.VISIBLE);
		}
		else {
			((LinearLayout)owner.dialog.findViewById(R.id.video_associate_mvNameGroup)).setVisibility(TextView.GONE);
		}
	}
	
}
