/*
 * Robolectric tests for the start screen. They cover the history list's order and its refresh on
 * resume, opening a history row or a browsed file in the editor, and the advanced menu (new,
 * merge, cancel). They also cover clearing the history behind a Yes/No prompt, the premium
 * information dialog, and files handed in through a VIEW intent. The helpers read rows back from
 * adapters, read which editor intent was started, and drain the main looper after each click.
 */
package video.tools.easysubtitles;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static video.tools.easysubtitles.TestSupport.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import video.tools.easysubtitles.subtitle.SubtitleHistory;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * A minimal valid SRT file with a single cue.
     */
    static final String SRT = "1\n00:00:01,000 --> 00:00:02,000\nHi\n\n";

    /**
     * Kept in a field so a test can pause and resume the same activity instance.
     */
    private ActivityController<EasySubtitleActivity> ctl;

    private EasySubtitleActivity launch() {
        ctl = Robolectric.buildActivity(EasySubtitleActivity.class).setup();
        idle();
        return ctl.get();
    }

    /**
     * Stores f.getPath() rather than the absolute path, so opened() is compared against getPath()
     * as well.
     */
    private static void add(File f) {
        SubtitleHistory.addEntry(RuntimeEnvironment.getApplication(), f.getPath());
    }

    private static ListView history(EasySubtitleActivity a) {
        return (ListView) a.findViewById(R.id.HistoryList);
    }

    /** A history row as shown: "folder|name". */
    private static String row(ListView list, int i) {
        // A history row holds the file name in child 0 and the folder in child 1. The helper joins
        // them folder first.
        ViewGroup v = (ViewGroup) list.getAdapter().getView(i, null, list);
        return ((TextView) v.getChildAt(1)).getText() + "|" + ((TextView) v.getChildAt(0)).getText();
    }

    private static void click(EasySubtitleActivity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** The path the editor was started on, or null when nothing started. */
    private static String opened() {
        // getNextStartedActivity removes the intent it returns, so each call sees only starts that
        // came after the previous call. The helper also checks that the started activity is the
        // editor.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (i == null) {
            return null;
        }
        assertEquals(SubtitleEditActivity.class.getName(), i.getComponent().getClassName());
        return i.getStringExtra(SubtitleEditActivity.EXTRA_PATH);
    }

    /**
     * In the chooser list each row view is itself the TextView, unlike history rows. The test
     * fails with the text when no row matches.
     */
    private static void tapText(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((TextView) list.getAdapter().getView(i, null, list)).getText().toString().equals(text)) {
                tap(list, i);
                return;
            }
        }
        fail("no row " + text);
    }

    private static String failed() {
        return RuntimeEnvironment.getApplication().getString(R.string.MsgOperationFailed);
    }

    @Test
    public void historyShowsNewestFirstAndRefreshesOnResume() throws Exception {
        // b is added after a, so b is listed first. c is added after launch and only shows once
        // pause and resume rebuild the list; it shares b's folder.
        File a = writeFile("h/a.srt", SRT), b = writeFile("h/b.srt", SRT);
        add(a);
        add(b);
        ListView list = history(launch());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(b.getParent() + "|b.srt", row(list, 0));
        assertEquals(a.getParent() + "|a.srt", row(list, 1));
        add(writeFile("h/c.srt", SRT));
        ctl.pause().resume();
        idle();
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(b.getParent() + "|c.srt", row(list, 0));
    }

    @Test
    public void tapOpensRowAndMissingFileFails() throws Exception {
        File a = writeFile("a.srt", SRT);
        add(a);
        // gone.srt is added last, so it is row 0. Tapping it gives the failure toast and starts
        // nothing, while row 1 opens a.srt.
        add(new File(a.getParent(), "gone.srt"));
        ListView list = history(launch());
        tap(list, 1);
        assertEquals(a.getPath(), opened());
        tap(list, 0);
        assertEquals(failed(), ShadowToast.getTextOfLatestToast());
        assertNull(opened());
    }

    @Test
    public void browsePicksFile() throws Exception {
        File x = writeFile("x.srt", SRT);
        EasySubtitleActivity a = launch();
        click(a, R.id.bMainBrowse);
        Dialog d = ShadowDialog.getLatestDialog();
        // The history is empty before browsing. Picking x.srt closes the chooser, opens the editor
        // on it and adds one history entry.
        assertEquals(0, history(a).getAdapter().getCount());
        tapText((ListView) d.findViewById(R.id.ListFileChooser), "x.srt");
        assertFalse(d.isShowing());
        assertEquals(x.getPath(), opened());
        assertEquals(1, history(a).getAdapter().getCount());
    }

    @Test
    public void advancedMenuNewMergeCancel() throws Exception {
        EasySubtitleActivity a = launch();
        click(a, R.id.bMainAdvanced);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // The advanced menu has three items: 0 New, 1 Merge and 2 Cancel. Cancel only closes the
        // menu.
        assertEquals(3, shadowOf(menu).getItems().length);
        shadowOf(menu).clickOnItem(2);
        idle();
        assertFalse(menu.isShowing());

        click(a, R.id.bMainAdvanced);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        // Merge is gated, so without a purchase it shows the buy prompt.
        assertEquals(a.getString(R.string.MsgGoBuyInApp),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        click(a, R.id.bMainAdvanced);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.FileNew), shadowOf(d).getTitle());
        ((EditText) d.findViewById(R.id.etFileName)).setText("mine");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        File made = new File(Environment.getExternalStorageDirectory(), "mine.srt");
        assertTrue(made.isFile());
        assertEquals(made.getPath(), opened());
    }

    @Test
    public void clearHistoryAsksFirst() throws Exception {
        add(writeFile("a.srt", SRT));
        EasySubtitleActivity a = launch();
        click(a, R.id.bMainClearHistory);
        // The negative button keeps the entry. The positive button, labelled Yes, empties both the
        // list and the stored history.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(1, history(a).getAdapter().getCount());
        click(a, R.id.bMainClearHistory);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.Yes), d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, history(a).getAdapter().getCount());
        assertTrue(SubtitleHistory.loadHistory(a).isEmpty());
    }

    @Test
    public void premiumDialogAndUnpaidBuy() {
        EasySubtitleActivity a = launch();
        click(a, R.id.bMainPremium);
        // The premium dialog is a DialogFragment with the tag "dialog", and it loads a bundled
        // HTML page into its WebView.
        android.app.DialogFragment f = (android.app.DialogFragment) a.getFragmentManager().findFragmentByTag("dialog");
        Dialog d = f.getDialog();
        assertEquals(a.getString(R.string.PremiumAbout), shadowOf(d).getTitle().toString());
        WebView web = (WebView) d.findViewById(R.id.webview);
        assertEquals("file:///android_asset/help/premium_intro.html", shadowOf(web).getLastLoadedUrl());

        View ads = d.findViewById(R.id.ads_frame);
        // Once the page finishes loading, an ad fragment is attached in ads_frame while the frame
        // stays GONE. A second finish keeps that same fragment instead of adding another.
        shadowOf(web).getWebViewClient().onPageFinished(web, "");
        idle();
        Fragment ad = f.getChildFragmentManager().findFragmentById(R.id.ads_frame);
        assertNotNull(ad);
        assertEquals(View.GONE, ads.getVisibility());
        shadowOf(web).getWebViewClient().onPageFinished(web, "");
        idle();
        assertSame(ad, f.getChildFragmentManager().findFragmentById(R.id.ads_frame));

        d.findViewById(R.id.bPremiumCancel).performClick();
        idle();
        assertFalse(d.isShowing());

        click(a, R.id.bMainPremium);
        d = ((android.app.DialogFragment) a.getFragmentManager().findFragmentByTag("dialog")).getDialog();
        // Tapping "go" in the premium dialog does not unlock anything in this setup: merge still
        // shows the buy prompt afterwards.
        d.findViewById(R.id.bPremiumGo).performClick();
        idle();
        click(a, R.id.bMainAdvanced);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        assertEquals(a.getString(R.string.MsgGoBuyInApp),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    private static IntentReceiveActivity receive(File f) {
        // Simulates another app handing over a file through a VIEW intent with a file URI.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.fromFile(f));
        IntentReceiveActivity r = Robolectric.buildActivity(IntentReceiveActivity.class, i).setup().get();
        idle();
        return r;
    }

    @Test
    public void receivedFileOpensOrFails() throws Exception {
        // An .ass file is opened in the editor. A .txt file gives the failure toast and starts
        // nothing. The receiving activity finishes in both cases.
        File s = writeFile("in/a.ass", "[Script Info]\n");
        assertTrue(receive(s).isFinishing());
        assertEquals(s.getPath(), opened());
        assertTrue(receive(writeFile("in/notes.txt", "hello")).isFinishing());
        assertEquals(failed(), ShadowToast.getTextOfLatestToast());
        assertNull(opened());
    }
}
