/*
 * Recognises video files by their extension and finds a video file next to a subtitle file with
 * the same base name.
 */
package video.tools.easysubtitles.files;

import java.io.File;

public class VideoFiles {
	public static boolean isVideoFile(String path) {
		if (path.lastIndexOf(".")<0)
			return false;
		
		// The extension keeps its dot and is lowercased before comparing, so "clip.MP4" matches
		// ".mp4".
		String ext = path.substring(path.lastIndexOf("."));
		String exts[] = { ".avi", ".mkv", ".mpeg", ".mp4", ".mpg", ".ogg", ".m4v", ".wmv", ".rmvb", ".mov" };
		
		for (int i=0; i<exts.length; i++) {
			if (ext.toLowerCase().equals(exts[i]))
				return true;
		}
		
		return false;
	}

	/**
	 * The path must contain a dot. For "/v/film.srt" it tries "/v/film.avi", then "/v/film.mkv"
	 * and so on, lowercase extensions before uppercase, and returns the first file that exists, or
	 * null if none does.
	 */
	public static String findVideoFor(String subtitleFilePath) {
		String basename = subtitleFilePath.substring(0, subtitleFilePath.lastIndexOf("."));
		String exts[] = { ".avi", ".mkv", ".mpeg", ".mp4", ".mpg", ".ogg", ".m4v", ".wmv", ".rmvb", ".mov",
				".AVI", ".MKV", ".MPEG", ".MP4", ".MPG", ".OGG", ".M4V", ".WMV", ".RMVB", ".MOV"};
		
		for (int i = 0; i < exts.length; i++) {
			File file = new File(basename + exts[i]);
			if (file.exists()) {
				return basename + exts[i];
			}
		}
		
		return null;
	}
}
