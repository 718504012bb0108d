/*
 * Asks for a time at which to split a subtitle file in two. show builds the dialog, and once the
 * dialog is shown, fillFields prefills hours, minutes, seconds and milliseconds with half of the
 * last line's end time. showProgress hands the work to SplitConfirmAction under a ProgressRunner.
 * SplitConfirmAction reads the same fields back through the package-visible dialog and subtitles
 * fields and writes the two parts.
 */
package video.tools.easysubtitles.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;

import com.common.lib.tasks.ProgressRunner;

import video.tools.easysubtitles.R;
import video.tools.easysubtitles.subtitle.SubtitleLine;
import video.tools.easysubtitles.subtitle.SubtitleObject;

public class SplitDialog {
    Context context;
    private Activity activity;
    private SplitCallback callback;
    SubtitleObject subtitles;
    Dialog dialog;
    

    public SplitDialog(SubtitleObject subtitles, Activity activity, SplitCallback callback) {
	this.context = activity;
	this.activity = activity;
	this.callback = callback;
	this.subtitles = subtitles;
    }
      
    public void show() {
	// An empty file cannot be split, and fillFields needs a last line, so nothing is shown.
	if(subtitles.size() == 0) return;
	
	AlertDialog.Builder alert = new AlertDialog.Builder(activity);
	alert.setTitle(context.getString(R.string.FileSplit));
	LayoutInflater inflater = activity.getLayoutInflater();
	alert.setView(inflater.inflate(R.layout.file_split, null));
	alert.setPositiveButton(context.getString(R.string.OK), new SplitOkListener(this));
	alert.setNegativeButton(context.getString(R.string.Cancel), new SplitCancelListener(this));
	// at this point there should be a configured AlertDialog
	dialog = alert.create();
	//before showing the dialog, set default values for fields
	dialog.setOnShowListener(new SplitShowListener(this));
	dialog.show();
    }

	/**
	 * The end text is cut at the first colon, the next colon and then the comma, so it must be in
	 * h:m:s,ms form. For example, 00:45:00,000 fills the fields with 00, 45, 00 and 000. If a
	 * separator is missing, indexOf returns -1 and subSequence throws.
	 */
	final void fillFields() {
		//start from the timing of the last line
		SubtitleLine lastLine = subtitles.getLine(subtitles.size() - 1);
		// The copy takes the last line's start and end, but only its end is used. After halving,
		// the default is half of the last end time, not the midpoint between start and end.
		SubtitleLine midPoint = new SubtitleLine("", lastLine.getStartText(), lastLine.getEndText());
		//adjust to a half of the total active time
		midPoint.setEndMillis(midPoint.getEndMillis()/2);
		//split it into the relevant text boxes
		EditText etHour = (EditText)dialog.findViewById(R.id.etSplitTime_fh);
		String timeText = midPoint.getEndText();
		int colonIndex = timeText.indexOf(":");
		etHour.setText(timeText.subSequence(0, colonIndex));
		timeText = timeText.substring(colonIndex+1, timeText.length());
		colonIndex = timeText.indexOf(":");
		EditText etMinute = (EditText)dialog.findViewById(R.id.etSplitTime_fmin);
		etMinute.setText(timeText.subSequence(0, colonIndex));
		timeText = timeText.substring(colonIndex+1, timeText.length());
		colonIndex = timeText.indexOf(",");
		EditText etSecond = (EditText)dialog.findViewById(R.id.etSplitTime_fsec);
		etSecond.setText(timeText.subSequence(0, colonIndex));
		timeText = timeText.substring(colonIndex+1, timeText.length());
		EditText etMillis = (EditText)dialog.findViewById(R.id.etSplitTime_fms);
		etMillis.setText(timeText);
	}

	/**
	 * Runs SplitConfirmAction with the processing title and wait message. The task reads the time
	 * fields from dialog, so dialog must still be the split dialog.
	 */
	final void showProgress() {
    	ProgressRunner processingProgress = new ProgressRunner(activity);
		processingProgress.setTask(new SplitConfirmAction(this));
		processingProgress.setTitle(context.getString(R.string.MsgProcessing));
		processingProgress.setMessage(context.getString(R.string.MsgWait));
		processingProgress.start();
	}
}
