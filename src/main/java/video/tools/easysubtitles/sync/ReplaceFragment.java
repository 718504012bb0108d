/*
 * Sets up the replace panel: resets replaceIndex to 0 and wires the apply button to
 * ReplaceApplyListener, which reads the fields and does the replacement.
 */
package video.tools.easysubtitles.sync;


public class ReplaceFragment extends SubEditBaseFragment {

	int replaceIndex;
	
	@Override
	protected int getLayoutId() {
		return video.tools.easysubtitles.R.layout.editreplace_fragment;
	}

	@Override
	protected void setupViews() {
		replaceIndex = 0;
		getView().findViewById(video.tools.easysubtitles.R.id.bSubEditApply).setOnClickListener(new ReplaceApplyListener(this));
	}

}
