/*
 * Runs one syncSubtitles pass on the timer thread; syncSubtitles schedules the next task while
 * tracking is on.
 */
package video.tools.easysubtitles.sync;

import java.util.TimerTask;

class PositionTimerTask extends TimerTask {
	
	final VideoPlayerFragment fragment;
	
	PositionTimerTask(VideoPlayerFragment fragment) {
		this.fragment = fragment;
	}
	
	public void run() {
		fragment.syncSubtitles();
	}
	
};
