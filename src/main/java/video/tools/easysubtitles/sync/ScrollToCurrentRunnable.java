/*
 * Posted to the UI thread by syncSubtitles. Scrolls the list to the fragment's current subtitle
 * index and marks that line as current in the list model.
 */
package video.tools.easysubtitles.sync;

class ScrollToCurrentRunnable implements Runnable {

	final VideoPlayerFragment fragment;
	
	ScrollToCurrentRunnable(VideoPlayerFragment fragment) {
		this.fragment = fragment;
	}
	
    public void run() {
    	fragment.subtitleList.smoothScrollToPosition(fragment.subtitleIndex);
    	fragment.subtitleManager.setCurrentIndex(fragment.subtitleIndex);
    }
};
