// Small working replacement for outside code: ends a rename. The subtitle is already saved under
// its new name; this removes the old file.
package com.common.toolkit.fileutil;

import android.app.Activity;

import java.io.File;

public class CopyUtility {
	private final String path;

	public CopyUtility(Activity activity, String path) {
		this.path = path;
	}

	/** Deletes the old file at the path given to the constructor. */
	public void execute() {
		if (path != null) {
			new File(path).delete();
		}
	}
}
