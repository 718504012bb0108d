/*
 * Prefills the start and end time fields from the host's playback position, with the end 2000 ms
 * after the start. When the apply button is pressed, it joins the fields back into "h:m:s,ms"
 * strings and runs an AddLineCommand against the host.
 */
package video.tools.easysubtitles.sync;

import android.widget.EditText;

import video.tools.easysubtitles.command.AddLineCommand;

public class AddSubtitleFragment extends SubEditBaseFragment {

	@Override
	protected int getLayoutId() {
		return video.tools.easysubtitles.R.layout.editadd_fragment;
	}

	/**
	 * Splits the position by repeated division and subtraction. For example, 3 725 450 ms gives 1
	 * hour, leaving 125 450; that gives 2 minutes, leaving 5 450; that gives 5 seconds and 450 ms.
	 * The fields get unpadded numbers ("1", "2", "5", "450").
	 */
	@Override
	protected void setupViews() {
		// Without a host or time provider the fields keep their layout defaults, but the apply
		// button below is still wired.
		if (host != null && host.getTimeProvider() != null) {
			long current = host.getTimeProvider().getTimeMillis();
			// Taking the example above, the end of 3 727 450 ms becomes 1:2:7,450.
			long currentE = current + 2000;

			((EditText) getView().findViewById(
					video.tools.easysubtitles.R.id.etSubItem_sh))
					.setText(String.valueOf((int) (current / (3600000))));
			current = current
					- (int) (current / (3600000)) * (60 * 60 * 1000);
			((EditText) getView().findViewById(
					video.tools.easysubtitles.R.id.etSubItem_smin))
					.setText(String.valueOf((int) (current / (60000))));
			current = current - (int) (current / (60000)) * (60 * 1000);
			((EditText) getView().findViewById(
					video.tools.easysubtitles.R.id.etSubItem_ssec))
					.setText(String.valueOf((int) (current / (1000))));
			current = current - (int) (current / (1000)) * (1000);
			((EditText) getView().findViewById(
					video.tools.easysubtitles.R.id.etSubItem_sms))
					.setText(String.valueOf((int) (current)));

			((EditText) getView().findViewById(
					video.tools.easysubtitles.R.id.etSubItem_eh))
					.setText(String.valueOf((int) (currentE / (3600000))));
			currentE = currentE
					- (int) (currentE / (3600000)) * (60 * 60 * 1000);
			((EditText) getView().findViewById(
					video.tools.easysubtitles.R.id.etSubItem_emin))
					.setText(String.valueOf((int) (currentE / (60000))));
			currentE = currentE - (int) (currentE / (60000)) * (60 * 1000);
			((EditText) getView().findViewById(
					video.tools.easysubtitles.R.id.etSubItem_esec))
					.setText(String.valueOf((int) (currentE / (1000))));
			currentE = currentE - (int) (currentE / (1000)) * (1000);
			((EditText) getView().findViewById(
					video.tools.easysubtitles.R.id.etSubItem_ems))
					.setText(String.valueOf((int) (currentE)));

		}
		getView().findViewById(video.tools.easysubtitles.R.id.bSubEditApply)
				.setOnClickListener(new ApplyClickListener(this));
	}

	/**
	 * Called by ApplyClickListener. The field texts are not checked here; they are passed to the
	 * command exactly as typed, including any empty field.
	 */
	final void applyNewLine() {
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

		// The command gets the host, so the new line goes into the host's subtitles.
		new AddLineCommand().setup(text, startTime, endTime).execute(host);
	}

};
