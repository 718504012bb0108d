package video.tools.easysubtitles.files;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.io.File;

import video.tools.easysubtitles.R;
import video.tools.easysubtitles.SubtitleEditActivity;
import video.tools.easysubtitles.subtitle.SubtitleHistory;
import video.tools.easysubtitles.subtitle.SubtitleObject;

/**
 * Opens a subtitle file in SubtitleEditActivity, which reads the file itself.
 */
public class SubtitleLoader {
	private final Context context;
	private final TaskListener listener;
	
	/**
	 * The listener may be null.
	 */
	public SubtitleLoader(Context context, TaskListener listener) {
		this.context = context;
		this.listener = listener;
	}
	
	/**
	 * Only an existing .srt, .ssa or .ass file is opened and added to the history. Anything else
	 * shows MsgOperationFailed. The actions are not needed to open a file and may be null.
	 */
	public void open(String path, SubtitleActions actions) {
		if (path != null && new File(path).isFile() && SubtitleObject.isSubtitleFile(path)) {
			SubtitleHistory.addEntry(context, path);
			Intent intent = new Intent(context, SubtitleEditActivity.class);
			intent.putExtra(SubtitleEditActivity.EXTRA_PATH, path);
			context.startActivity(intent);
			if (listener != null) {
				listener.onSuccess();
			}
		} else {
			Toast.makeText(context, context.getString(R.string.MsgOperationFailed), Toast.LENGTH_LONG).show();
			if (listener != null) {
				listener.onFailure();
			}
		}
	}
}
