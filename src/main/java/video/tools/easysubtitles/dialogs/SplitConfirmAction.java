/*
 * Background task behind the subtitle split. It reads the split time from SplitDialog's four
 * fields and copies every line starting at or after that time into a second file, with the rest
 * going to the first. It then rescales the second file's timings, saves both parts, dismisses the
 * dialog and records both part files in the subtitle history.
 */
package video.tools.easysubtitles.dialogs;

import android.widget.EditText;

import com.common.lib.tasks.BackgroundTask;

import video.tools.easysubtitles.R;
import video.tools.easysubtitles.subtitle.SubtitleHistory;
import video.tools.easysubtitles.subtitle.SubtitleLine;
import video.tools.easysubtitles.subtitle.SubtitleObject;

class SplitConfirmAction implements BackgroundTask {
	final SplitDialog owner;
	
	SplitConfirmAction(SplitDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void doInBackground() {
		// The time text is built as hours:minutes:seconds,millis, the same form
		// SplitDialog.fillFields splits apart.
		String timeText = "";
		EditText etField = (EditText)owner.dialog.findViewById(R.id.etSplitTime_fh);
		timeText+= etField.getText().toString() + ":";
		etField = (EditText)owner.dialog.findViewById(R.id.etSplitTime_fmin);
		timeText+= etField.getText().toString() + ":";
		etField = (EditText)owner.dialog.findViewById(R.id.etSplitTime_fsec);
		timeText+= etField.getText().toString() + ",";
		etField = (EditText)owner.dialog.findViewById(R.id.etSplitTime_fms);
		timeText+= etField.getText().toString();
		
		String originalPath = owner.subtitles.getPath();
		
		//figure out split point
		SubtitleLine splitPoint = new SubtitleLine("", timeText, timeText);
		long splitMillis = splitPoint.getEndMillis();
		
		//build two new subtitle objects
		SubtitleObject parts[] = new SubtitleObject[2];
		// Part names are appended to the full original path. For example, /m/film.srt gives
		// /m/film.srtpart1.srt and /m/film.srtpart2.srt.
		parts[0] = SubtitleObject.create(originalPath + "part1.srt", owner.context);
		parts[1] = SubtitleObject.create(originalPath + "part2.srt", owner.context);
		
		//copy over the first and second halves
		for(int i=0; i<owner.subtitles.size(); i++) {
			int fileIndex = 0;
			SubtitleLine line = owner.subtitles.getLine(i);
			
			// Lines are assigned by start time alone. A line that starts before the split but ends
			// after it stays whole in part one, and a line starting exactly at the split goes to
			// part two.
			if(line.getStartMillis() >= splitMillis) {
				fileIndex = 1;
			}
			parts[fileIndex].addLine(new SubtitleLine(line.getText(), line.getStartText(), line.getEndText()));
		}
		
		
		
		//set timing to be relative to the split points
		if (parts[1].size() > 0)
			parts[1].rescaleRange(0, parts[1].getLines().size()-1, -(splitMillis - parts[1].getLine(0).getStartMillis()), 1);
		
		// Both parts are saved even if one of them is empty. The original file is only read here
		// and is not changed.
		parts[0].save();
		parts[1].save();
		
		owner.dialog.dismiss();
		
		// Both new part files are added to the history.
		SubtitleHistory.addEntry(owner.context, parts[1].getPath());
		SubtitleHistory.addEntry(owner.context, parts[0].getPath());
	}

	@Override
	public void onFinished() {}

	@Override
	public int getStatus() {
		return 0;
	}

}
