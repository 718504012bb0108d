package video.tools.easysubtitles.files;

import android.widget.SeekBar;

/**
 * Only moves made by the user seek; the progress ticks also move the bar.
 */
class SeekDragListener implements SeekBar.OnSeekBarChangeListener {
	final VideoController owner;
	
	SeekDragListener(VideoController owner) {
		this.owner = owner;
	}
	
	@Override
	public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
		if (fromUser) {
			owner.seekToProgress(progress);
		}
	}
	
	@Override
	public void onStartTrackingTouch(SeekBar bar) {
		owner.startDragging();
	}
	
	@Override
	public void onStopTrackingTouch(SeekBar bar) {
		owner.stopDragging();
	}
}
