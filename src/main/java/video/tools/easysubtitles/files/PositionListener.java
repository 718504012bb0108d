/*
 * Callback that receives the new position when a list position changes.
 */
package video.tools.easysubtitles.files;

public interface PositionListener {
	public abstract void onPositionChanged(int position);
}
