// Small working replacement for outside code: deletes one file.
package com.toolkit.common.io;

import android.content.Context;

import java.io.File;

public class DeleteFileTask {
	private final String path;

	public DeleteFileTask(Context context, String path) {
		this.path = path;
	}

	/** True when the file was deleted. */
	public boolean delete() {
		return path != null && new File(path).delete();
	}
}
