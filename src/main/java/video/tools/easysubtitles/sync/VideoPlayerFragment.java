/*
 * Shows either a collapsed placeholder with an expand button or a full player, depending on the
 * expanded flag. The setters must be called before the view is created. The full player creates a
 * MediaPlayer for videoPath, starts preparing it once the surface exists, and shows a
 * VideoController when it is prepared. start() seeks to the selected line and begins
 * syncSubtitles, which checks the position every 200 ms on a Timer thread and posts list scrolling
 * to the UI thread. pause(), onPause and onDestroy stop this tracking.
 */
package video.tools.easysubtitles.sync;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.app.Fragment;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import video.tools.easysubtitles.files.PlayerControl;
import video.tools.easysubtitles.files.PositionListener;
import video.tools.easysubtitles.files.SubtitleListModel;
import video.tools.easysubtitles.files.VideoController;
import video.tools.easysubtitles.subtitle.SubtitleObject;
import video.tools.easysubtitles.subtitle.TimeProvider;

public class VideoPlayerFragment extends Fragment implements MediaPlayer.OnPreparedListener, SurfaceHolder.Callback, PositionListener, PlayerControl, TimeProvider {

	MediaPlayer mediaPlayer;
	String videoPath;
	/**
	 * Chooses the layout and whether a player is built at all.
	 */
	boolean expanded;
	PlayerHost host;
	SubtitleListModel subtitleManager;
	SubtitleObject subtitleDocument;
	VideoController controller;
	SurfaceView surfaceView;
	TimerTask positionTask;
	Timer positionTimer;
	/**
	 * On from start() until pause, onPause or onDestroy; it gates each syncSubtitles pass and its
	 * rescheduling.
	 */
	boolean tracking;
	/**
	 * Set as soon as prepareAsync is called, not when preparation finishes; until then the
	 * PlayerControl getters return 0 or false.
	 */
	boolean prepared;
	/**
	 * Index of the line last found current; ScrollToCurrentRunnable reads it on the UI thread.
	 */
	int subtitleIndex;
	ListView subtitleList;
	/**
	 * True after the first successful prepare call; it limits the error dialog to a first failure.
	 */
	boolean videoAttached = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (this.expanded) {
			return inflater.inflate(
					video.tools.easysubtitles.R.layout.videoplayer, null);
		} else {
			return inflater.inflate(
					video.tools.easysubtitles.R.layout.videoplayer_collapsed,
					null);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Only the expanded layout builds a player; the collapsed one only wires the expand
		// button.
		if (this.expanded) {
			surfaceView = (SurfaceView) this.getView().findViewById(
					video.tools.easysubtitles.R.id.videoSurface);
			// Registering the callback makes surfaceCreated attach the display and start
			// preparing.
			surfaceView.getHolder().addCallback(this);
			tracking = false;
			positionTimer = new Timer();
			// host must already be set here.
			subtitleList = host.getSubtitleList();
			subtitleManager = host.getSubtitleManager();
			initPlayer();
		} else {
			getView().findViewById(
					video.tools.easysubtitles.R.id.bVideoplayerExpand)
					.setOnClickListener(new ExpandClickListener(this));
		}
	}

	/**
	 * Exceptions from setDataSource are caught; in that case the prepared listener is not
	 * registered.
	 */
	private void initPlayer() {
		mediaPlayer = new MediaPlayer();
		controller = new VideoController(getActivity());
		try {
			mediaPlayer.setDataSource(videoPath);
			mediaPlayer.setOnPreparedListener(this);
		} catch (SecurityException eS) {

		} catch (IOException eI) {

		} catch (IllegalArgumentException eI) {

		} catch (IllegalStateException eI) {

		}
	}

	public void onPositionChanged(int line) {

	}

	// Finds the subtitle line at the current playback position and polls again while playing.
	final synchronized void syncSubtitles() {

		// Both early returns skip the rescheduling at the end, so polling stops.
		if (!tracking) {
			return;
		}
		if (subtitleDocument.getLines().size() == 0) {
			return;
		}

		// Clamps an out-of-range index, for example after lines were removed.
		if (subtitleDocument.getLines().size() <= subtitleIndex) {
			subtitleIndex = 0;
		} else if (subtitleIndex < 0) {
			subtitleIndex = 0;
		}
		long pos = this.mediaPlayer.getCurrentPosition();
		// The scan only moves forward, so after a backward seek it restarts from the first line.
		if (subtitleDocument.getLine(subtitleIndex).getStartMillis() > pos) {
			subtitleIndex = 0;
		}
		for (int currentSub = subtitleIndex; currentSub < subtitleDocument
				.getLines().size(); currentSub++) {
			// The first line starting after pos marks the line before it as current. Example:
			// starts 0, 5000, 9000 with pos 6200 gives index 1. If every remaining line has
			// already started, the last line is current.
			if (subtitleDocument.getLine(currentSub).getStartMillis() > pos) {
				// If the position is before the first line's start, no line is marked and no
				// scroll is posted.
				if (currentSub > 0) {
					subtitleIndex = currentSub - 1;
					getActivity().runOnUiThread(new ScrollToCurrentRunnable(this));
				}
				// Pushes the index past the end to leave the loop.
				currentSub = subtitleDocument.getLines().size() + 10;
			} else if (currentSub == subtitleDocument.getLines().size() - 1) {
				subtitleIndex = currentSub;
				getActivity().runOnUiThread(new ScrollToCurrentRunnable(this));
			}
		}

		if (tracking) {
			// Each pass schedules a single 200 ms task, so polling continues only while tracking
			// stays on.
			positionTimer.schedule(new PositionTimerTask(this), 200);
		}
	}

	/**
	 * Turning tracking off breaks the polling chain. A task already scheduled still runs once and
	 * returns at the tracking check. purge only drops cancelled tasks from the timer's queue.
	 */
	private void stopTracking() {
		tracking = false;
		positionTask = null;
		if (subtitleManager != null) {
			// -1 clears the current-line mark in the list.
			subtitleManager.setCurrentIndex(-1);
		}
		if (positionTimer != null) {
			positionTimer.purge();
		}
	}

	// *** public interface ***

	public void setVideoPath(String value) {
		this.videoPath = value;
	}

	public void setSubtitleDocument(SubtitleObject doc) {
		this.subtitleDocument = doc;
	}

	public void setExpanded(boolean value) {
		this.expanded = value;
	}

	public void setHost(PlayerHost value) {
		this.host = value;
	}

	// *** event listeners ***

	@Override
	public void onPause() {
		super.onPause();
		stopTracking();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Called when the surface appears; the display must be set before preparing.
		try {
			mediaPlayer.setDisplay(holder);
			mediaPlayer.prepareAsync();
			videoAttached = true;
			prepared = true;
		} catch (IllegalStateException eI) {
			// A failure after the video was once attached, such as when the surface is recreated,
			// shows no dialog.
			if (host != null && !videoAttached) {
				new com.toolkit.common.dialogs.ConfirmDialog(getActivity(), new VideoErrorListener(
						this))
						.setTexts(video.tools.easysubtitles.R.string.MsgVideoError,
								video.tools.easysubtitles.R.string.MsgVideoErrorNotSupported,
								video.tools.easysubtitles.R.string.OK, video.tools.easysubtitles.R.string.OK)
						.show();
			}
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

	}

	@Override
	public void onPrepared(MediaPlayer player) {
		// The controller drives this fragment through PlayerControl and is anchored to the video
		// container.
		controller.setMediaPlayer(this);
		controller
				.setAnchorView((FrameLayout) getView()
						.findViewById(
								video.tools.easysubtitles.R.id.videoSurfaceContainer));
		controller.show();
	}

	// implementation of PlayerControl

	@Override
	public boolean canPause() {
		return true;
	}

	@Override
	public boolean canSeekBackward() {
		return true;
	}

	@Override
	public boolean canSeekForward() {
		return true;
	}

	@Override
	public int getBufferPercentage() {
		// Buffering progress is not reported.
		return 0;
	}

	@Override
	public int getCurrentPosition() {
		// Without this guard the controller could query a player that has not started preparing.
		if (!prepared) {
			return 0;
		}
		return this.mediaPlayer.getCurrentPosition();
	}

	@Override
	public int getDuration() {
		if (!prepared) {
			return 0;
		}
		return this.mediaPlayer.getDuration();
	}

	@Override
	public boolean isPlaying() {
		if (!prepared) {
			return false;
		}
		return this.mediaPlayer.isPlaying();
	}

	@Override
	public void pause() {
		// Stops tracking along with playback; the next start() turns it back on.
		this.mediaPlayer.pause();
		stopTracking();
	}

	@Override
	public void seekTo(int position) {
		this.mediaPlayer.seekTo(position);
	}

	@Override
	public boolean isFullScreen() {
		return false;
	}

	@Override
	public void toggleFullScreen() {

	}

	@Override
	public void start() {
		long pos = 0;
		int currentSub = 0;
		if (subtitleManager.getSelectedIndex() > -1) {
			currentSub = subtitleManager.getSelectedIndex();
			pos = subtitleDocument.getLine(subtitleManager.getSelectedIndex())
					.getStartMillis();
		}
		this.mediaPlayer.seekTo((int) pos);
		this.mediaPlayer.start();

		subtitleIndex = currentSub;
		tracking = true;
		// The first pass runs on the calling thread; later passes run on the timer thread.
		syncSubtitles();
	}

	@Override
	public long getTimeMillis() {
		// Returns 0 when no player exists; it is not guarded by prepared.
		if (this.mediaPlayer == null) {
			return 0;
		}
		return this.mediaPlayer.getCurrentPosition();
	}

	@Override
	public void onDestroy() {
		// Both flags are cleared before release, so a pending tick or a PlayerControl getter does
		// not touch the released player; a tick already running ends first. The timer's thread
		// ends too. The host is told only when a player existed.
		synchronized (this) {
			tracking = false;
		}
		prepared = false;
		if (positionTimer != null) {
			positionTimer.cancel();
		}
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
			mediaPlayer.release();
			// host must be non-null when a player exists.
			host.onVideoStopped();
		}
		super.onDestroy();
	}

	/**
	 * Tracking is not restarted here; it resumes only when start() is called.
	 */
	@Override
	public void onResume() {
		super.onResume();
	}
}
