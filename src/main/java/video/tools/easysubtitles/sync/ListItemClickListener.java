package video.tools.easysubtitles.sync;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap selects the tapped line, or hands it to the list's position listener.
 */
class ListItemClickListener implements AdapterView.OnItemClickListener {

	final SubtitleDetailFragment owner;
	
	ListItemClickListener(SubtitleDetailFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		owner.selectLine(position);
	}

};
