// Small working replacement for outside code: a job that ProgressRunner runs.
package com.common.lib.tasks;

public interface BackgroundTask {
	/** Runs on a background thread. */
	void doInBackground();

	int getStatus();

	/** Runs on the UI thread after doInBackground. */
	void onFinished();
}
