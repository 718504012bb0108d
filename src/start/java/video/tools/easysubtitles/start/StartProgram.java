/*
 * Runs the app inside Robolectric as a JUnit test and reports what ends up on the screen. With no
 * subtitle property the main activity is built directly. With one, a VIEW intent for the file goes
 * to IntentReceiveActivity, and the intent that activity asks to start is taken from the shadow
 * application and used to build the editor for real. After the main looper is drained, the visible
 * texts are printed depth first and the window is drawn into a bitmap saved as a PNG.
 */
package video.tools.easysubtitles.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import video.tools.easysubtitles.EasySubtitleActivity;
import video.tools.easysubtitles.IntentReceiveActivity;
import video.tools.easysubtitles.SubtitleEditActivity;

/**
 * Starts the program under Robolectric (not part of the tests): the main screen, or with
 * -Dsubtitle=PATH that file opened the way a VIEW intent opens it. Prints the texts on the screen
 * and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        // An empty value, which is also the default when the property is absent, selects the main
        // screen.
        String path = System.getProperty("subtitle", "");
        Activity shown;
        if (path.isEmpty()) {
            shown = Robolectric.buildActivity(EasySubtitleActivity.class).setup().get();
        } else {
            // getAbsoluteFile puts a full path into the Uri, so a path relative to the working
            // directory still names the same file.
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(path).getAbsoluteFile()));
            Robolectric.buildActivity(IntentReceiveActivity.class, view).setup();
            // Robolectric records started activities instead of launching them; this pops the
            // recorded intent. Null means the receiver started nothing, so there is no screen to
            // show.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                System.out.println("Not opened: " + path);
                return;
            }
            shown = Robolectric.buildActivity(SubtitleEditActivity.class, next).setup().get();
        }
        // Runs tasks posted to the main looper during setup, so views filled in later are present
        // before printing and drawing.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = shown.getWindow().getDecorView();
        System.out.println("Screen: " + shown.getTitle());
        printTexts(screen);

        // The bitmap is sized to the laid-out decor view; NATIVE graphics mode makes draw produce
        // real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: target/screen.png");
    }

    /**
     * A hidden view (INVISIBLE or GONE) ends the walk for its whole subtree. Buttons and edit
     * fields are TextViews too, so their non-empty text is printed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
