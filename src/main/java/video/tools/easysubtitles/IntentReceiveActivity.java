package video.tools.easysubtitles;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import video.tools.easysubtitles.files.SubtitleLoader;

/**
 * Opens the file of a VIEW intent in the editor, then finishes (IntentFinishListener).
 */
public class IntentReceiveActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        if (uri == null) {
            finish();
            return;
        }
        // A file:// URI names the path directly.
        new SubtitleLoader(this, new IntentFinishListener(this)).open(uri.getPath(), null);
    }
}
