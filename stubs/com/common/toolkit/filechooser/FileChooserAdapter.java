// Small working replacement for outside code: lists a folder in a ListView ("..", then folders,
// then files); a tap on ".." or a folder opens it, a tap on a file hands its path to the listener.
package com.common.toolkit.filechooser;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FileChooserAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
	private static final Comparator<File> BY_NAME = (a, b) -> {
		int c = a.getName().compareToIgnoreCase(b.getName());
		return c != 0 ? c : a.getName().compareTo(b.getName());
	};

	private final Context context;
	private final List<File> rows = new ArrayList<>();
	private File folder;
	private boolean hasUp;
	private FileSelectedListener listener;

	public FileChooserAdapter(Context context, ListView list) {
		this.context = context;
		setFolder(Environment.getExternalStorageDirectory().getAbsolutePath());
		list.setAdapter(this);
		list.setOnItemClickListener(this);
	}

	public void setFileSelectedListener(FileSelectedListener listener) {
		this.listener = listener;
	}

	public String getFolder() {
		return folder.getAbsolutePath();
	}

	/** Lists the folder at path (a file's own folder when path names a file). */
	public void setFolder(String path) {
		File dir = new File(path).getAbsoluteFile();
		if (dir.isFile() && dir.getParentFile() != null) {
			dir = dir.getParentFile();
		}
		folder = dir;
		rows.clear();
		List<File> dirs = new ArrayList<>();
		List<File> files = new ArrayList<>();
		File[] entries = dir.listFiles();
		if (entries != null) {
			for (File f : entries) {
				(f.isDirectory() ? dirs : files).add(f);
			}
		}
		Collections.sort(dirs, BY_NAME);
		Collections.sort(files, BY_NAME);
		File parent = dir.getParentFile();
		hasUp = parent != null;
		if (hasUp) {
			rows.add(parent);
		}
		rows.addAll(dirs);
		rows.addAll(files);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public File getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) convertView;
		if (view == null) {
			view = (TextView) LayoutInflater.from(context)
					.inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		File f = rows.get(position);
		if (hasUp && position == 0) {
			view.setText("..");
		} else if (f.isDirectory()) {
			view.setText(f.getName() + "/");
		} else {
			view.setText(f.getName());
		}
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		File f = rows.get(position);
		if ((hasUp && position == 0) || f.isDirectory()) {
			setFolder(f.getAbsolutePath());
		} else if (listener != null) {
			listener.onFileSelected(f.getAbsolutePath());
		}
	}
}
