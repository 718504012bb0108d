/*
 * Runs the main screen: onCreate attaches the file-actions fragment, makes the loader and the
 * history list, and wires the four buttons, each listener getting the activity itself. onResume
 * then fills the list through refreshHistory. refreshHistory is the only place the adapter's items
 * are replaced.
 */
package video.tools.easysubtitles;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import video.tools.easysubtitles.files.SubtitleActions;
import video.tools.easysubtitles.files.SubtitleLoader;
import video.tools.easysubtitles.subtitle.HistoryAdapter;
import video.tools.easysubtitles.subtitle.SubtitleHistory;

/**
 * Main screen: the history of opened files, browse, the advanced menu, the premium dialog and
 * clearing the history.
 */
public class EasySubtitleActivity extends Activity {

    SubtitleActions fileActions;
    SubtitleLoader subtitleLoader;
    HistoryAdapter historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        fileActions = new SubtitleActions();
        // executePendingTransactions runs the add at once, so the fragment is attached before
        // onCreate goes on.
        getFragmentManager().beginTransaction().add(fileActions, "subtitle_actions").commit();
        getFragmentManager().executePendingTransactions();
        subtitleLoader = new SubtitleLoader(this, null);

        // The adapter starts without items; onResume, which follows onCreate, gives it the first
        // ones.
        historyAdapter = new HistoryAdapter(this);
        ListView history = (ListView) findViewById(R.id.HistoryList);
        history.setAdapter(historyAdapter);
        history.setOnItemClickListener(new ListItemClickListener(this));

        findViewById(R.id.bMainBrowse).setOnClickListener(new BrowseClickListener(this));
        findViewById(R.id.bMainAdvanced).setOnClickListener(new AddClickListener(this));
        findViewById(R.id.bMainPremium).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.bMainClearHistory).setOnClickListener(new ClearHistoryClickListener(this));
    }

    /**
     * Also runs when the user comes back from the editor, so new entries show.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshHistory();
    }

    /**
     * Returns the activity itself, which is a Context.
     */
    Context getContext() {
        return this;
    }

    /**
     * Reads the stored history again on every call and swaps it into the adapter.
     * notifyDataSetChanged then redraws the list.
     */
    void refreshHistory() {
        historyAdapter.setItems(SubtitleHistory.loadHistory(this));
        historyAdapter.notifyDataSetChanged();
    }
}
