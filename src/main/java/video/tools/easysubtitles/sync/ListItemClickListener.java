package video.tools.easysubtitles.sync;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap extends the current selection to the tapped line instead of replacing it.
 */
class ListItemClickListener implements AdapterView.OnItemClickListener {

	final SubtitleDetailFragment owner;
	
	ListItemClickListener(SubtitleDetailFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		owner.extendSelection(position);
	}

};
