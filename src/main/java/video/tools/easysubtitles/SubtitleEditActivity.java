package video.tools.easysubtitles;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.b.a.ads.FragmentHelper;

import java.io.File;

import video.tools.easysubtitles.command.CommandHistory;
import video.tools.easysubtitles.files.SubtitleActions;
import video.tools.easysubtitles.files.SubtitleListModel;
import video.tools.easysubtitles.files.VideoFiles;
import video.tools.easysubtitles.subtitle.SubtitleObject;
import video.tools.easysubtitles.subtitle.TimeProvider;
import video.tools.easysubtitles.sync.PlayerHost;
import video.tools.easysubtitles.sync.SubtitleDetailFragment;
import video.tools.easysubtitles.sync.VideoPlayerFragment;

/**
 * Edits the subtitle file named by EXTRA_PATH: the line list, one edit panel or the collapsed
 * player in tool_frame, and the expanded player in video_frame while a video plays.
 */
public class SubtitleEditActivity extends Activity implements PlayerHost {

    public static final String EXTRA_PATH = "path";

    static final int MENU_SAVE_AS = 1;
    static final int MENU_MERGE = 2;
    static final int MENU_SPLIT = 3;
    static final int MENU_ASSOCIATE = 4;
    static final int MENU_DELETE = 5;

    SubtitleEditHost host;
    Selection selection;
    CommandHistory commandHistory;
    SubtitleDetailFragment listFragment;
    VideoPlayerFragment toolFragment;
    SubtitleObject subtitle;
    TimeProvider timeProvider;
    SubtitleActions fileActions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subtitleedit_activity);

        host = new SubtitleEditHost(this);
        selection = new Selection(this);

        subtitle = SubtitleObject.create(getIntent().getStringExtra(EXTRA_PATH), this);
        subtitle.setLines(subtitle.parseFile());
        subtitle.clearModified();
        subtitle.setVideoPath(VideoFiles.findVideoFor(subtitle.getPath()));
        showTitle();

        commandHistory = new CommandHistory();
        commandHistory.setListener(new UndoRedoButtonListener(this));

        listFragment = new SubtitleDetailFragment();
        listFragment.setSubtitles(subtitle);
        listFragment.setHost(host);

        toolFragment = new VideoPlayerFragment();
        toolFragment.setExpanded(false);
        toolFragment.setHost(this);
        toolFragment.setSubtitleDocument(subtitle);

        fileActions = new SubtitleActions();
        fileActions.setSelectionListener(new MergeListener(this));

        getFragmentManager().beginTransaction()
                .add(R.id.list_frame, listFragment)
                .add(R.id.tool_frame, toolFragment)
                .add(fileActions, "subtitle_actions")
                .commit();
        getFragmentManager().executePendingTransactions();

        findViewById(R.id.bEditAdd).setOnClickListener(new AdjustClickListener(this));
        findViewById(R.id.bEditModify).setOnClickListener(new StyleClickListener(this));
        findViewById(R.id.bEditDelete).setOnClickListener(new ReplaceClickListener(this));
        findViewById(R.id.bEditReplace).setOnClickListener(new DeleteClickListener(this));
        findViewById(R.id.bEditMultiSelect).setOnClickListener(new MoveUpClickListener(this));
        findViewById(R.id.bEditSearch).setOnClickListener(new MoveDownClickListener(this));
        findViewById(R.id.bEditShift).setOnClickListener(new ResyncClickListener(this));
        findViewById(R.id.bEditSmartSync).setOnClickListener(new FontClickListener(this));
        findViewById(R.id.bEditEncoding).setOnClickListener(new ShiftClickListener(this));
        findViewById(R.id.bEditSave).setOnClickListener(new SaveClickListener(this));
        findViewById(R.id.bEditUndo).setOnClickListener(new ApplyClickListener(this));
        findViewById(R.id.bEditRedo).setOnClickListener(new RedoClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_SAVE_AS, 1, R.string.FileSaveAs);
        menu.add(Menu.NONE, MENU_MERGE, 2, R.string.FileMerge);
        menu.add(Menu.NONE, MENU_SPLIT, 3, R.string.FileSplit);
        menu.add(Menu.NONE, MENU_ASSOCIATE, 4, R.string.VideoAssociate);
        menu.add(Menu.NONE, MENU_DELETE, 5, R.string.FileDelete);
        return true;
    }

    /**
     * Every file action goes through SubtitleActions, which checks premium first.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_SAVE_AS:
                fileActions.saveSubtitle(subtitle);
                return true;
            case MENU_MERGE:
                fileActions.mergeSubtitle(subtitle);
                return true;
            case MENU_SPLIT:
                fileActions.splitSubtitle(subtitle);
                return true;
            case MENU_ASSOCIATE:
                fileActions.setResultListener(new SaveResultListener(this));
                fileActions.associateVideo(subtitle);
                return true;
            case MENU_DELETE:
                fileActions.setResultListener(new DeleteResultListener(this));
                fileActions.confirmDelete(subtitle);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The panel it replaces stops listening to the list; the new one sets its own listener.
     */
    public static void showFragment(SubtitleEditActivity activity, Fragment fragment) {
        activity.host.getListModel().setPositionListener(null);
        FragmentHelper.swapFragment(activity, fragment, R.id.tool_frame, true);
    }

    void swapFragment(Fragment fragment, int id, boolean now) {
        FragmentHelper.swapFragment(this, fragment, id, now);
    }

    Context getContext() {
        return this;
    }

    /**
     * Reads the file again, with the encoding just picked, and closes the panel. The undo steps
     * went with the old lines.
     */
    void reloadFile() {
        subtitle.setLines(subtitle.parseFile());
        subtitle.clearModified();
        commandHistory.clear();
        refreshSubtitles();
        host.closeEditPanel();
    }

    void closePanel() {
        FragmentManager manager = getFragmentManager();
        manager.beginTransaction().remove(manager.findFragmentById(R.id.tool_frame)).commit();
        manager.executePendingTransactions();
    }

    /**
     * The title follows the subtitle's path, which Save as and Associate video change.
     */
    void showTitle() {
        setTitle(new File(subtitle.getPath()).getName());
    }

    void refreshSubtitles() {
        runOnUiThread(new RefreshRunnable(this));
    }

    /**
     * A cleared state drops the expanded player, so that Expand plays the subtitle's current
     * video, and the title shows the subtitle's current name.
     */
    void setSavedState(boolean saved) {
        showTitle();
        if (!saved) {
            onVideoStopped();
        }
    }

    @Override
    public SubtitleListModel getSubtitleManager() {
        return host.getListModel();
    }

    @Override
    public ListView getSubtitleList() {
        return host.getListView();
    }

    /**
     * The expanded player takes the collapsed one's place and becomes the time provider.
     */
    @Override
    public void expand() {
        VideoPlayerFragment player = new VideoPlayerFragment();
        player.setExpanded(true);
        player.setHost(this);
        player.setSubtitleDocument(subtitle);
        // Without a video the path is empty, and the player shows its error.
        player.setVideoPath(subtitle.getVideoPath() == null ? "" : subtitle.getVideoPath());
        getFragmentManager().beginTransaction()
                .remove(toolFragment)
                .replace(R.id.video_frame, player)
                .commit();
        getFragmentManager().executePendingTransactions();
        timeProvider = player;
    }

    /**
     * Called while fragments may be changing, so the collapsed player comes back afterwards.
     */
    @Override
    public void onVideoStopped() {
        timeProvider = null;
        new Handler(Looper.getMainLooper()).post(new PlayerStoppedRunnable(this));
    }

    /**
     * Removes an expanded player that is no longer the time provider and puts the collapsed one
     * back when no panel is open.
     */
    void showCollapsedPlayer() {
        if (isDestroyed()) {
            return;
        }
        FragmentManager manager = getFragmentManager();
        Fragment player = manager.findFragmentById(R.id.video_frame);
        FragmentTransaction transaction = manager.beginTransaction();
        if (manager.findFragmentById(R.id.tool_frame) == null) {
            transaction.add(R.id.tool_frame, toolFragment);
        }
        if (player != null && player != timeProvider) {
            transaction.remove(player);
        }
        transaction.commit();
        manager.executePendingTransactions();
    }
}
