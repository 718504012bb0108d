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
 * One file chooser for three actions. Mode 0 creates an empty subtitle file, mode 1 adds a
 * picked file's lines to the given subtitle, mode 2 saves the given subtitle under a new name.
 * Each hands its subtitle to the callback; a failed save shows MsgOperationFailed instead.
 */
public class SubtitleFileDialog {
	public static final int MODE_NEW = 0;
	public static final int MODE_MERGE = 1;
	public static final int MODE_SAVE_AS = 2;
	
	private int mode;
	private Activity activity;
	private SubtitleFileCallback callback;
	private String folder;
	SubtitleObject subtitle;
	
	/**
	 * Modes 1 and 2 need the subtitle, and start in its folder.
	 */
	public SubtitleFileDialog(int mode, SubtitleObject subtitle, Activity activity, SubtitleFileCallback callback) {
		this.mode = mode;
		this.subtitle = subtitle;
		this.activity = activity;
		this.callback = callback;
		if (subtitle != null && subtitle.getPath() != null) {
			folder = new File(subtitle.getPath()).getParent();
		}
	}
	
	/**
	 * The folder the chooser opens in.
	 */
	public void setPath(String path) {
		this.folder = path;
	}
	
	public void show() {
		FileChooserDialog chooser;
		switch (mode) {
		case MODE_NEW:
			chooser = new FileChooserDialog(activity, new NewFilePickListener(this));
			chooser.setTitle(activity.getString(R.string.FileNew));
			chooser.setFileName("new.srt");
			break;
		case MODE_MERGE:
			chooser = new FileChooserDialog(activity, new MergeFilePickListener(this));
			chooser.setTitle(activity.getString(R.string.FileMerge));
			break;
		default:
			chooser = new FileChooserDialog(activity, new SaveAsPickListener(this));
			chooser.setTitle(activity.getString(R.string.FileSaveAs));
			chooser.setFileName(new File(subtitle.getPath()).getName());
			break;
		}
		if (folder != null) {
			chooser.setPath(folder);
		}
		chooser.show();
	}
	
	/**
	 * A name without a subtitle extension gets ".srt".
	 */
	final void createFile(String path) {
		if (!SubtitleObject.isSubtitleFile(path)) {
			path = path + ".srt";
		}
		SubtitleObject created = SubtitleObject.create(path, activity);
		if (created.save() == 0) {
			SubtitleHistory.addEntry(activity, path);
			callback.onSubtitleChosen(created);
		} else {
			showFailure();
		}
	}
	
	/**
	 * The picked file is read with the detected encoding. Its lines join the subtitle, which is
	 * sorted by start time and left unsaved.
	 */
	final void mergeFile(String path) {
		if (!SubtitleObject.isSubtitleFile(path)) {
			showFailure();
			return;
		}
		SubtitleObject other = SubtitleObject.create(path, activity);
		ArrayList lines = other.parseFile();
		for (int i = 0; i < lines.size(); i++) {
			subtitle.addLine((SubtitleLine) lines.get(i));
		}
		subtitle.sortLines();
		callback.onSubtitleChosen(subtitle);
	}
	
	/**
	 * The subtitle keeps its format: a name without a subtitle extension gets the current one.
	 * If the save fails, the old path is put back.
	 */
	final void saveAs(String path) {
		String originalPath = subtitle.getPath();
		if (!SubtitleObject.isSubtitleFile(path)) {
			path = path + originalPath.substring(originalPath.lastIndexOf("."));
		}
		subtitle.setPath(path);
		if (subtitle.save() == 0) {
			SubtitleHistory.addEntry(activity, path);
			callback.onSubtitleChosen(subtitle);
		} else {
			subtitle.setPath(originalPath);
			showFailure();
		}
	}
	
	private void showFailure() {
		Toast.makeText(activity, activity.getString(R.string.MsgOperationFailed), Toast.LENGTH_LONG).show();
	}
}
