/*
 * Shared test helpers. Files are written and read as UTF-8 under the external storage root, the
 * editor is opened on a file, and the main looper is drained either once or repeatedly until a
 * condition holds. List rows are tapped or long-pressed through their adapter.
 */
package video.tools.easysubtitles;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Helpers shared by the tests: files, the editor, the main looper, list taps. */
final class TestSupport {

    private TestSupport() {
    }

    static File writeFile(String name, String text) throws IOException {
        return writeFile(name, text.getBytes(StandardCharsets.UTF_8));
    }

    static File writeFile(String name, String text, Charset charset) throws IOException {
        return writeFile(name, text.getBytes(charset));
    }

    /**
     * Creates any missing parent folders, so names like "subs/a.srt" work, and overwrites an
     * existing file.
     */
    static File writeFile(String name, byte[] bytes) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    static String read(File file) throws IOException {
        return new String(java.nio.file.Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * The editor receives the absolute path as an extra. Idling after setup lets work posted
     * during creation finish before the caller inspects it.
     */
    static SubtitleEditActivity openEditor(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubtitleEditActivity.class)
                .putExtra(SubtitleEditActivity.EXTRA_PATH, file.getAbsolutePath());
        SubtitleEditActivity activity = Robolectric.buildActivity(SubtitleEditActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Runs only the tasks due at the current looper time, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds: background tasks post their ends there. */
    static void settle(BooleanSupplier done) throws InterruptedException {
        // 500 rounds with a 10 ms sleep give background work about 5 s before the helper throws.
        // The condition is checked after each drain.
        for (int i = 0; i < 500; i++) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting");
    }

    static void tap(ListView list, int position) {
        // The adapter's view for the row is passed as the clicked view, and the row id is set
        // equal to the position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    static void longPress(ListView list, int position) {
        // Calls the listener directly with a null view, so this helper only suits listeners that
        // ignore the view.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        idle();
    }
}
