/*
 * Edit dialog for a single subtitle line. show captures the line and its index and opens the
 * subtitleedit_item layout. ItemShowListener then fills the text field and the start and end time
 * parts, and the buttons lead to save, delete or a plain dismissal. save reassembles both times as
 * h:m:s,ms text and applies them to the host through ChangeLineCommand. delete selects the index
 * in the host's list model and runs DeleteLinesCommand.
 */
package video.tools.easysubtitles.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.widget.EditText;

import video.tools.easysubtitles.R;
import video.tools.easysubtitles.command.ChangeLineCommand;
import video.tools.easysubtitles.command.DeleteLinesCommand;
import video.tools.easysubtitles.subtitle.SubtitleHost;
import video.tools.easysubtitles.subtitle.SubtitleLine;
import video.tools.easysubtitles.subtitle.SubtitleObject;

public class SubtitleItemDialog {	
    private Activity activity;
    private Dialog dialog;
    private SubtitleObject subtitles;
    private SubtitleHost host;
    private SubtitleLine item;
    private int index;
    
    
    /**
     * Only the activity and host are fixed here. The subtitles, line and index come from each show
     * call, so one instance can edit different lines in turn.
     */
    public SubtitleItemDialog(Activity activity, SubtitleHost host) {
	this.activity = activity;
	this.host = host;
    }
    
    /**
     * The index and line are captured here. Delete acts on this index; save finds the line again
     * after sorting.
     */
    public void show(SubtitleObject subtitles, int index) {
	this.index = index;
	this.subtitles = subtitles;
	item = subtitles.getLine(index);
	
	//set dialog configuration
	AlertDialog.Builder alert = new AlertDialog.Builder(activity);
	alert.setTitle(activity.getString(R.string.MsgEditItem));
	LayoutInflater inflater = activity.getLayoutInflater();
	alert.setView(inflater.inflate(R.layout.subtitleedit_item, null));
	alert.setPositiveButton(activity.getString(R.string.OK), new ItemSaveListener(this));
	alert.setNeutralButton(activity.getString(R.string.Delete), new ItemDeleteListener(this));
	alert.setNegativeButton(activity.getString(R.string.Cancel), new ItemCancelListener(this));
	// at this point there should be a configured AlertDialog
	dialog = alert.create();
	//before showing the dialog, set default values for fields
	dialog.setOnShowListener(new ItemShowListener(this));
	dialog.show();
    }

	/**
	 * Fills the content field and then splits each time text into four fields. Each time is cut at
	 * the first colon, the next colon and then the comma, so 00:01:02,500 gives 00, 01, 02 and
	 * 500. Text without these separators makes indexOf return -1, and subSequence then throws.
	 */
	final void fillFields() {
		EditText etContent = (EditText)dialog.findViewById(R.id.etSubItemText);
		etContent.setText(item.getText());
		
		EditText etTime = (EditText)dialog.findViewById(R.id.etSubItem_sh);
		
		//elementary parsing
		String timeText = item.getStartText();
		int colonIndex = timeText.indexOf(":");
		etTime.setText(timeText.subSequence(0, colonIndex));
		timeText = timeText.substring(colonIndex+1, timeText.length());
		colonIndex = timeText.indexOf(":");
		etTime = (EditText)dialog.findViewById(R.id.etSubItem_smin);
		etTime.setText(timeText.subSequence(0, colonIndex));
		timeText = timeText.substring(colonIndex+1, timeText.length());
		colonIndex = timeText.indexOf(",");
		etTime = (EditText)dialog.findViewById(R.id.etSubItem_ssec);
		etTime.setText(timeText.subSequence(0, colonIndex));
		timeText = timeText.substring(colonIndex+1, timeText.length());
		etTime = (EditText)dialog.findViewById(R.id.etSubItem_sms);
		etTime.setText(timeText);
		
		// The end time is split the same way into the e-prefixed fields.
		etTime = (EditText)dialog.findViewById(R.id.etSubItem_eh);
		timeText = item.getEndText();
		colonIndex = timeText.indexOf(":");
		etTime.setText(timeText.subSequence(0, colonIndex));
		timeText = timeText.substring(colonIndex+1, timeText.length());
		colonIndex = timeText.indexOf(":");
		etTime = (EditText)dialog.findViewById(R.id.etSubItem_emin);
		etTime.setText(timeText.subSequence(0, colonIndex));
		timeText = timeText.substring(colonIndex+1, timeText.length());
		colonIndex = timeText.indexOf(",");
		etTime = (EditText)dialog.findViewById(R.id.etSubItem_esec);
		etTime.setText(timeText.subSequence(0, colonIndex));
		timeText = timeText.substring(colonIndex+1, timeText.length());
		etTime = (EditText)dialog.findViewById(R.id.etSubItem_ems);
		etTime.setText(timeText);
	}

	/**
	 * The fields are joined back with the same separators, so entries 0, 1, 2 and 500 become
	 * 0:1:2,500. The entered values are not checked here.
	 */
	final void save() {
    	EditText etContent = (EditText)dialog.findViewById(R.id.etSubItemText);
    	String content = etContent.getText().toString();
    	//assemble start point
    	EditText etField = (EditText)dialog.findViewById(R.id.etSubItem_sh);
    	String startText = etField.getText().toString() + ":";
    	etField = (EditText)dialog.findViewById(R.id.etSubItem_smin);
    	startText+= etField.getText().toString() + ":";
    	etField = (EditText)dialog.findViewById(R.id.etSubItem_ssec);
    	startText+= etField.getText().toString() + ",";
    	etField = (EditText)dialog.findViewById(R.id.etSubItem_sms);
    	startText+= etField.getText().toString();
    	
    	//assemble end point
    	etField = (EditText)dialog.findViewById(R.id.etSubItem_eh);
    	String endText = etField.getText().toString() + ":";
    	etField = (EditText)dialog.findViewById(R.id.etSubItem_emin);
    	endText+= etField.getText().toString() + ":";
    	etField = (EditText)dialog.findViewById(R.id.etSubItem_esec);
    	endText+= etField.getText().toString() + ",";
    	etField = (EditText)dialog.findViewById(R.id.etSubItem_ems);
    	endText+= etField.getText().toString();
    	
    	// Sorting comes first so that the index given to ChangeLineCommand matches the sorted
    	// order. If item is no longer in the list, indexOf gives -1.
    	subtitles.sortLines();
    	new ChangeLineCommand().setup(subtitles.getLines().indexOf(item), content, startText, endText).execute(host);
    	
	}
	
	/**
	 * DeleteLinesCommand receives only the host, so the line to delete is selected beforehand as
	 * the one-line range index to index in the host's list model. The dialog is dismissed first,
	 * because this is reached from the neutral button without a dismiss in the listener.
	 */
	final void delete() {
		dialog.dismiss();
		host.getListModel().setRange(index, index);
		new DeleteLinesCommand().execute(host);
	}
}
