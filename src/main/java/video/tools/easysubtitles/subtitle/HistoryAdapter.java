/*
 * Backs a list of recently opened subtitle paths. The items list holds path strings, and getView
 * shows each one as its parent folder and its file name, reusing row views through a
 * HistoryRowHolder kept in each view's tag.
 */
package video.tools.easysubtitles.subtitle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import video.tools.easysubtitles.R;

public class HistoryAdapter extends BaseAdapter {
    private Context context;
    /**
     * Raw list of path strings; getView casts each element to String.
     */
    ArrayList items;
	
    public HistoryAdapter(Context context) {
    	this.context = context;
    	items = new ArrayList();
    }
    
	@Override
	public int getCount() {
		return items.size();
	}
	
	/**
	 * Only swaps the list reference; the list shows the new items once notifyDataSetChanged is
	 * called on this adapter.
	 */
	public void setItems(ArrayList items) {
		this.items = items;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HistoryRowHolder holder;
		File file;
		LayoutInflater inflater;
		
		// A null convertView means there is no recycled row, so a new one is inflated and its
		// child views are looked up once and kept in the tag.
		if (convertView == null) {
			holder = new HistoryRowHolder();
			
			inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.history_row, parent, false);
			holder.folderView = (TextView)convertView.findViewById(R.id.HistoryItemFolder);
			holder.fileView = (TextView)convertView.findViewById(R.id.HistoryItemFile);
			holder.containerView = (LinearLayout)convertView.findViewById(R.id.HistoryItemContainer);
			holder.folderView.setId(position);
			holder.fileView.setId(position);
			holder.containerView.setId(position);
			
			convertView.setTag(holder);
		} else
			holder = (HistoryRowHolder)convertView.getTag();
		
		// For "/sdcard/movies/film.srt" the folder line shows "/sdcard/movies" and the file line
		// shows "film.srt"; a bare file name has a null parent.
		file = new File((String)items.get(position));
		
		holder.folderView.setText(file.getParent());
		holder.fileView.setText(file.getName());
		
		return convertView;
	}
}
