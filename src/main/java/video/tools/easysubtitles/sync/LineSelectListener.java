/*
 * When the list position changes, narrows the selection to that single line and reloads the modify
 * fragment's fields from it.
 */
package video.tools.easysubtitles.sync;

import video.tools.easysubtitles.files.PositionListener;

class LineSelectListener implements PositionListener {

	final ModifyLineFragment fragment;
	
	LineSelectListener(ModifyLineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPositionChanged(int position) {
		fragment.host.getListModel().setRange(position, position);
		fragment.loadLine();
	}

};
