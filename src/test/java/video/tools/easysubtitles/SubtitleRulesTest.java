/*
 * Unit tests for the subtitle model. They check SRT and SSA parsing and writing, time-text
 * normalising and arithmetic on SubtitleLine, range shift and rescale on SubtitleObject, and the
 * ordering rules of SubtitleHistory. The Robolectric application serves only as the Context these
 * classes take.
 */
package video.tools.easysubtitles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import video.tools.easysubtitles.subtitle.SrtSubtitle;
import video.tools.easysubtitles.subtitle.SsaSubtitle;
import video.tools.easysubtitles.subtitle.SubtitleHistory;
import video.tools.easysubtitles.subtitle.SubtitleLine;
import video.tools.easysubtitles.subtitle.SubtitleObject;

@RunWith(RobolectricTestRunner.class)
public class SubtitleRulesTest {

    final Context c = RuntimeEnvironment.getApplication();

    /**
     * Renders each line as "start>end|text;" so a whole list can be compared as one string.
     */
    private static String texts(List<?> lines) {
        StringBuilder sb = new StringBuilder();
        for (Object o : lines) {
            SubtitleLine l = (SubtitleLine) o;
            sb.append(l.getStartText()).append('>').append(l.getEndText()).append('|').append(l.getText()).append(';');
        }
        return sb.toString();
    }

    /**
     * Start times in whole seconds, truncated, so the 500 ms parts do not matter.
     */
    private static List<Long> starts(SubtitleObject s) {
        List<Long> r = new ArrayList<>();
        for (Object o : s.getLines()) {
            r.add(((SubtitleLine) o).getStartMillis() / 1000);
        }
        return r;
    }

    /**
     * Five lines t1 to t5. Line t(i) starts at i seconds and ends 500 ms later, so index 0 starts
     * at 1 s.
     */
    private SubtitleObject five() {
        SubtitleObject s = new SrtSubtitle(c);
        for (int i = 1; i <= 5; i++) {
            s.addLine(new SubtitleLine("t" + i, "00:00:0" + i + ",000", "00:00:0" + i + ",500"));
        }
        return s;
    }

    @Test
    public void srtParseDropsEmptyBlocksAndRoundTrips() throws Exception {
        // Block 1 has no text and block 3 has no arrow line; the test expects both to be dropped.
        // Block 2 keeps its two text lines joined by a newline, and block 4 parses without spaces
        // around the arrow. Writing the kept lines and parsing them again must give the same
        // result.
        File f = TestSupport.writeFile("rules.srt", "1\n00:00:01,000 --> 00:00:02,000\n\n"
                + "2\n00:00:03,000 --> 00:00:04,000\nfirst\nsecond\n\n"
                + "3\nno arrow\ntext\n\n"
                + "4\n00:00:05,000-->00:00:06,250\nlast\n");
        SrtSubtitle s = new SrtSubtitle(c);
        ArrayList lines = s.parse(f.getPath(), "UTF-8");
        String want = "00:00:03,000>00:00:04,000|first\nsecond;00:00:05,000>00:00:06,250|last;";
        assertEquals(want, texts(lines));
        s.setLines(lines);
        File g = TestSupport.writeFile("rules2.srt", s.serialize());
        assertEquals(want, texts(new SrtSubtitle(c).parse(g.getPath(), "UTF-8")));
    }

    @Test
    public void ssaParseAndSerialize() throws Exception {
        String head = "[Script Info]\nTitle: x\n\n[Events]\n";
        File f = TestSupport.writeFile("rules.ssa", head
                + "dialogue: 0,0:00:01.50,0:00:02.05,Default,Bob,0,0,0,,Hi, you, there\n"
                + "Dialogue: 0,0:00:03.00,0:00:04.00,Default\n"
                + "Comment: dropped\n"
                + "Dialogue: 0,1:02:03.45,1:02:04.00,Default,,0,0,0,,Next\n");
        SsaSubtitle s = new SsaSubtitle(c);
        ArrayList lines = s.parse(f.getPath(), "UTF-8");
        // Everything up to and including the [Events] line is kept verbatim as the header.
        assertEquals(head, s.getHeader());
        // A lowercase "dialogue:" is accepted. The line with too few fields and the Comment line
        // are dropped. Centiseconds become milliseconds, so 1.50 gives 1,500 and 2.05 gives 2,050,
        // and commas inside the text field survive.
        assertEquals("00:00:01,500>00:00:02,050|Hi, you, there;01:02:03,450>01:02:04,000|Next;", texts(lines));
        SubtitleLine first = (SubtitleLine) lines.get(0);
        assertEquals(1500, first.getStartMillis());
        // The actor value holds the fields between the timing and the text: style, name, the
        // margins and the effect.
        assertEquals("Default,Bob,0,0,0,", first.getActor());

        // A new SSA document writes a default header and a Format line. Times are cut to
        // centiseconds, so 01,005 becomes 1.00 and 12,340 becomes 12.34. The margins are written
        // as 0000 and the style as Default.
        SsaSubtitle n = new SsaSubtitle(c);
        n.addLine(new SubtitleLine("New, line", "00:00:01,005", "00:00:12,340"));
        String out = n.serialize();
        assertTrue(out.startsWith("[Script Info]\n"));
        assertTrue(out.contains("[Events]\nFormat: Layer, Start, End, Style, Name, "
                + "MarginL, MarginR, MarginV, Effect, Text\n"
                + "Dialogue: 0,0:00:01.00,0:00:12.34,Default,,0000,0000,0000,,New, line\n"));
    }

    @Test
    public void timeTextAndArithmetic() {
        // Each field is zero-padded to its width, so 1:2:3,4 becomes 01:02:03,004.
        assertEquals("01:02:03,004", SubtitleLine.normalizeTime("1:2:3,4"));
        assertEquals("10:20:30,400", SubtitleLine.normalizeTime("10:20:30,400"));
        assertEquals("00:00:05,000", SubtitleLine.normalizeTime("0:0:5,0"));

        // The millisecond field is read as a count, not a fraction: "0:0:1,5" gives 1,005 ms, not
        // 1,500.
        SubtitleLine l = new SubtitleLine("x", "0:0:1,5", "00:00:03,000");
        assertEquals(1005, l.getStartMillis());
        assertEquals("00:00:01,005", l.getStartText());
        // Adding 1 h 2 min 3 s 4 ms (3,723,004 ms) gives a start of 1,005 + 3,723,004 = 3,724,009
        // ms.
        l.shift(true, 1, 2, 3, 4);
        assertEquals("01:02:04,009", l.getStartText());
        assertEquals(3724009, l.getStartMillis());
        // Subtracting 3,725,000 ms would make the start 3,724,009 − 3,725,000 = −991, which is
        // clamped to 0. The end goes from 3,000 + 3,723,004 = 3,726,004 down to 1,004.
        l.shift(false, 1, 2, 5, 0);
        assertEquals("00:00:00,000", l.getStartText());
        assertEquals(0, l.getStartMillis());
        assertEquals("00:00:01,004", l.getEndText());
        l.setEndMillis(61004);
        assertEquals("00:01:01,004", l.getEndText());
        l.setStartText("0:0:7,25");
        assertEquals(7025, l.getStartMillis());
        // Empty fields count as zero, so ":0:8," gives 8,000 ms.
        l.setEndText(":0:8,");
        assertEquals(8000, l.getEndMillis());
        // Lines compare by start time: 1 s is before 7.025 s, giving −1.
        assertEquals(-1, new SubtitleLine("a", "00:00:01,000", "00:00:09,000").compareTo(l));
    }

    @Test
    public void shiftRangeModesAndRescale() {
        SubtitleObject s = five();
        // The boolean selects add or subtract, and the last four numbers act as hours, minutes,
        // seconds and milliseconds. Mode −1 here moves indices 0 and 1 back 1 s, giving 0, 1, 3,
        // 4, 5.
        s.shiftRange(1, 2, -1, false, 0, 0, 1, 0);
        assertEquals(Arrays.asList(0L, 1L, 3L, 4L, 5L), starts(s));
        s = five();
        // Mode 0 moves only indices 1 and 2 (2 s and 3 s) forward 10 s to 12 s and 13 s. The list
        // is then re-sorted by start, giving 1, 4, 5, 12, 13.
        s.shiftRange(1, 2, 0, true, 0, 0, 10, 0);
        assertEquals(Arrays.asList(1L, 4L, 5L, 12L, 13L), starts(s));
        s = five();
        // Mode 1 moves index 1 and every later line back 1 s, giving 1, 1, 2, 3, 4.
        s.shiftRange(1, 2, 1, false, 0, 0, 1, 0);
        assertEquals(Arrays.asList(1L, 1L, 2L, 3L, 4L), starts(s));
        s = five();
        // With −1 for both indices and mode 7, every line moves forward one minute, giving 61 to
        // 65.
        s.shiftRange(-1, -1, 7, true, 0, 1, 0, 0);
        assertEquals(Arrays.asList(61L, 62L, 63L, 64L, 65L), starts(s));

        s = five();
        // Indices 1 to 3 (t2, t3, t4) are rescaled: t2 is placed at 10 s and later starts are
        // spread by a factor of 2. So t3 at 3 s goes to 10 + 1 × 2 = 12 and t4 goes to 14, while
        // t1 and t5 stay put. Re-sorting puts t2 at index 2, and its 500 ms length doubles to an
        // end of 11 s.
        s.rescaleRange(1, 3, 10000, 2f);
        assertEquals(Arrays.asList(1L, 5L, 10L, 12L, 14L), starts(s));
        assertEquals("00:00:11,000", s.getLine(2).getEndText());
        assertEquals("t2", s.getLine(2).getText());
    }

    @Test
    public void historyKeepsNewestFirst() {
        SubtitleHistory.clear(c);
        SubtitleHistory.addEntry(c, "/s/a.srt");
        SubtitleHistory.addEntry(c, "/s/b.srt");
        SubtitleHistory.addEntry(c, "/s/a.srt");
        SubtitleHistory.addEntry(c, "/s/c.ass");
        // Re-adding a path moves it to the front instead of duplicating it, so the newest entry
        // comes first.
        assertEquals(Arrays.asList("/s/c.ass", "/s/b.srt", "/s/a.srt"), SubtitleHistory.loadHistory(c));
        SubtitleHistory.removeEntry(c, "/s/b.srt");
        assertEquals(Arrays.asList("/s/c.ass", "/s/a.srt"), SubtitleHistory.loadHistory(c));
        SubtitleHistory.addEntry(c, "/s/c.assmerged.ass");
        // Paths that merely begin with an existing path are separate entries. Re-adding /s/b.srt
        // afterwards puts it at the front.
        SubtitleHistory.addEntry(c, "/s/b.srtpart1.srt");
        SubtitleHistory.addEntry(c, "/s/b.srt");
        assertEquals("/s/b.srt", SubtitleHistory.loadHistory(c).get(0));
        SubtitleHistory.clear(c);
        assertEquals(0, SubtitleHistory.loadHistory(c).size());
    }
}
