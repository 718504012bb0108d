/*
 * Shows a subtitle document in a ListView through a SubtitleEditAdapter, which is built in
 * onActivityCreated and exposed to callers as a SubtitleListModel. The stored position and line
 * range are applied later by a posted ScrollToSelectionRunnable. Item click and long-click
 * listeners are created with this fragment, and line dialogs edit through host.
 */
package video.tools.easysubtitles.sync;

import android.os.Bundle;
import android.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import video.tools.easysubtitles.R;
import video.tools.easysubtitles.dialogs.SubtitleItemDialog;
import video.tools.easysubtitles.files.SubtitleListModel;
import video.tools.easysubtitles.subtitle.SubtitleEditAdapter;
import video.tools.easysubtitles.subtitle.SubtitleHost;
import video.tools.easysubtitles.subtitle.SubtitleObject;

/**
 * Lists a SubtitleObject. setSubtitles, setSelection and setHost must be called before
 * onActivityCreated, which hands the subtitles to the adapter.
 */
public class SubtitleDetailFragment extends Fragment {
	// Controls
	ListView listView;
	
	// Data
    int position = 0;
    /**
     * fromLine and toLine stay -1 until setSelection is called, and they reach the adapter only
     * through ScrollToSelectionRunnable.
     */
    int fromLine = -1;
    int toLine = -1;
	
	SubtitleObject subtitles;
	SubtitleEditAdapter adapter;
	
	SubtitleHost host;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    return inflater.inflate(R.layout.subtitleedit_fragment, null);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		Log.d("ES_SUBTITLEDETAIL_FRAGMENT", "Loading the subtitles");

        // A new adapter is created on each call, so any earlier reference obtained from getAdapter
        // still points to the old adapter.
        adapter = new SubtitleEditAdapter(getActivity());
        adapter.setSubtitles(subtitles);
        listView = (ListView) getView().findViewById(R.id.ListSubItem);
        listView.setAdapter(adapter);
        
        Log.d("ES_SUBTITLEDETAIL_FRAGMENT", "Initial Position: " + position);
        // Posting delays the scroll until the list has been laid out. At position 0 the runnable
        // is not posted, so the stored line range is not applied either.
        if (position > 0) {
        	listView.post(new ScrollToSelectionRunnable(this));
        }
		listView.setOnItemLongClickListener(new ListLongClickListener(this));
		listView.setOnItemClickListener(new ListItemClickListener(this));
	}
	
	public void setSubtitles(SubtitleObject subtitles) {
		this.subtitles = subtitles;
	}
	
	public void setSelection(int position, int fromLine, int toLine) {
		this.position = position;
		this.fromLine = fromLine;
		this.toLine = toLine;
	}
	
	/**
	 * Works only after onActivityCreated has run, because the adapter is created there.
	 */
	public void refresh() {
		adapter.refresh();
	}
	
	/**
	 * Only highlights the line, without opening a dialog.
	 */
	void selectLine(int position) {
		adapter.selectLine(position);
	}
	
	/**
	 * Highlights the line first, then opens SubtitleItemDialog on it using host.
	 */
	void showLineDialog(int position) {
		adapter.selectLine(position);
		SubtitleItemDialog dialog = new SubtitleItemDialog(getActivity(), host);
		dialog.show(subtitles, position);
	}
	
	/**
	 * Returns null before onActivityCreated has run.
	 */
	public SubtitleListModel getAdapter() {
		return adapter;
	}

	public void setHost(SubtitleHost host) {
		this.host = host;
	}

	public ListView getListView() {
		return listView;
	}
}
