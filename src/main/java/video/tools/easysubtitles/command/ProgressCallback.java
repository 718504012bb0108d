/*
 * Background task for a ScaleTimingCommand. doInBackground rescales the command's line range on
 * the controller's subtitles, using the command's start index, end index, original start and
 * inverse ratio. onFinished then reports the change to the controller and notifies the command's
 * listener.
 */
package video.tools.easysubtitles.command;

import com.common.lib.tasks.BackgroundTask;

class ProgressCallback implements BackgroundTask {
	final ScaleTimingCommand target;
	
	ProgressCallback(ScaleTimingCommand target) {
		this.target = target;
	}

	@Override
	public void doInBackground() {
		target.getController().getSubtitles().rescaleRange(target.startIndex, 
				target.endIndex, 
				target.originalStart, 
				target.inverseRatio);
	}

	@Override
	public int getStatus() {
		return 0;
	}

	@Override
	public void onFinished() {
		target.getController().onSubtitlesChanged();
		target.notifyListener();
	}

}
