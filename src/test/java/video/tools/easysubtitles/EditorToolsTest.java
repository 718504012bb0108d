/*
 * Covers the editor's tool panels: search, replace, time shift, smart sync, encoding choice, save,
 * and Cancel on each panel. Results are read from the activity's subtitle model and from the host
 * list model's selection range, not from the rows. Changes that may land after the click are
 * checked through settle with a condition instead of straight after it. Each panel is opened by a
 * toolbar button and applied with bSubEditApply.
 */
package video.tools.easysubtitles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static video.tools.easysubtitles.TestSupport.idle;
import static video.tools.easysubtitles.TestSupport.settle;
import static video.tools.easysubtitles.TestSupport.tap;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditorToolsTest {

    /**
     * Four one-second cues starting at 1, 3, 5 and 7 s; rows 0 and 2 contain "hello" in different
     * letter case.
     */
    static final String SRT = "1\n00:00:01,000 --> 00:00:02,000\nHello world\n\n"
            + "2\n00:00:03,000 --> 00:00:04,000\nSecond\n\n"
            + "3\n00:00:05,000 --> 00:00:06,000\nHELLO again\n\n"
            + "4\n00:00:07,000 --> 00:00:08,000\nLast\n\n";

    SubtitleEditActivity a;

    private void open(String name, String text) throws Exception {
        a = TestSupport.openEditor(TestSupport.writeFile(name, text));
    }

    /**
     * Buttons not found in the activity are looked up in the view of the fragment that currently
     * fills tool_frame.
     */
    private void click(int id) {
        View v = a.findViewById(id);
        if (v == null) {
            v = a.getFragmentManager().findFragmentById(R.id.tool_frame).getView().findViewById(id);
        }
        v.performClick();
        idle();
    }

    private void type(int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private String field(int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    private ListView list() {
        return a.listFragment.getListView();
    }

    private String start(int i) {
        return a.subtitle.getLine(i).getStartText();
    }

    private void waitFor(int i, String time) throws Exception {
        settle(() -> time.equals(start(i)));
    }

    /**
     * Taps only when the row is not already selected, because tapping the selected row clears the
     * selection.
     */
    private void select(int i) {
        if (a.host.getListModel().getSelectedIndex() != i) {
            tap(list(), i);
        }
    }

    /**
     * Returns the selection start and end; a single selected row gives two equal values.
     */
    private int[] range() {
        return new int[] {a.host.getListModel().getSelectedIndex(), a.host.getListModel().getSelectionEnd()};
    }

    /**
     * Row 3 is selected before Undo is clicked, and the shift and sync tests leave row 3
     * unchanged.
     */
    private void undo() throws Exception {
        select(3);
        click(R.id.bEditUndo);
    }

    @Test
    public void searchSelectsNextMatchWrapping() throws Exception {
        open("search.srt", SRT);
        tap(list(), 1);
        click(R.id.bEditSearch);
        type(R.id.eSearch, "heLLo");
        int[] hits = {0, 2, 0};
        for (int hit : hits) {
            click(R.id.bSubEditApply);
            assertArrayEquals(new int[] {hit, hit}, range());
            assertEquals(hit, shadowOf(list()).getSmoothScrolledPosition());
        }
    }

    @Test
    public void replaceChangesEveryLineOnlyWhenItMatches() throws Exception {
        open("replace.srt", SRT);
        tap(list(), 0);
        click(R.id.bEditReplace);
        type(R.id.eReplace, "zz+");
        type(R.id.eReplaceBy, "x");
        click(R.id.bSubEditApply);
        settle(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, a.findViewById(R.id.bEditUndoContainer).getVisibility());
        // A one-element array lets the handler lambda store the exception, since a local variable
        // it captures cannot be reassigned.
        Throwable[] crash = {null};
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash[0] = e);
        for (String[] bad : new String[][] {{"(", "x"}, {"o", "$1"}}) {
            type(R.id.eReplace, bad[0]);
            type(R.id.eReplaceBy, bad[1]);
            click(R.id.bSubEditApply);
            settle(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        Thread.setDefaultUncaughtExceptionHandler(before);
        assertNull(crash[0]);
        assertEquals(View.GONE, a.findViewById(R.id.bEditUndoContainer).getVisibility());
        // "[lL]+" replaces each run of l's: "Hello world" becomes "He_o wor_d", "HELLO" becomes
        // "HE_O" and "Last" becomes "_ast", while "Second" is unchanged.
        type(R.id.eReplace, "[lL]+");
        type(R.id.eReplaceBy, "_");
        click(R.id.bSubEditApply);
        settle(() -> a.subtitle.getLine(3).getText().equals("_ast"));
        assertEquals("He_o wor_d", a.subtitle.getLine(0).getText());
        assertEquals("Second", a.subtitle.getLine(1).getText());
        assertEquals("HE_O again", a.subtitle.getLine(2).getText());
        assertEquals(View.VISIBLE, a.findViewById(R.id.bEditUndoContainer).getVisibility());
    }

    @Test
    public void shiftMovesAllOrChosenLinesAndUndoes() throws Exception {
        open("shift.srt", SRT);
        click(R.id.bEditShift);
        click(R.id.bSubEditPlusMinus);
        assertEquals("-", ((Button) a.findViewById(R.id.bSubEditPlusMinus)).getText().toString());
        type(R.id.etSubEditSync_sec, "1");
        click(R.id.bSubEditApply);
        waitFor(3, "00:00:06,000");
        assertEquals("00:00:00,000", start(0));
        tap(list(), 1);
        click(R.id.bSubEditPlusMinus);
        click(R.id.bSubEditApply);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(5, shadowOf(d).getItems().length);
        shadowOf(d).clickOnItem(1);
        idle();
        waitFor(1, "00:00:03,000");
        assertEquals("00:00:00,000", start(0));
        assertEquals("00:00:04,000", start(2));
        undo();
        waitFor(1, "00:00:02,000");
        assertEquals("00:00:04,000", start(2));
    }

    @Test
    public void smartSyncMapsRangeOntoTypedTimes() throws Exception {
        open("sync.srt", SRT);
        click(R.id.bEditSmartSync);
        assertEquals("01", field(R.id.etSubSmartSync_fsec));
        assertEquals("07", field(R.id.etSubSmartSync_lsec));
        type(R.id.etSubSmartSync_lsec, "13");
        click(R.id.bSubEditApply);
        waitFor(3, "00:00:13,000");
        assertEquals("00:00:09,000", start(2));
        assertEquals("00:00:15,000", a.subtitle.getLine(3).getEndText());
        undo();
        waitFor(3, "00:00:07,000");
        assertEquals("00:00:05,000", start(2));
        click(R.id.bSubEditCancel);

        // Selecting rows 1 and 2 and choosing dialog item 1 limits the sync to that range, so the
        // fields read 03 and 05. Typing 06 gives a factor of 1.5, and row 2's end of 6 s becomes 3
        // + 3 × 1.5 = 7.5 s. Rows 1 and 3 keep their starts.
        tap(list(), 1);
        click(R.id.bEditMultiSelect);
        tap(list(), 1);
        tap(list(), 2);
        click(R.id.bSubEditCancel);
        click(R.id.bEditSmartSync);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        assertEquals("03", field(R.id.etSubSmartSync_fsec));
        assertEquals("05", field(R.id.etSubSmartSync_lsec));
        type(R.id.etSubSmartSync_lsec, "06");
        click(R.id.bSubEditApply);
        waitFor(2, "00:00:06,000");
        assertEquals("00:00:07,500", a.subtitle.getLine(2).getEndText());
        assertEquals("00:00:03,000", start(1));
        assertEquals("00:00:07,000", start(3));
    }

    @Test
    public void encodingPickRereadsFile() throws Exception {
        File f = TestSupport.writeFile("latin.srt",
                "1\n00:00:01,000 --> 00:00:02,000\nCaf\u00e9\n\n", StandardCharsets.ISO_8859_1);
        a = TestSupport.openEditor(f);
        select(0);
        click(R.id.bEditDelete);
        click(R.id.bEditEncoding);
        Spinner s = a.findViewById(R.id.spChooseEncoding);
        s.setSelection(5);
        idle();
        assertEquals("Caf\u00e9", a.subtitle.getLine(0).getText());
        assertSame(a.toolFragment, a.getFragmentManager().findFragmentById(R.id.tool_frame));
        assertEquals(View.GONE, a.findViewById(R.id.bEditUndoContainer).getVisibility());
        select(0);
        click(R.id.bEditUndo);
        assertEquals(1, a.subtitle.getLines().size());
    }

    @Test
    public void saveWritesSrtAndSsaOrToastsFailure() throws Exception {
        File srt = TestSupport.writeFile("save.srt",
                "7\n0:0:1,5 --> 0:0:2,0\nTwo\nrows\n  \n9\n00:00:03,000 --> 00:00:04,000\nB\n\n");
        a = TestSupport.openEditor(srt);
        click(R.id.bEditSave);
        settle(() -> a.getString(R.string.MsgFileSaved).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1\n00:00:01,005 --> 00:00:02,000\nTwo\nrows\n\n"
                + "2\n00:00:03,000 --> 00:00:04,000\nB\n\n", TestSupport.read(srt));

        String head = "[Script Info]\nTitle: t\n\n[Events]\nFormat: Layer, Start, End, Style, Name, "
                + "MarginL, MarginR, MarginV, Effect, Text\n";
        String dialogue = "Dialogue: 0,0:00:01.50,0:00:02.00,Default,,0000,0000,0000,,a, b\n";
        File ssa = TestSupport.writeFile("save.ass", head + dialogue + "Comment: x\n");
        a = TestSupport.openEditor(ssa);
        // Clears the earlier "saved" toast so the next check cannot pass on it.
        ShadowToast.reset();
        click(R.id.bEditSave);
        settle(() -> a.getString(R.string.MsgFileSaved).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(head + dialogue, TestSupport.read(ssa));

        // A directory now stands at the file's path, so the write cannot succeed and the failure
        // toast is expected.
        ssa.delete();
        ssa.mkdir();
        click(R.id.bEditSave);
        settle(() -> a.getString(R.string.MsgFileSavedFailoverFailed).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cancelBringsToolFragmentBack() throws Exception {
        open("cancel.srt", SRT);
        int[] panels = {R.id.bEditAdd, R.id.bEditModify, R.id.bEditSearch, R.id.bEditReplace,
                R.id.bEditShift, R.id.bEditSmartSync, R.id.bEditEncoding, R.id.bEditMultiSelect};
        for (int id : panels) {
            select(1);
            click(id);
            assertNotSame(a.toolFragment, a.getFragmentManager().findFragmentById(R.id.tool_frame));
            click(R.id.bSubEditCancel);
            assertSame(a.toolFragment, a.getFragmentManager().findFragmentById(R.id.tool_frame));
        }
    }
}
