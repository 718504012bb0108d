package video.tools.easysubtitles.dialogs;

import android.app.Activity;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import video.tools.easysubtitles.R;
import video.tools.easysubtitles.subtitle.SubtitleHistory;
import video.tools.easysubtitles.subtitle.SubtitleLine;
import video.tools.easysubtitles.subtitle.SubtitleObject;

/**
 * Merges two subtitle files into a new SRT file beside the first one, named like the split
 * parts: /x/a.srt gives /x/a.srtmerged.srt. Both files are read from disk, so unsaved edits of
 * the given subtitle are not merged.
 */
public class MergeDialog {
	private Activity activity;
	private MergeCallback callback;
	private SubtitleObject subtitle;
	String firstPath;
	
	/**
	 * With a null subtitle the first file is picked too.
	 */
	public MergeDialog(Activity activity, SubtitleObject subtitle, MergeCallback callback) {
		this.activity = activity;
		this.subtitle = subtitle;
		this.callback = callback;
	}
	
	public void show() {
		if (subtitle == null) {
			FileChooserDialog chooser = new FileChooserDialog(activity, new MergeFirstPickListener(this));
			chooser.setTitle(activity.getString(R.string.FileMerge));
			chooser.show();
		} else {
			onFirstPicked(subtitle.getPath());
		}
	}
	
	final void onFirstPicked(String path) {
		if (!SubtitleObject.isSubtitleFile(path)) {
			showFailure();
			return;
		}
		firstPath = path;
		FileChooserDialog chooser = new FileChooserDialog(activity, new MergeSecondPickListener(this));
		chooser.setTitle(activity.getString(R.string.FileMerge));
		chooser.setPath(new File(path).getParent());
		chooser.show();
	}
	
	/**
	 * The first file keeps the given subtitle's encoding; a picked file's encoding is detected.
	 */
	final void onSecondPicked(String path) {
		if (!SubtitleObject.isSubtitleFile(path)) {
			showFailure();
			return;
		}
		SubtitleObject first = SubtitleObject.create(firstPath, activity);
		if (subtitle != null) {
			first.setEncoding(subtitle.getEncoding());
		}
		SubtitleObject second = SubtitleObject.create(path, activity);
		SubtitleObject merged = SubtitleObject.create(firstPath + "merged.srt", activity);
		addAll(merged, first.parseFile());
		addAll(merged, second.parseFile());
		merged.sortLines();
		if (merged.save() == 0) {
			SubtitleHistory.addEntry(activity, merged.getPath());
			callback.onMerged(merged);
		} else {
			showFailure();
		}
	}
	
	private static void addAll(SubtitleObject target, ArrayList lines) {
		for (int i = 0; i < lines.size(); i++) {
			target.addLine((SubtitleLine) lines.get(i));
		}
	}
	
	private void showFailure() {
		Toast.makeText(activity, activity.getString(R.string.MsgOperationFailed), Toast.LENGTH_LONG).show();
	}
}
