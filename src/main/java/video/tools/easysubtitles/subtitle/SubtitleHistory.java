/*
 * Keeps recently used subtitle paths in the app's private preferences as one string, each entry
 * followed by ";", newest first. loadHistory splits that string, addEntry prepends a path,
 * removeEntry cuts one entry out, and clear empties it; each change is committed immediately.
 */
package video.tools.easysubtitles.subtitle;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class SubtitleHistory {
	public static ArrayList loadHistory(Context context) {
		String prefHistory;
		ArrayList history;
		String[] histArray;
		
		SharedPreferences settings = context.getSharedPreferences("GENERAL_PREFERENCES", Context.MODE_PRIVATE);
        prefHistory = settings.getString("SUBTITLE_HISTORY", "");
        
    	history = new ArrayList();
    	// An empty preference splits into one empty piece, which the check below skips, so the
    	// list comes back empty.
    	histArray = prefHistory.split(";");
        for(int a = 0; a < histArray.length; a++)
        	if (!histArray[a].equals(""))
        		history.add(histArray[a]);
		return history;
	}
	
	public static void addEntry(Context context, String path) {
		SharedPreferences settings = context.getSharedPreferences("GENERAL_PREFERENCES", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        String prefHistory;
    	
        prefHistory = settings.getString("SUBTITLE_HISTORY", "");
        // Skipped when the path is already an entry; new paths are prepended.
        if (!loadHistory(context).contains(path)) {
            // For a stored history of "b.srt;", adding "a.srt" stores "a.srt;b.srt;".
            editor.putString("SUBTITLE_HISTORY", path + ";" + prefHistory);
            editor.commit();
        }
	}
	
	public static void removeEntry(Context context, String path) {
		SharedPreferences settings = context.getSharedPreferences("GENERAL_PREFERENCES", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        String prefHistory;
        
        prefHistory = settings.getString("SUBTITLE_HISTORY", "");
        // This substring check only decides whether to write; the exact entry match is done by the
        // replace below.
        if (prefHistory.indexOf(path)>-1) {
        	// Removes the entry equal to the path, with its ";"; other entries that end with the
        	// path stay whole.
        	editor.putString("SUBTITLE_HISTORY", (";" + prefHistory).replace(";" + path + ";", ";").substring(1));
        	editor.commit();
        }
	}
	
	public static void clear(Context context) {
		SharedPreferences settings = context.getSharedPreferences("GENERAL_PREFERENCES", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        
		// Stores an empty string instead of removing the key; loadHistory reads both as an empty
		// list.
		editor.putString("SUBTITLE_HISTORY", "");
    	editor.commit();
	}
}
