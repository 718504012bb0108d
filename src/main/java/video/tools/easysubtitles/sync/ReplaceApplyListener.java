/*
 * Reads the search text and the replacement text, and runs a ReplaceTextCommand against the
 * fragment's host when both are present.
 */
package video.tools.easysubtitles.sync;

import android.view.View;
import android.widget.EditText;

import video.tools.easysubtitles.R;
import video.tools.easysubtitles.command.ReplaceTextCommand;

class ReplaceApplyListener implements View.OnClickListener {

	final ReplaceFragment fragment;
	
	ReplaceApplyListener(ReplaceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		String text = ((EditText)fragment.getView().findViewById(R.id.eReplace)).getText().toString();
		String newText = ((EditText)fragment.getView().findViewById(R.id.eReplaceBy)).getText().toString();
		// If either field is empty nothing happens, so an empty replacement cannot be applied from
		// here.
		if (text.length() > 0 && newText.length() > 0) {
			new ReplaceTextCommand().setup(text, newText).execute(fragment.host);
		}
	}
	
}
