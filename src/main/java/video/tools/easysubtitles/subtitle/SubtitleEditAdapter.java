/*
 * Backs the subtitle editing list and also serves as its SubtitleListModel. Each row shows one
 * line's start, end and text from the held SubtitleObject. The background marks the line set by
 * setCurrentIndex in preference to the selection range set by setRange, and every change to either
 * calls notifyDataSetChanged so visible rows repaint. When a PositionListener is set, selectLine
 * passes the tapped position to it instead of changing the selection.
 */
package video.tools.easysubtitles.subtitle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import video.tools.easysubtitles.R;
import video.tools.easysubtitles.files.PositionListener;
import video.tools.easysubtitles.files.SubtitleListModel;

public class SubtitleEditAdapter extends BaseAdapter implements SubtitleListModel {
	private SubtitleObject subtitles;
	private Context context;
	/**
	 * Index of the row marked as current, -1 for none.
	 */
	private int highlightedLine;
	/**
	 * Inclusive selection range; -1 in both ends means nothing is selected.
	 */
	private int selectionStart;
	private int selectionEnd;
    private PositionListener listener;

    public SubtitleEditAdapter(Context context) {
    	this.highlightedLine = -1;
    	this.selectionStart = -1;
    	this.selectionEnd = -1;
    	this.context = context;
        // An empty SRT object keeps getCount and getView working before any subtitles are set.
        this.subtitles = new SrtSubtitle(context);
    }
    
    /**
     * null is replaced by an empty SRT object, so subtitles is never null.
     */
    public void setSubtitles(SubtitleObject subtitles) {
    	this.subtitles = subtitles;
    	if (this.subtitles==null)
    		this.subtitles = new SrtSubtitle(context);
    }
    
	@Override
	public int getCount() {
		return subtitles.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SubtitleRowHolder holder;
		LayoutInflater inflater;
		
		if (convertView == null) {
			holder = new SubtitleRowHolder();
			
			inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.subtitleedit_row, parent, false);
			holder.startView = (TextView)convertView.findViewById(R.id.SubtitleTimeStart);
			holder.endView = (TextView)convertView.findViewById(R.id.SubtitleTimeEnd);
			holder.textView = (TextView)convertView.findViewById(R.id.SubtitleText);
			holder.container = (LinearLayout)convertView.findViewById(R.id.SubtitleItemContainer);
			holder.startView.setId(position);
			holder.endView.setId(position);
			holder.textView.setId(position);
			
			convertView.setTag(holder);
		} else
			holder = (SubtitleRowHolder)convertView.getTag();
		
		holder.startView.setText(subtitles.getStart(position));
		holder.endView.setText(subtitles.getEnd(position));
		holder.textView.setText(subtitles.getText(position));
		
		// The current line wins over the selection. Rows outside both lose their background, which
		// matters because a recycled row can still carry an old color.
		if (position==this.highlightedLine)
			holder.container.setBackgroundColor(context.getResources().getColor(R.color.ColorBackgroundHighlighted));
		else if (position>=selectionStart && position<=selectionEnd)
			holder.container.setBackgroundColor(context.getResources().getColor(R.color.ColorBackgroundSelected));
		else
			holder.container.setBackgroundDrawable(null);
        
		return convertView;
	}

	/**
	 * With no listener, tapping the only selected line clears the selection and tapping any other
	 * line selects just that line: with 4 to 4 selected, tapping 4 clears it and tapping 5 selects
	 * 5 to 5.
	 */
	public void selectLine(int position) {
		if (this.listener==null) {
			if (position==this.selectionStart && position==this.selectionEnd)
					this.refresh();
			else
				this.setRange(position, position);
		} else
			this.listener.onPositionChanged(position);
	}

	/**
	 * Both ends are inclusive and start should not exceed end; otherwise no row passes the range
	 * check in getView.
	 */
	@Override
	public void setRange(int selectionStart, int selectionEnd) {
		this.selectionStart = selectionStart;
    	this.selectionEnd = selectionEnd;
    	notifyDataSetChanged();
	}

	/**
	 * Clears the selection without touching the current line.
	 */
	@Override
	public void refresh() {
		this.selectionStart = -1;
    	this.selectionEnd = -1;
    	notifyDataSetChanged();
	}
	@Override
	public int getSelectionStart() {
		return selectionStart;
	}

	/**
	 * Reports the first line of the selection range.
	 */
	@Override
	public int getSelectedIndex() {
		return this.selectionStart;
	}

	@Override
	public int getSelectionEnd() {
		return this.selectionEnd;
	}

	@Override
	public void setPositionListener(PositionListener listener) {
		this.listener = listener;
	}

	/**
	 * Passing -1 removes the mark.
	 */
	@Override
	public void setCurrentIndex(int position) {
		this.highlightedLine = position;
    	notifyDataSetChanged();
	}
}
