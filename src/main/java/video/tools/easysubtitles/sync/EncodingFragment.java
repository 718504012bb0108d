/*
 * Fills a spinner with the available encodings and preselects the document's current encoding.
 * When the user picks a different one, it stores the new index on the document and asks the host
 * to reload the file. The spinner position and the document's encoding share one index, the
 * position in Encodings.getEncodings().
 */
package video.tools.easysubtitles.sync;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.List;

import video.tools.easysubtitles.files.Encodings;

public class EncodingFragment extends SubEditBaseFragment {

	/**
	 * -1 until the first selection callback arrives; that first call only records the current
	 * encoding.
	 */
	int lastSelection = -1;

	@Override
	protected int getLayoutId() {
		return video.tools.easysubtitles.R.layout.editencoding_fragment;
	}

	@Override
	protected void setupViews() {
		if (subtitleDocument != null) {
			Spinner spinner = (Spinner) getView().findViewById(
					video.tools.easysubtitles.R.id.spChooseEncoding);
			List<String> contents = Encodings.getEncodings();
			ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
					this.context, android.R.layout.simple_spinner_item, contents);
			spinnerArrayAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner.setAdapter(spinnerArrayAdapter);
			// The encoding value is used directly as a spinner position.
			spinner.setSelection(subtitleDocument.getEncoding());
			spinner.setOnItemSelectedListener(new EncodingSelectListener(this));
		}
	}
	
	void selectEncoding(int position) {
		// The first callback is treated as the initial selection, so it causes no reload.
		if (lastSelection==-1) {
			lastSelection = subtitleDocument.getEncoding();	
		} else {
			// Picking the encoding already in use does nothing, which avoids a reload.
			if (position != subtitleDocument.getEncoding()) {
				subtitleDocument.setEncoding(position);
				this.host.reloadFile();
			}
		}		
	}

}
