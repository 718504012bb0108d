/*
 * Passes each selected spinner position to the encoding fragment's selectEncoding. A cleared
 * selection is ignored.
 */
package video.tools.easysubtitles.sync;

import android.view.View;
import android.widget.AdapterView;

class EncodingSelectListener implements AdapterView.OnItemSelectedListener {

	final EncodingFragment owner;
	
	EncodingSelectListener(EncodingFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parentView, View selectedItemView,
			int position, long id) {
		owner.selectEncoding(position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parentView) {}

};
