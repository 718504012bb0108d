package video.tools.easysubtitles.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.common.toolkit.filechooser.FileChooserAdapter;

import java.io.File;

import video.tools.easysubtitles.R;

/**
 * Browses the folders for a file. With a file name set, it also has a name field and an OK
 * button, to name a file that may not exist yet in the open folder.
 */
public class FileChooserDialog {

	/**
	 * onFileSelected gets the picked path, and onClosed follows once whenever the dialog closes,
	 * picked or not.
	 */
	public interface FilePickListener {
		void onFileSelected(String path);
		void onClosed();
	}

	private Activity activity;
	private FilePickListener listener;
	private String title;
	private String folder;
	private String fileName;
	private boolean closed;
	private FileChooserAdapter chooser;
	private EditText nameField;
	Dialog dialog;
	String selectedPath;

	public FileChooserDialog(Activity activity, FilePickListener listener) {
		this.activity = activity;
		this.listener = listener;
		this.title = activity.getString(R.string.Browse);
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * The folder to open first (a file names its own folder). A path that does not exist leaves
	 * the chooser on its own start.
	 */
	public void setPath(String folder) {
		this.folder = folder;
	}

	/**
	 * Shows the name field, filled with this name.
	 */
	public void setFileName(String name) {
		this.fileName = name;
	}

	public void show() {
		LayoutInflater inflater = activity.getLayoutInflater();
		View view = inflater.inflate(R.layout.file_open, null);
		ListView list = (ListView) view.findViewById(R.id.ListFileChooser);
		chooser = new FileChooserAdapter(activity, list);
		list.setAdapter(chooser);
		if (folder != null && new File(folder).exists()) {
			chooser.setFolder(folder);
		}
		chooser.setFileSelectedListener(new PathUpdateListener(this));

		LinearLayout nameGroup = (LinearLayout) view.findViewById(R.id.fileNameGroup);
		nameField = (EditText) view.findViewById(R.id.etFileName);
		if (fileName != null) {
			nameField.setText(fileName);
			nameGroup.setVisibility(View.VISIBLE);
		} else {
			nameGroup.setVisibility(View.GONE);
		}

		AlertDialog.Builder alert = new AlertDialog.Builder(activity);
		alert.setTitle(title);
		alert.setView(view);
		if (fileName != null) {
			alert.setPositiveButton(activity.getString(R.string.OK), new ChooserOkListener(this));
		}
		alert.setNegativeButton(activity.getString(R.string.Cancel), new ChooserCancelListener(this));
		dialog = alert.create();
		dialog.setOnDismissListener(new ChooserDismissListener(this));
		dialog.show();
	}

	/**
	 * A tapped file is picked. With the name field shown, the tap only puts the file's name in the
	 * field, so no file is overwritten by a single tap; OK picks.
	 */
	final void onPathSelected() {
		if (fileName != null) {
			nameField.setText(new File(selectedPath).getName());
		} else {
			pick(selectedPath);
		}
	}

	/**
	 * OK picks the typed name in the open folder. An empty name only closes the dialog.
	 */
	final void onNameConfirmed() {
		String name = nameField.getText().toString().trim();
		if (name.length() > 0) {
			pick(new File(chooser.getFolder(), name).getPath());
		}
	}

	private void pick(String path) {
		dialog.dismiss();
		listener.onFileSelected(path);
	}

	final void onDismissed() {
		if (!closed) {
			closed = true;
			listener.onClosed();
		}
	}
}
