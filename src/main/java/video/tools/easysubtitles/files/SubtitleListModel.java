/*
 * Operations the subtitle list exposes: reloading, moving the current line, limiting a line range,
 * reporting position changes and reading the selection bounds. Callers treat a selected index of
 * -1 as no selection.
 */
package video.tools.easysubtitles.files;

public interface SubtitleListModel {
	
	public abstract void refresh(); 
	
	public abstract void setCurrentIndex(int currentIndex);
	
	public abstract void setRange(int fromLine, int toLine);
	
	public abstract void setPositionListener(PositionListener listener);
	
	public abstract int getSelectionStart();
	
	public abstract int getSelectedIndex();
	
	public abstract int getSelectionEnd();
}
