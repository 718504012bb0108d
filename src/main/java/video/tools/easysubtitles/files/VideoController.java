package video.tools.easysubtitles.files;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * A media control bar laid over the bottom of the video: play/pause, elapsed time, a seek bar
 * and the total time. Built in code; TimerHandler hides it (message 1) and ticks the progress
 * (message 2).
 */
public class VideoController {
	static final int MSG_HIDE = 1;
	static final int MSG_PROGRESS = 2;
	static final int HIDE_DELAY = 3000;
	/** The seek bar counts in thousandths of the duration. */
	static final int SEEK_MAX = 1000;

	PlayerControl player;
	boolean dragging;
	boolean showing;

	final LinearLayout bar;
	final Button playButton;
	final SeekBar seekBar;
	final TextView elapsedText;
	final TextView totalText;
	private final TimerHandler handler;
	private FrameLayout anchor;

	public VideoController(Activity activity) {
		bar = new LinearLayout(activity);
		bar.setOrientation(LinearLayout.HORIZONTAL);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		bar.setBackgroundColor(0xCC000000);

		playButton = new Button(activity);
		playButton.setText("Play");
		playButton.setOnClickListener(new PlayPauseListener(this));
		bar.addView(playButton, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		elapsedText = newTimeText(activity);
		bar.addView(elapsedText, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		seekBar = new SeekBar(activity);
		seekBar.setMax(SEEK_MAX);
		seekBar.setOnSeekBarChangeListener(new SeekDragListener(this));
		bar.addView(seekBar, new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

		totalText = newTimeText(activity);
		bar.addView(totalText, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		handler = new TimerHandler(this);
	}

	private static TextView newTimeText(Activity activity) {
		TextView tv = new TextView(activity);
		tv.setTextColor(Color.WHITE);
		tv.setPadding(8, 0, 8, 0);
		tv.setText(formatTime(0));
		return tv;
	}

	public void setMediaPlayer(PlayerControl player) {
		this.player = player;
		updatePlayButton();
	}

	/**
	 * The bar goes to the bottom of this view, and a tap on the view shows the bar again.
	 */
	public void setAnchorView(FrameLayout view) {
		if (anchor != null) {
			anchor.removeView(bar);
			anchor.setOnClickListener(null);
			showing = false;
		}
		anchor = view;
		if (anchor != null) {
			anchor.setOnClickListener(new AnchorTapListener(this));
		}
	}

	/**
	 * Shows the bar for three seconds, starting the progress ticks. Each call restarts the three
	 * seconds.
	 */
	public void show() {
		if (anchor == null) {
			return;
		}
		if (!showing) {
			if (bar.getParent() == null) {
				anchor.addView(bar, new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
			}
			showing = true;
		}
		updatePlayButton();
		handler.removeMessages(MSG_PROGRESS);
		handler.sendEmptyMessage(MSG_PROGRESS);
		handler.removeMessages(MSG_HIDE);
		handler.sendEmptyMessageDelayed(MSG_HIDE, HIDE_DELAY);
	}

	public void hide() {
		if (anchor != null && showing) {
			anchor.removeView(bar);
		}
		showing = false;
		handler.removeMessages(MSG_PROGRESS);
	}

	/**
	 * Puts the player's position on the seek bar and in the time texts. Returns the position in
	 * milliseconds, or 0 without a player.
	 */
	public int setProgress() {
		if (player == null) {
			return 0;
		}
		int position = player.getCurrentPosition();
		int duration = player.getDuration();
		if (!dragging) {
			if (duration > 0) {
				seekBar.setProgress((int) ((long) SEEK_MAX * position / duration));
			} else {
				seekBar.setProgress(0);
			}
			seekBar.setSecondaryProgress(player.getBufferPercentage() * SEEK_MAX / 100);
			elapsedText.setText(formatTime(position));
		}
		totalText.setText(formatTime(duration));
		return position;
	}

	final void togglePlay() {
		if (player == null) {
			return;
		}
		if (player.isPlaying()) {
			if (player.canPause()) {
				player.pause();
			}
		} else {
			player.start();
		}
		show();
	}

	final void updatePlayButton() {
		if (player != null && player.isPlaying()) {
			playButton.setText("Pause");
		} else {
			playButton.setText("Play");
		}
	}

	/**
	 * While dragging, the bar stays up and the ticks stop, so they do not move the thumb.
	 */
	final void startDragging() {
		dragging = true;
		handler.removeMessages(MSG_HIDE);
		handler.removeMessages(MSG_PROGRESS);
	}

	final void seekToProgress(int progress) {
		if (player == null) {
			return;
		}
		int position = (int) ((long) player.getDuration() * progress / SEEK_MAX);
		player.seekTo(position);
		elapsedText.setText(formatTime(position));
	}

	final void stopDragging() {
		dragging = false;
		setProgress();
		show();
	}

	/**
	 * mm:ss; the minutes go past 59 rather than adding hours: 4503000 ms gives "75:03".
	 */
	static String formatTime(int millis) {
		int seconds = Math.max(millis, 0) / 1000;
		return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
	}
}
