/*
 * Shifts subtitle timing by an offset typed as hours, minutes, seconds and milliseconds. The Apply
 * button first settles which lines are affected. With no selection it shifts everything at once;
 * otherwise ShiftLinesDialogListener sets shiftMode from the user's choice and calls applyShift.
 * applyShift passes the current selection bounds together with shiftMode and plusMode to
 * MoveLinesCommand, which is executed on host.
 */
package video.tools.easysubtitles.sync;

import android.app.AlertDialog;
import android.widget.Button;
import android.widget.EditText;

import video.tools.easysubtitles.R;
import video.tools.easysubtitles.command.MoveLinesCommand;

public class EditShiftFragment extends SubEditBaseFragment {
	
	/**
	 * Direction of the shift handed to MoveLinesCommand; toggleSign flips it and relabels the
	 * button to match.
	 */
	boolean plusMode = true;
	
	// 7 = all lines, 0 = selected lines, -1 = lines before, 1 = lines after
	int shiftMode = 0;

	@Override
	protected int getLayoutId() {
		return R.layout.editshift_fragment;
	}

	@Override
	protected void setupViews() {
		Button plusMinus = (Button) getView().findViewById(R.id.bSubEditPlusMinus);
		plusMinus.setOnClickListener(new SignToggleClickListener(this));

		Button select = (Button) getView().findViewById(R.id.bSubEditApply);
		select.setOnClickListener(new ShiftSelectClickListener(this));
	}

	final void toggleSign() {
		Button toggle = (Button) getView().findViewById(R.id.bSubEditPlusMinus);
		plusMode = !plusMode;
		if (plusMode) {
			toggle.setText(R.string.EditSyncPlus);
		} else {
			toggle.setText(R.string.EditSyncMinus);
		}
	}

	final void showLinesDialog() {
		// -1 means nothing is selected, so all lines are shifted without asking.
		if (subtitleManager.getSelectedIndex() == -1) {
			shiftMode = 7;
			applyShift();
		} else {
			CharSequence[] items = new CharSequence[] { getString(R.string.LinesAll), getString(R.string.LinesSelected), 
					getString(R.string.LinesBefore), getString(R.string.LinesAfter), getString(R.string.Cancel) };
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(getString(R.string.MsgTextEditSyncSelection));
			builder.setItems(items, new ShiftLinesDialogListener(this));
	        AlertDialog alert = builder.create();
	        alert.show();
		}
	}

	final void applyShift() {
		shiftSubtitles(subtitleManager.getSelectedIndex(), subtitleManager.getSelectionEnd(), shiftMode);
	}

	/**
	 * An empty field counts as 0, so min "1" and sec "30" with the other fields blank give 0, 1,
	 * 30, 0. Non-numeric text makes Integer.valueOf throw NumberFormatException.
	 */
	private void shiftSubtitles(int fromLine, int toLine, int mode) {
		String sH = ((EditText) getView().findViewById(R.id.etSubEditSync_h)).getText().toString();
		if (sH.isEmpty()) sH = "0";
		int h = Integer.valueOf(sH);
		
		String sMin = ((EditText) getView().findViewById(R.id.etSubEditSync_min)).getText().toString();
		if (sMin.isEmpty()) sMin = "0";
		int min = Integer.valueOf(sMin);
		
		String sSec = ((EditText) getView().findViewById(R.id.etSubEditSync_sec)).getText().toString();
		if (sSec.isEmpty()) sSec = "0";
		int sec = Integer.valueOf(sSec);
		
		String sMs = ((EditText) getView().findViewById(R.id.etSubEditSync_ms)).getText().toString();
		if (sMs.isEmpty()) sMs = "0";
		int ms = Integer.valueOf(sMs);
		
		new MoveLinesCommand().setup(fromLine, toLine, mode, plusMode, h, min, sec, ms).execute(host);
	}
}
