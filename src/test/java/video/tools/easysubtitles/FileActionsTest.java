/*
 * Robolectric tests that drive the editor's file menu (save as, merge, split, delete, link to a
 * video) and the main screen's merge through their real dialogs. After each action they check the
 * files on external storage, the editor's subtitle path and title, and the stored history. The
 * helpers open an editor with the purchase flag set, fire menu ids, press dialog buttons and tap
 * rows in the file chooser. Each helper drains the main looper so the dialog results are in place
 * before the assertions run. One test leaves the flag unset and checks that every gated action
 * only shows the buy prompt.
 */
package video.tools.easysubtitles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static video.tools.easysubtitles.TestSupport.idle;
import static video.tools.easysubtitles.TestSupport.read;
import static video.tools.easysubtitles.TestSupport.writeFile;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import video.tools.easysubtitles.subtitle.SubtitleHistory;

@RunWith(RobolectricTestRunner.class)
public class FileActionsTest {
    /**
     * Three SRT cues with gaps between them: A at 1–2 s, B at 9–12 s and C at 15–20 s. The split
     * and merge tests rely on these gaps to place a cut time or an inserted cue between known
     * lines.
     */
    private static final String A = cue(1, "00:00:01,000 --> 00:00:02,000", "A");
    private static final String B = cue(2, "00:00:09,000 --> 00:00:12,000", "B");
    private static final String C = cue(3, "00:00:15,000 --> 00:00:20,000", "C");
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds one SRT block: the index, the timing line, the text and a blank line. Cues joined
     * together form a whole file, and the tests compare file contents as exact strings, so the
     * trailing blank line must match what the editor writes.
     */
    private static String cue(int n, String times, String text) {
        return n + "\n" + times + "\n" + text + "\n\n";
    }

    private List history() {
        return SubtitleHistory.loadHistory(app);
    }

    /**
     * Sets the purchase flag so that gated menu items act instead of asking the user to buy.
     * unpaidOnlyOffersPurchase calls TestSupport.openEditor directly so that the flag stays unset.
     */
    private static SubtitleEditActivity editor(File f) {
        SubtitleEditActivity a = TestSupport.openEditor(f);
        a.fileActions.setPurchased(true);
        return a;
    }

    /**
     * The menu item carries only the id. Idling afterwards lets the dialog that the item opens be
     * shown before the caller inspects it.
     */
    private static void menu(SubtitleEditActivity a, int id) {
        a.onOptionsItemSelected(new RoboMenuItem(id));
        idle();
    }

    /**
     * Reads the most recently shown AlertDialog each time, so it must be called after the dialog
     * of interest has appeared.
     */
    private static AlertDialog latest() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void press(int button) {
        latest().getButton(button).performClick();
        idle();
    }

    /**
     * Searches the latest dialog's chooser list for the File with this name and taps its row. If
     * no row matches, the test fails with the name as the message.
     */
    private static void pick(String name) {
        ListView l = ShadowDialog.getLatestDialog().findViewById(R.id.ListFileChooser);
        for (int i = 0; i < l.getCount(); i++) {
            if (((File) l.getAdapter().getItem(i)).getName().equals(name)) {
                TestSupport.tap(l, i);
                return;
            }
        }
        fail(name);
    }

    /**
     * Runs the whole link flow: open the menu, pick the video, choose a radio option, optionally
     * type a new base name, then confirm. A non-null name requires the name field to be visible
     * for the chosen option; null skips that field.
     */
    private static void associate(SubtitleEditActivity a, String video, int option, String name) {
        menu(a, SubtitleEditActivity.MENU_ASSOCIATE);
        pick(video);
        latest().findViewById(option).performClick();
        if (name != null) {
            assertEquals(View.VISIBLE, latest().findViewById(R.id.video_associate_mvNameGroup).getVisibility());
            ((TextView) latest().findViewById(R.id.video_associate_mvName)).setText(name);
        }
        press(AlertDialog.BUTTON_POSITIVE);
    }

    private void assertToast(int res) {
        assertEquals(app.getString(res), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unpaidOnlyOffersPurchase() throws Exception {
        File f = writeFile("a.srt", A);
        SubtitleEditActivity a = TestSupport.openEditor(f);
        String buy = app.getString(R.string.MsgGoBuyInApp);
        // Walks every menu id from MENU_SAVE_AS to MENU_DELETE, so it relies on these ids being
        // consecutive. Each id must show exactly one new dialog carrying the buy message, which is
        // then dismissed with the negative button.
        for (int id = SubtitleEditActivity.MENU_SAVE_AS; id <= SubtitleEditActivity.MENU_DELETE; id++) {
            int shown = ShadowDialog.getShownDialogs().size();
            menu(a, id);
            assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
            assertEquals(buy, shadowOf(latest()).getMessage().toString());
            press(AlertDialog.BUTTON_NEGATIVE);
        }
        // Item 1 of the main screen's advanced menu is the merge entry, which is gated in the same
        // way.
        EasySubtitleActivity main = Robolectric.buildActivity(EasySubtitleActivity.class).setup().get();
        main.findViewById(R.id.bMainAdvanced).performClick();
        idle();
        shadowOf(latest()).clickOnItem(1);
        idle();
        assertEquals(buy, shadowOf(latest()).getMessage().toString());
        // After every refused action nothing has changed: the file content is the same, its folder
        // holds only this file, the history is empty, the editor stays open and no activity was
        // started.
        assertEquals(A, read(f));
        assertEquals(1, f.getParentFile().list().length);
        assertTrue(history().isEmpty());
        assertFalse(a.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void saveAsWritesAndGoesOnWithNewPath() throws Exception {
        File f = writeFile("subs/a.srt", A + B);
        SubtitleEditActivity a = editor(f);
        menu(a, SubtitleEditActivity.MENU_SAVE_AS);
        EditText name = ShadowDialog.getLatestDialog().findViewById(R.id.etFileName);
        // The save-as dialog starts prefilled with the current file name.
        assertEquals("a.srt", name.getText().toString());
        name.setText("b.srt");
        press(AlertDialog.BUTTON_POSITIVE);
        // The copy is written next to the original, and the editor then works on the new path: its
        // title and the history both show b.srt.
        File b = new File(f.getParentFile(), "b.srt");
        assertEquals(A + B, read(b));
        assertEquals(b.getAbsolutePath(), a.subtitle.getPath());
        assertEquals("b.srt", a.getTitle().toString());
        assertTrue(history().contains(b.getAbsolutePath()));
    }

    @Test
    public void mergeAddsLinesInTimeOrder() throws Exception {
        // The open file holds A and C, and the merged file holds B. Merging orders cues by time,
        // so B lands between them and the rows read A, B, C; child 1 of each row is the cue's text
        // view.
        SubtitleEditActivity a = editor(writeFile("a.srt", A + C));
        writeFile("other.srt", B);
        menu(a, SubtitleEditActivity.MENU_MERGE);
        pick("other.srt");
        ListView list = a.listFragment.getListView();
        assertEquals(3, list.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals("ABC".substring(i, i + 1), ((TextView) ((ViewGroup) row).getChildAt(1)).getText().toString());
        }
    }

    @Test
    public void splitWritesTwoParts() throws Exception {
        File f = writeFile("a.srt", A + B + C);
        SubtitleEditActivity a = editor(f);
        menu(a, SubtitleEditActivity.MENU_SPLIT);
        // The split dialog opens at 10 s, shown as hours 00, minutes 00, seconds 10 and
        // milliseconds 000.
        int[] ids = {R.id.etSplitTime_fh, R.id.etSplitTime_fmin, R.id.etSplitTime_fsec, R.id.etSplitTime_fms};
        String[] want = {"00", "00", "10", "000"};
        for (int i = 0; i < 4; i++) {
            assertEquals(want[i], ((EditText) latest().findViewById(ids[i])).getText().toString());
        }
        press(AlertDialog.BUTTON_POSITIVE);
        // Part files are named by appending "part1.srt" and "part2.srt" to the full original path,
        // so a.srt yields a.srtpart1.srt. The split finishes in the background, so the test polls
        // until both parts are in the history.
        String p = f.getAbsolutePath();
        TestSupport.settle(() -> history().contains(p + "part1.srt") && history().contains(p + "part2.srt"));
        // Cues are assigned by start time and are never cut. B runs from 9 to 12 s and so stays
        // whole in part 1 even though it ends after the 10 s split.
        assertEquals(A + B, read(new File(p + "part1.srt")));
        // Part 2 starts counting at the split time. C at 15–20 s minus 10 s gives 5–10 s, and it
        // is renumbered as cue 1.
        assertEquals(cue(1, "00:00:05,000 --> 00:00:10,000", "C"), read(new File(p + "part2.srt")));

        menu(a, SubtitleEditActivity.MENU_SPLIT);
        ((EditText) latest().findViewById(R.id.etSplitTime_fsec)).setText("16");
        press(AlertDialog.BUTTON_POSITIVE);
        TestSupport.settle(() -> new File(p + "part2.srt").length() == 0);
        assertEquals(A + B + C, read(new File(p + "part1.srt")));
    }

    @Test
    public void deleteFileOnYesOnly() throws Exception {
        File f = writeFile("a.srt", A);
        SubtitleHistory.addEntry(app, f.getAbsolutePath());
        SubtitleEditActivity a = editor(f);
        // Answering No leaves the file, its history entry and the editor untouched. Answering Yes
        // deletes the file, removes the history entry, shows a toast and finishes the editor.
        menu(a, SubtitleEditActivity.MENU_DELETE);
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(f.exists());
        assertTrue(history().contains(f.getAbsolutePath()));
        assertFalse(a.isFinishing());
        menu(a, SubtitleEditActivity.MENU_DELETE);
        press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(f.exists());
        assertTrue(history().isEmpty());
        assertToast(R.string.MsgSubtitleDeleted);
        assertTrue(a.isFinishing());
    }

    @Test
    public void associateBothNoneAndSameName() throws Exception {
        File f = writeFile("a.srt", A);
        SubtitleHistory.addEntry(app, f.getAbsolutePath());
        File film = writeFile("film.mp4", new byte[] {1});
        File clip = writeFile("clip.mp4", new byte[] {2});
        File dir = f.getParentFile();
        SubtitleEditActivity a = editor(f);
        // The "both" option renames the subtitle and the video to the typed base name (movie.srt
        // and movie.mp4). film.mp4 is gone, the editor's paths follow the rename, and the history
        // swaps the old subtitle path for the new one.
        associate(a, "film.mp4", R.id.video_associate_mvBoth, "movie");
        File movie = new File(dir, "movie.srt");
        File movieVideo = new File(dir, "movie.mp4");
        assertToast(R.string.MsgOperationSuccessful);
        assertEquals(A, read(movie));
        assertTrue(movieVideo.exists() && !film.exists());
        assertEquals(movie.getAbsolutePath(), a.subtitle.getPath());
        assertEquals(movieVideo.getAbsolutePath(), a.subtitle.getVideoPath());
        assertTrue(history().contains(movie.getAbsolutePath()));
        assertFalse(history().contains(f.getAbsolutePath()));

        // The "none" option links clip.mp4 as it is, renaming no file.
        associate(a, "clip.mp4", R.id.video_associate_mvNone, null);
        assertTrue(clip.exists());
        assertEquals(movie.getAbsolutePath(), a.subtitle.getPath());
        assertEquals(clip.getAbsolutePath(), a.subtitle.getVideoPath());

        // movie.mp4 already shares the subtitle's base name. Picking it links it straight away:
        // the chooser closes without an options dialog, and the link moves back from clip.mp4.
        menu(a, SubtitleEditActivity.MENU_ASSOCIATE);
        pick("movie.mp4");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(movieVideo.getAbsolutePath(), a.subtitle.getVideoPath());
    }

    @Test
    public void associateRenamesVideoOrSubtitle() throws Exception {
        File f = writeFile("b.srt", A);
        SubtitleHistory.addEntry(app, f.getAbsolutePath());
        File clip = writeFile("clip.mp4", new byte[] {2});
        writeFile("film.mp4", new byte[] {1});
        File dir = f.getParentFile();
        SubtitleEditActivity a = editor(f);
        // The "video" option renames the picked video to the subtitle's base name, so clip.mp4
        // becomes b.mp4.
        associate(a, "clip.mp4", R.id.video_associate_mvVid, null);
        File bVideo = new File(dir, "b.mp4");
        assertTrue(bVideo.exists() && !clip.exists());
        assertEquals(bVideo.getAbsolutePath(), a.subtitle.getVideoPath());

        // The "subtitle" option renames the subtitle to the video's base name. b.srt becomes
        // film.srt, and the title, the linked video and the history all follow.
        associate(a, "film.mp4", R.id.video_associate_mvSub, null);
        File film = new File(dir, "film.srt");
        assertToast(R.string.MsgOperationSuccessful);
        assertEquals(A, read(film));
        assertFalse(f.exists());
        assertEquals(film.getAbsolutePath(), a.subtitle.getPath());
        assertEquals("film.srt", a.getTitle().toString());
        assertEquals(new File(dir, "film.mp4").getAbsolutePath(), a.subtitle.getVideoPath());
        assertTrue(history().contains(film.getAbsolutePath()));
        assertFalse(history().contains(f.getAbsolutePath()));

        // A folder named x.srt blocks renaming the subtitle to x.srt. The test expects the failure
        // toast and the subtitle kept as film.srt.
        new File(dir, "x.srt").mkdir();
        writeFile("x.mp4", new byte[] {3});
        associate(a, "x.mp4", R.id.video_associate_mvSub, null);
        assertToast(R.string.MsgOperationFailed);
        assertEquals(film.getAbsolutePath(), a.subtitle.getPath());
        assertTrue(film.exists());

        // Clearing the toasts first ensures the next failure check cannot pass on the earlier
        // failure toast.
        ShadowToast.reset();
        associate(a, "x.mp4", R.id.video_associate_mvVid, null);
        assertToast(R.string.MsgOperationFailed);
        // Renaming x.mp4 to film.mp4 fails because film.mp4 already exists. x.mp4 stays in place,
        // and film.mp4 keeps its original first byte, 1.
        assertTrue(new File(dir, "x.mp4").exists());
        assertEquals(1, java.nio.file.Files.readAllBytes(new File(dir, "film.mp4").toPath())[0]);
    }

    @Test
    public void mainScreenMergesTwoFiles() throws Exception {
        // The main-screen merge asks for the first file and then the second. The result is named
        // by appending "merged.srt" to the first file's full path, its cues are ordered by time,
        // and it is added to the history and opened in the editor.
        File f = writeFile("a.srt", A + C);
        writeFile("b.srt", B);
        EasySubtitleActivity main = Robolectric.buildActivity(EasySubtitleActivity.class).setup().get();
        main.fileActions.setPurchased(true);
        main.findViewById(R.id.bMainAdvanced).performClick();
        idle();
        shadowOf(latest()).clickOnItem(1);
        idle();
        pick("a.srt");
        pick("b.srt");
        String merged = f.getAbsolutePath() + "merged.srt";
        assertEquals(A + B + C, read(new File(merged)));
        assertTrue(history().contains(merged));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SubtitleEditActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(merged, started.getStringExtra(SubtitleEditActivity.EXTRA_PATH));
    }
}
