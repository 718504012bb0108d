/*
 * Links a subtitle file to a video file in up to two steps. show opens a file chooser. When a
 * video is picked, onPathPicked compares the two paths with their extensions stripped, and if they
 * match it only records the video path. Otherwise, showVideoSelect opens a second dialog whose
 * radio buttons offer a plain link, renaming the subtitle after the video, renaming the video
 * after the subtitle, or renaming both to a custom name. applyAssociation carries out the choice.
 * The callback is told after each completed step, including failed renames, but not on cancel.
 */
package video.tools.easysubtitles.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.common.toolkit.filechooser.FileChooserAdapter;
import com.common.toolkit.fileutil.CopyUtility;

import java.io.File;

import video.tools.easysubtitles.R;
import video.tools.easysubtitles.subtitle.SubtitleHistory;
import video.tools.easysubtitles.subtitle.SubtitleObject;

public class VideoAssociateDialog {
    private Context context;
    private Activity activity;
    private AssociationCallback callback;
    SubtitleObject subtitles;
    /**
     * Holds whichever dialog is current. showVideoSelect replaces it, so the listeners and
     * applyAssociation act on the second dialog.
     */
    Dialog dialog;
    /**
     * Set by FilePickListener just before onPathPicked runs.
     */
    String videoPath;
    /**
     * This file and subtitleFile are set in onPathPicked and reused by the second step to build
     * the renamed paths.
     */
    File videoFile;
    File subtitleFile;
    private FileChooserAdapter chooser;
    

    public VideoAssociateDialog(SubtitleObject subtitles, Activity activity, AssociationCallback callback) {
	this.context = activity;
	this.activity = activity;
	this.callback = callback;
	this.subtitles = subtitles;
    }
    
    public void show() {
    	AlertDialog.Builder alert = new AlertDialog.Builder(activity);
    	//build dialog
    	alert.setTitle(context.getString(R.string.VideoAssociate));
    	LayoutInflater inflater = activity.getLayoutInflater();
    	alert.setView(inflater.inflate(R.layout.file_open, null));
    	alert.setNegativeButton(context.getString(R.string.Cancel), new AssociateCancelListener(this));
    	// at this point there should be a configured AlertDialog
    	dialog = alert.create();
    	//properties that apply to the file picker once the dialog is shown
    	dialog.setOnShowListener(new AssociateShowListener(this));
    	dialog.show();
    }
    
	final void buildChooser() {
		ListView list = (ListView)dialog.findViewById(R.id.ListFileChooser);
		chooser = new FileChooserAdapter(context, list);
		list.setAdapter(chooser);
		chooser.setFileSelectedListener(new FilePickListener(this));
	}
	
	/**
	 * For example, /m/film.srt and /m/film.mkv both strip to /m/film, so they match and no second
	 * dialog is needed. The chooser dialog is dismissed before either branch runs.
	 */
	final void onPathPicked() {
		videoFile = new File(videoPath);
		subtitleFile = new File(subtitles.getPath());
		dialog.dismiss();
		//check if both files have the same name
		if(stripExtension(subtitleFile.getAbsolutePath()).equals(stripExtension(videoFile.getAbsolutePath()))) {
			subtitles.setVideoPath(videoFile.getAbsolutePath());
			callback.onAssociated();
		}
		else {
			showVideoSelect();
		}
	}
	
    public void showVideoSelect() {
    	AlertDialog.Builder alert = new AlertDialog.Builder(activity);
    	//build dialog
    	alert.setTitle(context.getString(R.string.VideoAssociate));
    	LayoutInflater inflater = activity.getLayoutInflater();
    	alert.setView(inflater.inflate(R.layout.file_video_select, null));
    	alert.setNegativeButton(context.getString(R.string.Cancel), new VideoSelectCancelListener(this));
    	alert.setPositiveButton(context.getString(R.string.OK), new VideoSelectOkListener(this));
    	// at this point there should be a configured AlertDialog
    	dialog = alert.create();
    	//properties that apply to the selection options once the dialog is shown
    	dialog.setOnShowListener(new VideoSelectShowListener(this));
    	dialog.show();
    }

	/**
	 * The custom name defaults to the video's file name without its extension, and it starts
	 * hidden until the both option is checked.
	 */
	final void bindVideoSelect() {
		((TextView)dialog.findViewById(R.id.video_associate_mvName)).setText(stripExtension(videoFile.getName()));
		dialog.findViewById(R.id.video_associate_mvNameGroup).setVisibility(View.GONE);
		RadioButton both = (RadioButton)dialog.findViewById(R.id.video_associate_mvBoth);
		both.setOnCheckedChangeListener(new MergeNameToggleListener(this));
	}
	
	/**
	 * Checks the radio buttons in the order none, subtitle, video, both, and acts on the first one
	 * that is checked. If none of them is checked, nothing is done and the callback is not called.
	 */
	final void applyAssociation() {
		RadioButton rb = (RadioButton)dialog.findViewById(R.id.video_associate_mvNone);
		if(rb.isChecked() == true) {
			//simple bind, do nothing on files
			dialog.dismiss();
			subtitles.setVideoPath(videoFile.getAbsolutePath());
			callback.onAssociated();
		}
		else {
			//file operation time!
			rb = (RadioButton)dialog.findViewById(R.id.video_associate_mvSub);
			if(rb.isChecked() == true) {
				dialog.dismiss();
				// The original path is kept so it can be restored if saving under the new name
				// fails.
				String originalPath = subtitles.getPath();
				subtitles.setVideoPath(videoFile.getAbsolutePath());
				//simply rename the file, set new path and resave
				File betterPath = new File(stripExtension(videoFile.getAbsolutePath()) + extensionOf(subtitleFile.getName()));
				subtitles.setPath(betterPath.getAbsolutePath());
				// A save result of 0 is treated as success. Only then is the history entry moved
				// from the old path to the new one.
				if(subtitles.save() == 0) {
					//resave successful, update history and send success message
					SubtitleHistory.removeEntry(context, originalPath);
					new CopyUtility(activity, originalPath).execute();
					SubtitleHistory.addEntry(context, subtitles.getPath());
					Toast.makeText(activity, activity.getString(R.string.MsgOperationSuccessful), Toast.LENGTH_LONG).show();
				}
				else {
					// Save failed, so the subtitle keeps its old path, but the video path set
					// above stays.
					subtitles.setPath(originalPath);
					Toast.makeText(activity, activity.getString(R.string.MsgOperationFailed), Toast.LENGTH_LONG).show();
				}
				// Reached after both success and failure.
				callback.onAssociated();
			}
			else {
				rb = (RadioButton)dialog.findViewById(R.id.video_associate_mvVid);
				if(rb.isChecked() == true) {
					dialog.dismiss();
					//rename the video based on the subtitle name
					File betterPath = new File(stripExtension(subtitleFile.getAbsolutePath()) + extensionOf(videoFile.getName()));
					// An existing file under the new name is not overwritten.
					if(!betterPath.exists() && videoFile.renameTo(betterPath))
						subtitles.setVideoPath(betterPath.getAbsolutePath());
					else
						Toast.makeText(activity, activity.getString(R.string.MsgOperationFailed), Toast.LENGTH_LONG).show();
					callback.onAssociated();
				}
				else {
					rb = (RadioButton)dialog.findViewById(R.id.video_associate_mvBoth);
					if(rb.isChecked() == true) {
						//get new path from the folder combined with the custom name
						TextView tvName = (TextView)dialog.findViewById(R.id.video_associate_mvName);
						// The new base is the video's folder plus the custom name. For example,
						// folder /v and name trip give /v/trip.srt and /v/trip.mp4.
						String betterPath = videoFile.getParent() + File.separator + tvName.getText();
						dialog.dismiss();
						SubtitleHistory.removeEntry(context, subtitles.getPath());
						String originalPath = subtitles.getPath();
						File newSubtitle = new File(betterPath+extensionOf(subtitleFile.getName()));
						File newVideo = new File(betterPath+extensionOf(videoFile.getName()));
						subtitles.setPath(newSubtitle.getAbsolutePath());
						if(subtitles.save() == 0) {
							//rename video
							if((newVideo.equals(videoFile) || !newVideo.exists()) && videoFile.renameTo(newVideo)) {
								subtitles.setVideoPath(newVideo.getAbsolutePath());
								Toast.makeText(activity, activity.getString(R.string.MsgOperationSuccessful), Toast.LENGTH_LONG).show();
							}
							else {
								Toast.makeText(activity, activity.getString(R.string.MsgOperationFailed) + ": video not renamed", Toast.LENGTH_LONG).show();
							}
							// The history gets the new subtitle path even when the video rename
							// failed, because the subtitle was already saved there.
							SubtitleHistory.addEntry(context, subtitles.getPath());
						}
						else {
							//save failed, so the video won't be renamed either
							subtitles.setPath(originalPath);
							Toast.makeText(activity, activity.getString(R.string.MsgOperationFailed), Toast.LENGTH_LONG).show();
						}
						callback.onAssociated();
					}
				}
			}
		}
		
		
	}
	
	/**
	 * Cuts at the last dot, so /m/film.srt gives /m/film. A path with no dot, or with a dot only
	 * at index 0, is returned unchanged.
	 */
	private String stripExtension(String path){
		if(path.lastIndexOf(".") > 0) {
			return path.substring(0, path.lastIndexOf("."));
		}
		else {
			return path;
		}
	}
	
	/**
	 * Returns the last dot and everything after it, so film.mkv gives .mkv. With no dot past the
	 * first character, it returns an empty string, and the new name then has no extension.
	 */
	private String extensionOf(String path) {
		if(path.lastIndexOf(".") > 0) {
			return path.substring(path.lastIndexOf("."));
		}
		else return "";
	}
}
