/*
 * Rescales subtitle timing between two anchor lines. The user types new start times for a first
 * line and a last line, and ScaleTimingCommand runs on host with those two lines and the two times
 * in milliseconds. The anchors default to the document's first and last lines. When at least two
 * lines are selected, a dialog lets SmartSyncSelectListener narrow the anchors to the selection
 * and refill the fields. fillFields must run after startLine and endLine are set, and
 * applySmartSync reads back whatever the fields hold at that moment.
 */
package video.tools.easysubtitles.sync;

import android.app.AlertDialog;
import android.widget.Button;
import android.widget.EditText;

import video.tools.easysubtitles.R;
import video.tools.easysubtitles.command.ScaleTimingCommand;
import video.tools.easysubtitles.subtitle.SubtitleLine;

public class EditSmartSyncFragment extends SubEditBaseFragment {
	
	int startLine;
	int endLine;

	@Override
	protected int getLayoutId() {
		return R.layout.editsmartsync_fragment;
	}

	@Override
	protected void setupViews() {
		// With no document or no lines, no fields are filled and the Apply button is never wired.
		if (subtitleDocument == null || subtitleDocument.size() == 0)
			return;
		
		startLine = 0;
		// This is the last line's index, so a one-line document makes both anchors 0.
		endLine = subtitleDocument.getLines().size()-1;
		
		fillFields();
		
		Button apply = (Button) getView().findViewById(R.id.bSubEditApply);
        apply.setOnClickListener(new SmartSyncApplyListener(this));

		if (subtitleManager.getSelectionEnd() - subtitleManager.getSelectedIndex() >= 1) // We have at least 2 lines selected 
		{
			CharSequence[] items = new CharSequence[] { getString(R.string.LinesAll), getString(R.string.LinesSelected) };
			final AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(getString(R.string.MsgTextEditSyncSelection));
			builder.setItems(items, new SmartSyncSelectListener(this));
	        final AlertDialog alert = builder.create();
	        alert.show();
		}
	}

	/**
	 * Splits each start time on its first two colons and then on the comma, so "00:01:02,500"
	 * fills in 00, 01, 02 and 500. Text missing a separator makes subSequence throw.
	 */
	protected void fillFields() {
		{
			String time1 = subtitleDocument.getLine(startLine).getStartText();
			int pos = time1.indexOf(":");
			((EditText) getView().findViewById(R.id.etSubSmartSync_fh)).setText(time1.subSequence(0, pos));
			time1 = time1.substring(pos+1, time1.length());
			pos = time1.indexOf(":");
			((EditText) getView().findViewById(R.id.etSubSmartSync_fmin)).setText(time1.subSequence(0, pos));
			time1 = time1.substring(pos+1, time1.length());
			pos = time1.indexOf(",");
			((EditText) getView().findViewById(R.id.etSubSmartSync_fsec)).setText(time1.subSequence(0, pos));
			time1 = time1.substring(pos+1, time1.length());
			((EditText) getView().findViewById(R.id.etSubSmartSync_fms)).setText(time1);
		}
		
		{		
			// Uses the last line's start time, not its end time.
			String time2 = subtitleDocument.getLine(endLine).getStartText();
			int pos = time2.indexOf(":");
			((EditText) getView().findViewById(R.id.etSubSmartSync_lh)).setText(time2.subSequence(0, pos));
			time2 = time2.substring(pos+1, time2.length());
			pos = time2.indexOf(":");
			((EditText) getView().findViewById(R.id.etSubSmartSync_lmin)).setText(time2.subSequence(0, pos));
			time2 = time2.substring(pos+1, time2.length());
			pos = time2.indexOf(",");
			((EditText) getView().findViewById(R.id.etSubSmartSync_lsec)).setText(time2.subSequence(0, pos));
			time2 = time2.substring(pos+1, time2.length());
			((EditText) getView().findViewById(R.id.etSubSmartSync_lms)).setText(time2);
		}
	}

	final void applySmartSync() {
		String time1 = 
				((EditText) getView().findViewById(R.id.etSubSmartSync_fh)).getText().toString()
				+ ":" + ((EditText) getView().findViewById(R.id.etSubSmartSync_fmin)).getText().toString()
				+ ":" + ((EditText) getView().findViewById(R.id.etSubSmartSync_fsec)).getText().toString()
				+ "," + ((EditText) getView().findViewById(R.id.etSubSmartSync_fms)).getText().toString();
		String time2 = 
				((EditText) getView().findViewById(R.id.etSubSmartSync_lh)).getText().toString()
				+ ":" + ((EditText) getView().findViewById(R.id.etSubSmartSync_lmin)).getText().toString()
				+ ":" + ((EditText) getView().findViewById(R.id.etSubSmartSync_lsec)).getText().toString()
				+ "," + ((EditText) getView().findViewById(R.id.etSubSmartSync_lms)).getText().toString();
		// A throwaway SubtitleLine converts both texts to milliseconds. The second text is the
		// last line's new start time, read back through getEndMillis.
		SubtitleLine timing = new SubtitleLine("", time1, time2);
		
		new ScaleTimingCommand().setup(startLine, endLine, timing.getStartMillis(), timing.getEndMillis()).execute(host);
	}
}
