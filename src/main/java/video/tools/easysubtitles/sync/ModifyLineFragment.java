/*
 * Loads the selected line's text and its start and end times into edit fields, splitting each time
 * at its separators. On save, it rebuilds "h:m:s,ms" strings and runs a ChangeLineCommand for that
 * line index. The fragment registers a LineSelectListener, so picking another line in the list
 * reloads the fields.
 */
package video.tools.easysubtitles.sync;

import android.widget.EditText;

import video.tools.easysubtitles.command.ChangeLineCommand;
import video.tools.easysubtitles.subtitle.SubtitleLine;

public class ModifyLineFragment extends SubEditBaseFragment {

	/**
	 * Index of the line being edited; -1 means none, and saveLine then does nothing.
	 */
	int selectedLine;

	@Override
	protected int getLayoutId() {
		return video.tools.easysubtitles.R.layout.editmodifyline_fragment;

	}

	@Override
	protected void setupViews() {
		if (host != null) {
			// loadLine overwrites this with the list model's selected index.
			selectedLine = -1;

			getView().findViewById(
					video.tools.easysubtitles.R.id.bSubEditModify)
					.setOnClickListener(new ModifyClickListener(this));

			host.getListModel().setPositionListener(new LineSelectListener(this));

			loadLine();
		}
	}

	final void loadLine() {
		// A negative selected index leaves the fields as they are.
		selectedLine = host.getListModel().getSelectedIndex();
		if (selectedLine >= 0) {
			SubtitleLine line = host.getSubtitles().getLine(selectedLine);
			((EditText) getView().findViewById(video.tools.easysubtitles.R.id.etSubItemText))
					.setText(line.getText());
			// Example: "00:01:23,456" splits at the colon at index 2 into "00", then "01:23,456"
			// gives "01", then the comma in "23,456" gives "23", and "456" remains. The text must
			// contain two colons and then a comma; otherwise indexOf gives -1 and subSequence
			// throws.
			String timeText = line.getStartText();
			int pos = timeText.indexOf(":");
			((EditText) getView().findViewById(video.tools.easysubtitles.R.id.etSubItem_sh))
					.setText(timeText.subSequence(0, pos));
			timeText = timeText.substring(pos + 1, timeText.length());
			pos = timeText.indexOf(":");
			((EditText) getView().findViewById(video.tools.easysubtitles.R.id.etSubItem_smin))
					.setText(timeText.subSequence(0, pos));
			timeText = timeText.substring(pos + 1, timeText.length());
			pos = timeText.indexOf(",");
			((EditText) getView().findViewById(video.tools.easysubtitles.R.id.etSubItem_ssec))
					.setText(timeText.subSequence(0, pos));
			timeText = timeText.substring(pos + 1, timeText.length());
			((EditText) getView().findViewById(video.tools.easysubtitles.R.id.etSubItem_sms))
					.setText(timeText);

			// The end time is split the same way.
			timeText = line.getEndText();
			pos = timeText.indexOf(":");
			((EditText) getView().findViewById(video.tools.easysubtitles.R.id.etSubItem_eh))
					.setText(timeText.subSequence(0, pos));
			timeText = timeText.substring(pos + 1, timeText.length());
			pos = timeText.indexOf(":");
			((EditText) getView().findViewById(video.tools.easysubtitles.R.id.etSubItem_emin))
					.setText(timeText.subSequence(0, pos));
			timeText = timeText.substring(pos + 1, timeText.length());
			pos = timeText.indexOf(",");
			((EditText) getView().findViewById(video.tools.easysubtitles.R.id.etSubItem_esec))
					.setText(timeText.subSequence(0, pos));
			timeText = timeText.substring(pos + 1, timeText.length());
			((EditText) getView().findViewById(video.tools.easysubtitles.R.id.etSubItem_ems))
					.setText(timeText);
		}
	}

	/**
	 * The fields are not checked here; the rebuilt strings go to the command as typed.
	 */
	final void saveLine() {

		if (selectedLine >= 0) {

			String text = ((EditText) getView().findViewById(
					video.tools.easysubtitles.R.id.etSubItemText)).getText()
					.toString();
			String startTime = ((EditText) getView().findViewById(
					video.tools.easysubtitles.R.id.etSubItem_sh)).getText()
					.toString()
					+ ":"
					+ ((EditText) getView().findViewById(
							video.tools.easysubtitles.R.id.etSubItem_smin))
							.getText().toString()
					+ ":"
					+ ((EditText) getView().findViewById(
							video.tools.easysubtitles.R.id.etSubItem_ssec))
							.getText().toString()
					+ ","
					+ ((EditText) getView().findViewById(
							video.tools.easysubtitles.R.id.etSubItem_sms))
							.getText().toString();
			String endTime = ((EditText) getView().findViewById(
					video.tools.easysubtitles.R.id.etSubItem_eh)).getText()
					.toString()
					+ ":"
					+ ((EditText) getView().findViewById(
							video.tools.easysubtitles.R.id.etSubItem_emin))
							.getText().toString()
					+ ":"
					+ ((EditText) getView().findViewById(
							video.tools.easysubtitles.R.id.etSubItem_esec))
							.getText().toString()
					+ ","
					+ ((EditText) getView().findViewById(
							video.tools.easysubtitles.R.id.etSubItem_ems))
							.getText().toString();

			// The index recorded by the last loadLine decides which line is changed.
			new ChangeLineCommand().setup(selectedLine, text, startTime, endTime)
					.execute(host);
		}

	}

}
