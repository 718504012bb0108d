/*
 * Each edit panel supplies a layout id and a setupViews step. The base class inflates that layout
 * and, in onActivityCreated, wires the cancel button and then calls setupViews. attach copies the
 * host, its document, its context and its list model into fields that the panels and their
 * listeners read.
 */
package video.tools.easysubtitles.sync;

import android.content.Context;
import android.os.Bundle;
import android.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import video.tools.easysubtitles.files.SubtitleListModel;
import video.tools.easysubtitles.subtitle.SubtitleHost;
import video.tools.easysubtitles.subtitle.SubtitleObject;

/**
 * Base for the edit panels. attach must run before the view is created, because onActivityCreated and setupViews
 * read host, document and settings.
 */
public abstract class SubEditBaseFragment extends Fragment {

	/**
	 * The list model, shared with the list and the other panels.
	 */
	protected SubtitleListModel subtitleManager;
	SubtitleObject subtitleDocument;
	Context context;
	SubtitleHost host;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, so the layout's root does not take layout parameters from the
		// container.
		return inflater.inflate(getLayoutId(), null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Wired before setupViews, so a subclass can replace this listener, as MultiSelectFragment
		// does.
		getView().findViewById(video.tools.easysubtitles.R.id.bSubEditCancel)
				.setOnClickListener(new CancelClickListener(this));

		setupViews();

	}

	protected abstract int getLayoutId();

	protected abstract void setupViews();

	/**
	 * Returns this so creation and attach can be chained.
	 */
	public SubEditBaseFragment attach(SubtitleHost host) {
		this.subtitleDocument = host.getSubtitles();
		this.context = host.getContext();
		this.host = host;
		subtitleManager = host.getListModel();
		return this;
	}

};
