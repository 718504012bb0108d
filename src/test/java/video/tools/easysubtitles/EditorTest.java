/*
 * Drives SubtitleEditActivity under Robolectric through its list, toolbar buttons, the panel shown
 * in tool_frame and its dialogs. The tests check the row texts, which rows carry the selected
 * colour, and whether the undo and redo containers are shown. Rows are read through the adapter
 * rather than from the on-screen children. The last test checks CommandHistory on its own with a
 * logging command.
 */
package video.tools.easysubtitles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static video.tools.easysubtitles.TestSupport.*;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import video.tools.easysubtitles.command.Command;
import video.tools.easysubtitles.command.CommandHistory;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * Three cues at 1 s, 10 s and 20 s; the second has two text lines, so the tests see
     * "Two\nlines" as a single row text.
     */
    static final String SRT = "1\n00:00:01,000 --> 00:00:02,000\nOne\n\n2\n00:00:10,000 --> 00:00:11,000\nTwo\nlines\n\n"
            + "3\n00:00:20,000 --> 00:00:21,000\nThree\n\n";
    /**
     * Order used by fields and fill: the text, then start hours, minutes, seconds and
     * milliseconds, then the same four for the end.
     */
    static final int[] F = {R.id.etSubItemText, R.id.etSubItem_sh, R.id.etSubItem_smin, R.id.etSubItem_ssec,
            R.id.etSubItem_sms, R.id.etSubItem_eh, R.id.etSubItem_emin, R.id.etSubItem_esec, R.id.etSubItem_ems};

    private static SubtitleEditActivity open() throws Exception {
        return openEditor(writeFile("a.srt", SRT));
    }

    private static ListView list(SubtitleEditActivity a) {
        return a.host.getListView();
    }

    /**
     * A null convertView makes the adapter build a fresh row, so the result follows the current
     * model even for rows that are not laid out on screen.
     */
    private static View rowView(SubtitleEditActivity a, int i) {
        return list(a).getAdapter().getView(i, null, list(a));
    }

    /**
     * The row is read as: child 0 is a group whose children 0 and 2 hold the start and end times,
     * and child 1 is the text. The result is "start end text", for example "00:00:10,000
     * 00:00:11,000 Two\nlines".
     */
    private static String row(SubtitleEditActivity a, int i) {
        ViewGroup r = (ViewGroup) rowView(a, i), t = (ViewGroup) r.getChildAt(0);
        return ((TextView) t.getChildAt(0)).getText() + " " + ((TextView) t.getChildAt(2)).getText() + " "
                + ((TextView) r.getChildAt(1)).getText();
    }

    /**
     * Row texts joined by "/"; newlines inside a text are kept and an empty list gives "".
     */
    private static String texts(SubtitleEditActivity a) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list(a).getAdapter().getCount(); i++) {
            ViewGroup r = (ViewGroup) rowView(a, i);
            b.append(i > 0 ? "/" : "").append(((TextView) r.getChildAt(1)).getText());
        }
        return b.toString();
    }

    /**
     * Concatenates the index of each row whose background is a ColorDrawable in the selected
     * colour: "012" means rows 0 to 2 and "" means none. Indexes are single digits in these files,
     * so the string cannot be ambiguous.
     */
    private static String selected(SubtitleEditActivity a) {
        int c = a.getResources().getColor(R.color.ColorBackgroundSelected);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list(a).getAdapter().getCount(); i++) {
            Drawable d = rowView(a, i).getBackground();
            b.append(d instanceof ColorDrawable && ((ColorDrawable) d).getColor() == c ? i : "");
        }
        return b.toString();
    }

    /**
     * idle lets posted work such as fragment replacement finish before the test checks the screen.
     */
    private static void click(SubtitleEditActivity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static View panel(SubtitleEditActivity a) {
        return a.getFragmentManager().findFragmentById(R.id.tool_frame).getView();
    }

    /**
     * Produces the text, a space, then each time field followed by "."; an empty form gives "
     * ........".
     */
    private static String fields(View v) {
        StringBuilder b = new StringBuilder();
        for (int id : F) {
            b.append(((EditText) v.findViewById(id)).getText()).append(id == F[0] ? " " : ".");
        }
        return b.toString();
    }

    /**
     * Only the first s.length fields in F order are set; the rest keep their values.
     */
    private static void fill(View v, String... s) {
        for (int i = 0; i < s.length; i++) {
            ((EditText) v.findViewById(F[i])).setText(s[i]);
        }
    }

    private static int vis(SubtitleEditActivity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void showsEachCue() throws Exception {
        SubtitleEditActivity a = open();
        assertEquals(3, list(a).getAdapter().getCount());
        assertEquals("00:00:10,000 00:00:11,000 Two\nlines", row(a, 1));
        a = openEditor(writeFile("b.ass", "[Script Info]\nTitle: x\n\n[Events]\nFormat: Layer, Start, End, Style, Name, "
                + "MarginL, MarginR, MarginV, Effect, Text\nDialogue: 0,0:00:01.50,0:00:03.00,Default,,0000,0000,0000,,Hi, you\n"
                + "Comment: 0,0:00:02.00,0:00:03.00,Default,,0000,0000,0000,,no\n"
                + "Dialogue: 0,0:00:04.00,0:00:05.25,Default,,0000,0000,0000,,Bye\n"));
        assertEquals("00:00:01,500 00:00:03,000 Hi, you", row(a, 0));
        assertEquals("00:00:04,000 00:00:05,250 Bye", row(a, 1));
        assertEquals(2, list(a).getAdapter().getCount());
        a = openEditor(writeFile("c.srt", "1\n00:00:01,000 --> 00:00:02,000\nCafé ü\n\n", StandardCharsets.UTF_16));
        assertEquals("00:00:01,000 00:00:02,000 Café ü", row(a, 0));
    }

    @Test
    public void tapSelectsAndClears() throws Exception {
        SubtitleEditActivity a = open();
        tap(list(a), 1);
        assertEquals("1", selected(a));
        tap(list(a), 2);
        assertEquals("2", selected(a));
        tap(list(a), 2);
        assertEquals("", selected(a));
    }

    @Test
    public void multiSelect() throws Exception {
        SubtitleEditActivity a = open();
        click(a, R.id.bEditMultiSelect);
        assertSame(a.toolFragment, a.getFragmentManager().findFragmentById(R.id.tool_frame));
        tap(list(a), 1);
        click(a, R.id.bEditMultiSelect);
        assertNotSame(a.toolFragment, a.getFragmentManager().findFragmentById(R.id.tool_frame));
        tap(list(a), 2);
        assertEquals("2", selected(a));
        tap(list(a), 0);
        assertEquals("012", selected(a));
        tap(list(a), 1);
        assertEquals("012", selected(a));
        panel(a).findViewById(R.id.bMultiSelectReset).performClick();
        idle();
        assertEquals("", selected(a));
        tap(list(a), 1);
        tap(list(a), 2);
        assertEquals("12", selected(a));
        panel(a).findViewById(R.id.bSubEditCancel).performClick();
        idle();
        assertSame(a.toolFragment, a.getFragmentManager().findFragmentById(R.id.tool_frame));
        tap(list(a), 0);
        assertEquals("0", selected(a));
    }

    @Test
    public void longPressDialog() throws Exception {
        SubtitleEditActivity a = open();
        longPress(list(a), 1);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        View v = d.getWindow().getDecorView();
        assertEquals("Two\nlines 00.00.10.000.00.00.11.000.", fields(v));
        fill(v, "Changed");
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("One/Two\nlines/Three", texts(a));
        assertEquals(View.GONE, vis(a, R.id.bEditUndoContainer));

        longPress(list(a), 1);
        d = ShadowAlertDialog.getLatestAlertDialog();
        v = d.getWindow().getDecorView();
        fill(v, "Changed", "0", "0", "12", "5");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("00:00:12,005 00:00:11,000 Changed", row(a, 1));
        tap(list(a), 0);
        click(a, R.id.bEditUndo);
        assertEquals("00:00:10,000 00:00:11,000 Two\nlines", row(a, 1));

        longPress(list(a), 0);
        d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertSame(d, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Two\nlines/Three", texts(a));

        // The rows start in file order, with Late at row 0; after the edit, Early comes first, so
        // applying an edit re-sorts the rows by start time.
        a = openEditor(writeFile("unsorted.srt", "1\n00:00:05,000 --> 00:00:06,000\nLate\n\n"
                + "2\n00:00:01,000 --> 00:00:02,000\nEarly\n\n"));
        longPress(list(a), 0);
        d = ShadowAlertDialog.getLatestAlertDialog();
        fill(d.getWindow().getDecorView(), "Later");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Early/Later", texts(a));
    }

    @Test
    public void addPanel() throws Exception {
        SubtitleEditActivity a = open();
        click(a, R.id.bEditAdd);
        View p = panel(a);
        assertEquals(" ........", fields(p));
        fill(p, "New", "", "0", "5", "0", "0", "0", "6", "");
        p.findViewById(R.id.bSubEditApply).performClick();
        idle();
        assertEquals("00:00:05,000 00:00:06,000 New", row(a, 1));
        assertEquals("One/New/Two\nlines/Three", texts(a));
        tap(list(a), 3);
        click(a, R.id.bEditUndo);
        assertEquals("One/Two\nlines/Three", texts(a));
    }

    @Test
    public void modifyPanel() throws Exception {
        SubtitleEditActivity a = open();
        tap(list(a), 0);
        click(a, R.id.bEditModify);
        View p = panel(a);
        assertEquals("One 00.00.01.000.00.00.02.000.", fields(p));
        tap(list(a), 2);
        assertEquals("Three 00.00.20.000.00.00.21.000.", fields(p));
        assertEquals("2", selected(a));
        fill(p, "Third");
        p.findViewById(R.id.bSubEditModify).performClick();
        idle();
        assertEquals("00:00:20,000 00:00:21,000 Third", row(a, 2));
        tap(list(a), 0);
        click(a, R.id.bEditUndo);
        assertEquals("One/Two\nlines/Three", texts(a));
    }

    @Test
    public void panelReplacedWithoutCancelStopsListening() throws Exception {
        SubtitleEditActivity a = open();
        tap(list(a), 0);
        click(a, R.id.bEditModify);
        click(a, R.id.bEditAdd);
        tap(list(a), 1);
        assertEquals("1", selected(a));
        click(a, R.id.bEditMultiSelect);
        tap(list(a), 0);
        tap(list(a), 2);
        click(a, R.id.bEditSearch);
        tap(list(a), 1);
        assertEquals("1", selected(a));
    }

    @Test
    public void deleteButton() throws Exception {
        SubtitleEditActivity a = open();
        click(a, R.id.bEditDelete);
        assertEquals(a.getString(R.string.MsgMustSelectAtLeastOne), ShadowToast.getTextOfLatestToast());
        assertEquals(3, list(a).getAdapter().getCount());
        tap(list(a), 2);
        click(a, R.id.bEditDelete);
        assertEquals("One/Two\nlines", texts(a));
        tap(list(a), 0);
        click(a, R.id.bEditMultiSelect);
        tap(list(a), 0);
        tap(list(a), 1);
        click(a, R.id.bEditDelete);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.MsgLineDeleteConfirm), shadowOf(d).getMessage().toString());
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("One/Two\nlines", texts(a));
        click(a, R.id.bEditDelete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("", texts(a));
    }

    @Test
    public void undoRedoButtons() throws Exception {
        SubtitleEditActivity a = open();
        assertEquals(View.GONE, vis(a, R.id.bEditUndoContainer));
        assertEquals(View.GONE, vis(a, R.id.bEditRedoContainer));
        tap(list(a), 0);
        click(a, R.id.bEditDelete);
        assertEquals(View.VISIBLE, vis(a, R.id.bEditUndoContainer));
        assertEquals(View.GONE, vis(a, R.id.bEditRedoContainer));
        click(a, R.id.bEditUndo);
        assertEquals("Two\nlines/Three", texts(a));
        tap(list(a), 1);
        click(a, R.id.bEditUndo);
        assertEquals("One/Two\nlines/Three", texts(a));
        assertEquals(View.GONE, vis(a, R.id.bEditUndoContainer));
        assertEquals(View.VISIBLE, vis(a, R.id.bEditRedoContainer));
        click(a, R.id.bEditRedo);
        assertEquals("Two\nlines/Three", texts(a));
        assertEquals(View.VISIBLE, vis(a, R.id.bEditUndoContainer));
        assertEquals(View.GONE, vis(a, R.id.bEditRedoContainer));
    }

    /**
     * A test command that appends "+name" to the shared log when executed and "-name" when undone;
     * its start step does nothing.
     */
    static class Log extends Command {
        final StringBuilder log;
        final String name;

        Log(StringBuilder l, String n) {
            log = l;
            name = n;
        }

        @Override
        protected void start() {
        }

        @Override
        protected void doExecute() {
            log.append('+').append(name);
            notifyListener();
        }

        @Override
        protected void doUndo() {
            log.append('-').append(name);
            notifyListener();
        }
    }

    @Test
    public void commandHistoryRules() {
        StringBuilder l = new StringBuilder();
        CommandHistory h = new CommandHistory();
        h.undo();
        h.redo();
        for (String n : new String[] {"a", "b", "c"}) {
            h.execute(new Log(l, n));
        }
        h.undo();
        h.undo();
        h.execute(new Log(l, "d"));
        h.redo();
        h.undo();
        h.undo();
        h.undo();
        h.redo();
        assertEquals("+a+b+c-c-b+d-d-a+a", l.toString());
    }
}
