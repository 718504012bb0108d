/*
 * Robolectric tests for the editor's video panel. Expanding swaps the tool fragment for a video
 * fragment that also serves as the editor's timeProvider, and it plays either the video beside the
 * subtitle or the one set on it. Once the surface exists, a control bar can play, pause, show the
 * elapsed time and seek, and the list highlights the current cue. The tests also cover the add
 * panel taking the player's time, error handling and release on collapse. Media players are
 * Robolectric shadows with registered media info, and a create listener records each one.
 */
package video.tools.easysubtitles;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static video.tools.easysubtitles.TestSupport.*;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    static final String SRT = "1\n00:00:01,000 --> 00:00:02,000\nOne\n\n2\n00:00:05,000 --> 00:00:06,000\nTwo\n\n"
            + "3\n00:00:09,000 --> 00:00:10,000\nThree\n\n4\n00:00:13,000 --> 00:00:14,000\nFour\n";
    /**
     * Players in creation order, so index 0 is the first player made in a test.
     */
    final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        ShadowMediaPlayer.setCreateListener((p, s) -> {
            // EMULATE makes calls in an invalid state behave as on a device (an exception or an
            // error callback) instead of being ignored silently.
            s.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
            players.add(p);
        });
    }

    private static String video(String name) throws IOException {
        String path = writeFile(name, "v").getAbsolutePath();
        // Registers a duration of 4,000,000 ms with no preparation delay. That is 66 min 40 s, the
        // total shown on the bar.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(4000000, 0));
        return path;
    }

    private static SubtitleEditActivity open(String name) throws IOException {
        return openEditor(writeFile(name, SRT));
    }

    private static void expand(SubtitleEditActivity a) {
        a.findViewById(R.id.bVideoplayerExpand).performClick();
        idle();
    }

    /**
     * The fake surface holder never creates a surface itself, so each registered callback is told
     * it exists by hand.
     */
    private static void surface(SubtitleEditActivity a) {
        SurfaceView sv = a.findViewById(R.id.videoSurface);
        for (SurfaceHolder.Callback c : shadowOf(sv).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(sv.getHolder());
        }
        idle();
    }

    private static ViewGroup container(SubtitleEditActivity a) {
        return a.findViewById(R.id.videoSurfaceContainer);
    }

    private static void wait(int ms) {
        // Advances the looper clock by ms and runs the delayed tasks that come due, unlike idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(SubtitleEditActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int color(ListView list, int row) {
        Drawable d = list.getAdapter().getView(row, null, list).findViewById(R.id.SubtitleItemContainer).getBackground();
        // A background that is not a plain color counts as 0, meaning not highlighted.
        return d instanceof ColorDrawable ? ((ColorDrawable) d).getColor() : 0;
    }

    private static void assertCollapsed(SubtitleEditActivity a) {
        assertSame(a.toolFragment, a.getFragmentManager().findFragmentById(R.id.tool_frame));
        assertNull(a.getFragmentManager().findFragmentById(R.id.video_frame));
        assertNull(a.timeProvider);
        assertEquals(a.getString(R.string.ExpandVideo), text(a, R.id.VideoplayerExpandText));
    }

    @Test
    public void expandOpensTheDocumentsVideo() throws Exception {
        // A video with the subtitle's base name is found beside it even when its extension is
        // uppercase.
        String beside = video("a.MKV");
        SubtitleEditActivity a = open("a.srt");
        assertCollapsed(a);
        TextView word = a.findViewById(R.id.VideoplayerExpandText);
        expand(a);
        assertEquals(a.getString(R.string.MsgWait), word.getText().toString());
        assertNull(a.getFragmentManager().findFragmentById(R.id.tool_frame));
        assertSame(a.timeProvider, a.getFragmentManager().findFragmentById(R.id.video_frame));
        assertNotNull(a.findViewById(R.id.videoSurface));
        assertEquals(DataSource.toDataSource(beside), shadowOf(players.get(0)).getDataSource());

        SubtitleEditActivity b = open("b.srt");
        String other = video("films/other.mp4");
        // When a video path is set on the subtitle, that file is played instead.
        b.subtitle.setVideoPath(other);
        expand(b);
        assertEquals(DataSource.toDataSource(other), shadowOf(players.get(1)).getDataSource());
    }

    @Test
    public void barShowsHidesTicksAndSeeks() throws Exception {
        video("a.mp4");
        SubtitleEditActivity a = open("a.srt");
        expand(a);
        ViewGroup c = container(a);
        // Until the surface exists, the container holds only the surface. Afterwards child 1 is
        // the bar: play button, elapsed time, seek bar and total time.
        assertEquals(1, c.getChildCount());
        surface(a);
        ViewGroup bar = (ViewGroup) c.getChildAt(1);
        Button play = (Button) bar.getChildAt(0);
        TextView elapsed = (TextView) bar.getChildAt(1);
        SeekBar seek = (SeekBar) bar.getChildAt(2);
        assertEquals("Play", play.getText().toString());
        assertEquals("00:00", elapsed.getText().toString());
        assertEquals("66:40", ((TextView) bar.getChildAt(3)).getText().toString());
        // The bar hides after 3 s, and tapping the container brings back the same bar object.
        wait(3000);
        assertEquals(1, c.getChildCount());
        c.performClick();
        idle();
        assertSame(bar, c.getChildAt(1));

        play.performClick();
        idle();
        assertEquals("Pause", play.getText().toString());
        // While playing, the elapsed time advances one second per second of looper time.
        wait(1000);
        assertEquals("00:01", elapsed.getText().toString());
        wait(1000);
        assertEquals("00:02", elapsed.getText().toString());
        play.performClick();
        idle();
        assertEquals("Play", play.getText().toString());

        // Progress 250 gives 1,000,000 ms, a quarter of 4,000,000, which implies a seek bar range
        // of 1000 and an elapsed time of 16:40. Pressing play afterwards must leave no seek
        // pending.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seek).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seek);
        seek.setProgress(250);
        drag.onProgressChanged(seek, 250, true);
        drag.onStopTrackingTouch(seek);
        idle();
        assertEquals(1000000, players.get(0).getCurrentPosition());
        assertEquals("16:40", elapsed.getText().toString());
        play.performClick();
        assertEquals(0, shadowOf(players.get(0)).getPendingSeek());
    }

    @Test
    public void playHighlightsTheCurrentLine() throws Exception {
        video("a.mp4");
        SubtitleEditActivity a = open("a.srt");
        expand(a);
        surface(a);
        int hi = a.getColor(R.color.ColorBackgroundHighlighted);
        ListView list = a.listFragment.getListView();
        // Tapping row 1 (5 s) moves the player to that cue's start, so play begins within 100 ms
        // of 5 s.
        tap(list, 1);
        ViewGroup bar = (ViewGroup) container(a).getChildAt(1);
        bar.getChildAt(0).performClick();
        idle();
        assertTrue(Math.abs(players.get(0).getCurrentPosition() - 5000) < 100);
        settle(() -> color(list, 1) == hi);
        // At about 9.5 s row 2 (9 s) is highlighted, row 1 is cleared and the list scrolls
        // smoothly to row 2.
        wait(4500);
        settle(() -> color(list, 2) == hi);
        assertNotEquals(hi, color(list, 1));
        assertEquals(2, shadowOf(list).getSmoothScrolledPosition());
        SeekBar seek = (SeekBar) bar.getChildAt(2);
        // Moving the bar near the start moves the highlight back to row 0. About 13 s later the
        // position has passed row 3's start, so row 3 is lit, and pausing clears every highlight.
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 1, true);
        settle(() -> color(list, 0) == hi);
        wait(13000);
        settle(() -> color(list, 3) == hi);
        bar.getChildAt(0).performClick();
        settle(() -> color(list, 0) != hi && color(list, 1) != hi && color(list, 2) != hi && color(list, 3) != hi);
    }

    @Test
    public void addPanelTakesThePlayersTime() throws Exception {
        video("a.mp4");
        SubtitleEditActivity a = open("a.srt");
        expand(a);
        surface(a);
        View play = ((ViewGroup) container(a).getChildAt(1)).getChildAt(0);
        play.performClick();
        idle();
        // Plays for 3,723,456 ms (1 h 2 min 3 s 456 ms). The time the player reports must be
        // within 200 ms of that.
        wait(3723456);
        play.performClick();
        idle();
        long t = a.timeProvider.getTimeMillis();
        assertTrue(Math.abs(t - 3723456) < 200);
        a.findViewById(R.id.bEditAdd).performClick();
        idle();
        // The add panel starts at the player's time and ends 2,000 ms later.
        assertEquals(t, time(a, R.id.etSubItem_sh, R.id.etSubItem_smin, R.id.etSubItem_ssec, R.id.etSubItem_sms));
        assertEquals(t + 2000, time(a, R.id.etSubItem_eh, R.id.etSubItem_emin, R.id.etSubItem_esec, R.id.etSubItem_ems));
        // Cancelling returns to the video panel, not the tool panel. After setSavedState(false)
        // the panel is collapsed again.
        a.findViewById(R.id.bSubEditCancel).performClick();
        idle();
        assertNull(a.getFragmentManager().findFragmentById(R.id.tool_frame));
        assertSame(a.timeProvider, a.getFragmentManager().findFragmentById(R.id.video_frame));
        a.setSavedState(false);
        idle();
        assertCollapsed(a);
    }

    private static long timerThreads() {
        // Counts threads whose names start with "Timer-", the default name of java.util.Timer
        // threads.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    private static long time(SubtitleEditActivity a, int h, int m, int s, int ms) {
        // Adds the four fields together as milliseconds.
        return Long.parseLong(text(a, h)) * 3600000 + Long.parseLong(text(a, m)) * 60000
                + Long.parseLong(text(a, s)) * 1000 + Long.parseLong(text(a, ms));
    }

    @Test
    public void unplayableVideoShowsErrorAndOkCollapses() throws Exception {
        video("a.mp4");
        SubtitleEditActivity a = open("a.srt");
        expand(a);
        surface(a);
        // Creating the surface twice for a playable video must not raise an error dialog.
        surface(a);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        String bad = writeFile("bad.avi", "x").getAbsolutePath();
        // Registering an exception for this source makes the second player fail to load it.
        ShadowMediaPlayer.addException(DataSource.toDataSource(bad), new IOException("unsupported"));
        a.subtitle.setVideoPath(bad);
        a.setSavedState(false);
        idle();
        assertCollapsed(a);
        expand(a);
        surface(a);
        // After expanding, the failure shows an error dialog. OK collapses the panel and releases
        // the second player, leaving it in END.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        assertEquals(a.getString(R.string.MsgVideoError), shadowOf(d).getTitle().toString());
        assertEquals(a.getString(R.string.MsgVideoErrorNotSupported), shadowOf(d).getMessage().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertCollapsed(a);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
    }

    @Test
    public void stoppedPlayerIsReleasedAndCollapses() throws Exception {
        video("a.mp4");
        SubtitleEditActivity a = open("a.srt");
        // The Timer thread count is taken before expanding so the test can check that collapsing
        // stops the player's timer threads.
        long timers = timerThreads();
        expand(a);
        surface(a);
        ((ViewGroup) container(a).getChildAt(1)).getChildAt(0).performClick();
        idle();
        // Collapsing while playing releases the player. The add panel opened afterwards has an
        // empty start-seconds field because no player time is available.
        a.setSavedState(false);
        idle();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertCollapsed(a);
        settle(() -> timerThreads() <= timers);
        a.findViewById(R.id.bEditAdd).performClick();
        idle();
        assertEquals("", ((EditText) a.findViewById(R.id.etSubItem_ssec)).getText().toString());
    }
}
