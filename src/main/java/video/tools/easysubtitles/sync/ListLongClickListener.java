package video.tools.easysubtitles.sync;

import android.view.View;
import android.widget.AdapterView;

/**
 * Long press selects the pressed line and opens its dialog. Returning true consumes the event, so no item click
 * follows.
 */
class ListLongClickListener implements AdapterView.OnItemLongClickListener {

	final SubtitleDetailFragment owner;
	
	ListLongClickListener(SubtitleDetailFragment owner) {
		this.owner = owner;
	}

	public boolean onItemLongClick(AdapterView<?> adapter, View item,
			int position, long id) {
		owner.showLineDialog(position);
		return true;
	}

};
