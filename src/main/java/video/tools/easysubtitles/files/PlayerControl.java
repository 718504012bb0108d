package video.tools.easysubtitles.files;

/**
 * What VideoController asks of the player it drives. Times are in milliseconds.
 */
public interface PlayerControl {
	boolean canPause();
	boolean canSeekBackward();
	boolean canSeekForward();
	int getBufferPercentage();
	int getCurrentPosition();
	int getDuration();
	boolean isPlaying();
	void pause();
	void seekTo(int position);
	boolean isFullScreen();
	void toggleFullScreen();
	void start();
}
