/*
 * Registers itself as the list model's position listener. Each tapped position widens a min..max
 * range, which is pushed to the list model as the selection.
 */
package video.tools.easysubtitles.sync;


import video.tools.easysubtitles.files.PositionListener;

public class MultiSelectFragment extends SubEditBaseFragment implements
		PositionListener {

	/**
	 * Both bounds are -1 until the first tap after setup or reset.
	 */
	int minIndex;
	int maxIndex;

	/**
	 * Example: taps on 5, then 2, then 8 give 5..5, then 2..5, then 2..8. A later tap on 3 lies
	 * inside the range and leaves it at 2..8.
	 */
	public void onPositionChanged(int position) {

		if (minIndex == -1) {
			minIndex = position;
			maxIndex = position;
		} else if (position < minIndex) {
			minIndex = position;
		} else if (position > maxIndex) {
			maxIndex = position;
		}
		subtitleManager.setRange(minIndex, maxIndex);
	}

	@Override
	protected int getLayoutId() {
		return video.tools.easysubtitles.R.layout.editmultiselect_fragment;
	}

	@Override
	protected void setupViews() {
		if (subtitleManager != null) {
			minIndex = -1;
			maxIndex = -1;
			getView().findViewById(video.tools.easysubtitles.R.id.bSubEditCancel)
					.setOnClickListener(new MultiSelectCancelListener(this));
			getView().findViewById(video.tools.easysubtitles.R.id.bMultiSelectReset)
					.setOnClickListener(new MultiSelectResetListener(this));
			// Refreshes the list before listening so the range starts from a fresh list state.
			subtitleManager.refresh();
			subtitleManager.setPositionListener(this);
		}
	}

}
