// Small working replacement for outside code: runs a BackgroundTask off the UI thread under a
// progress dialog, then calls onFinished on the UI thread.
package com.common.lib.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ProgressRunner {
	private final Context context;
	private BackgroundTask task;
	private String title;
	private String message;

	public ProgressRunner(Context context) {
		this.context = context;
	}

	public void setTask(BackgroundTask task) {
		this.task = task;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void start() {
		final BackgroundTask job = task;
		final ProgressDialog dialog = new ProgressDialog(context);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setIndeterminate(true);
		dialog.setCancelable(false);
		dialog.show();

		final Handler main = new Handler(Looper.getMainLooper());
		final Runnable finish = () -> {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			if (job != null) {
				job.onFinished();
			}
		};
		new Thread(() -> {
			try {
				if (job != null) {
					job.doInBackground();
				}
			} finally {
				main.post(finish);
			}
		}).start();
	}
}
