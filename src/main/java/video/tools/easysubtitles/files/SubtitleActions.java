/*
 * Runs the file-level actions on subtitles. Each action opens a dialog and hands it a small
 * callback object that holds this instance. The callbacks read the package-private fields:
 * subtitles that are chosen or produced go to selectionListener, success flags go to
 * resultListener, and confirmDelete stores its subtitle in pendingSubtitle for
 * DeleteConfirmListener. Every action except opening a file and showing the advanced menu runs
 * only when the inherited ensurePremium() returns true. Set the listeners before starting actions,
 * because the callbacks read them only when results arrive.
 */
package video.tools.easysubtitles.files;

import android.app.AlertDialog;

import video.tools.easysubtitles.R;
import video.tools.easysubtitles.dialogs.MergeDialog;
import video.tools.easysubtitles.dialogs.SplitDialog;
import video.tools.easysubtitles.dialogs.SubtitleFileDialog;
import video.tools.easysubtitles.dialogs.VideoAssociateDialog;
import video.tools.easysubtitles.subtitle.SubtitleObject;

import com.b.a.ads.PremiumManager;
import com.toolkit.common.dialogs.ConfirmDialog;

public class SubtitleActions extends PremiumManager {
	SubtitleSelectedListener selectionListener;
	/**
	 * DeleteConfirmListener calls this without a null check, so it must be set before
	 * confirmDelete is used.
	 */
	BooleanResultListener resultListener;

	/**
	 * The subtitle awaiting delete confirmation, overwritten by each confirmDelete call.
	 */
	SubtitleObject pendingSubtitle;

	@Override
	protected String getBillingKey() {
		String key = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
		return key;
	}

	@Override
	protected String getProductId() {
		return "es_advanced_key";
	}

	@Override
	protected boolean isFreeMode() {
		return false;
	}
		
	@Override
	protected String getDialogMessage() {
		return getActivity().getString(R.string.MsgGoBuyInApp);
	}

	public void setSelectionListener(SubtitleSelectedListener listener) {
		this.selectionListener = listener;
	}
	
	public void setResultListener(BooleanResultListener listener) {
		this.resultListener = listener;
	}

	public void showAdvancedMenu() {
		// The item order is the contract with AdvancedMenuListener's switch: 0 is new, 1 is merge,
		// 2 is cancel.
		CharSequence[] items = new CharSequence[] {
				getActivity().getString(R.string.FileNew),
				getActivity().getString(R.string.FileMerge),
				getActivity().getString(R.string.Cancel) };
        AlertDialog.Builder dlgBuilder;
        dlgBuilder = new AlertDialog.Builder(getActivity());
        dlgBuilder.setTitle(getActivity().getString(R.string.Advanced));
        dlgBuilder.setItems(items, new AdvancedMenuListener(this));
        AlertDialog alert = dlgBuilder.create();
        alert.show();
	}
	
	public void openSubtitle(String path) {
		SubtitleFileDialog d = new SubtitleFileDialog(
				SubtitleFileDialog.MODE_NEW, null, getActivity(), 
				new SubtitleSelectCallback(this));
        // A null path leaves the dialog at its default location, which is what openNewSubtitle
        // relies on.
        if (path != null) {
        	d.setPath(path);
        }
        d.show();
	}

	public void openNewSubtitle() {
		openSubtitle(null);
	}
	
	public void mergeSubtitle(SubtitleObject toBeMerged) {
		if (ensurePremium()) {
			SubtitleFileDialog d = new SubtitleFileDialog(
					SubtitleFileDialog.MODE_MERGE, toBeMerged, getActivity(),
					new SubtitleMergeCallback(this));
			d.show();
		}
	}
	
	public void saveSubtitle(SubtitleObject subtitle) {
		if (ensurePremium()) {
			SubtitleFileDialog d = new SubtitleFileDialog(
					SubtitleFileDialog.MODE_SAVE_AS, subtitle, getActivity(),
					new SubtitleSaveCallback(this));
			d.show();
		}
	}
	
	/**
	 * Accepts null, and the callback forwards only a non-null merge result.
	 */
	public void mergeFiles(SubtitleObject subtitle) {
		if (ensurePremium()) {
			MergeDialog d = new MergeDialog(getActivity(), subtitle,
					new SubtitleExportCallback(this));
			d.show();
		}
	}
	
	public void splitSubtitle(SubtitleObject subtitle) {
		if (ensurePremium()) {
			SplitDialog d = new SplitDialog(subtitle, getActivity(), 
					new SubtitleRemoveCallback(this));
			d.show();
		}
	}
	
	/**
	 * pendingSubtitle is set before the dialog opens because the listener reads it only after the
	 * user confirms.
	 */
	public void confirmDelete(SubtitleObject subtitle) {
		if (ensurePremium()) {
			pendingSubtitle = subtitle;
			ConfirmDialog dialog = new ConfirmDialog(
					getActivity(), 
					new DeleteConfirmListener(this));
			dialog.setTexts(R.string.Confirm, R.string.MsgFileDeleteConfirm, R.string.Yes, R.string.Cancel).show();
		}
	}
	
	public void associateVideo(SubtitleObject subtitles) {
		if (ensurePremium()) {
			VideoAssociateDialog dialog = new VideoAssociateDialog(subtitles, getActivity(),
					new SubtitleDoneCallback(this));
	        dialog.show();
		}
	}
}
