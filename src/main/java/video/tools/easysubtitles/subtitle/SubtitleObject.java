/*
 * Base class for a subtitle file in one format. It holds the file path, encoding index, header
 * text and list of SubtitleLine objects, plus a modified flag that editing methods set and a
 * successful save clears. Subclasses supply parse and serialize. create picks the subclass from
 * the file extension, parseFile chooses the charset and calls parse, and save writes the output of
 * serialize to the path. onLineAdded and fillDefaults are hooks a format can use to fill its own
 * per-line fields.
 */
package video.tools.easysubtitles.subtitle;

import android.content.Context;
import android.util.Log;

import com.tools.common.io.TextFileWriter;
import com.tools.common.text.CharsetDetector;

import java.util.ArrayList;
import java.util.Collections;

import video.tools.easysubtitles.files.Encodings;

public abstract class SubtitleObject {
	private String path;
	private Context context;
	/**
	 * Text written before the lines by formats that have a header section, such as SSA.
	 */
	protected String header;
	protected ArrayList lines;
	private boolean modified;
	/**
	 * Index into Encodings; the default index makes parseFile detect the charset.
	 */
	private int encoding;
	private String videoPath;
	
	public SubtitleObject(Context context) {
		this.context = context;
		modified = false;
		encoding = 0;
		lines = new ArrayList();
		videoPath = null;
	}
	
	/**
	 * The hook runs before the line joins the list. The line is appended at the end, not placed by
	 * its time.
	 */
	public void addLine(SubtitleLine line) {
		onLineAdded(line);
		lines.add(line);
		modified = true;
	}
	
	protected void onLineAdded(SubtitleLine line) {
		
	}
	
	public abstract String serialize();
	public abstract ArrayList parse(String path, String encoding);
	
	public int size() {
		return lines.size();
	}
	
	public CharSequence getText(int number) {
		return ((SubtitleLine)lines.get(number)).getText();
	}
	
	public CharSequence getStart(int number) {
		return ((SubtitleLine)lines.get(number)).getStartText();
	}
	
	public CharSequence getEnd(int number) {
		return ((SubtitleLine)lines.get(number)).getEndText();
	}
	
	public void shiftRange(int start, int end, int mode, boolean forward, int hours, int minutes, int seconds, int millis) {
		int desde,hasta;
		
		// -1: lines up to start, 0: start to end, 1: start to the last line, otherwise all lines
		desde = start;
		hasta = lines.size();
		switch (mode) {
		case -1:
			desde=0; hasta=start+1;
			break;
		case 0:
			hasta=end+1;
			break;
		case 1:
			break;
		default:
			desde=0;
			break;
		}
		for (int i = desde; i < hasta; i++) {
			((SubtitleLine)lines.get(i)).shift(forward, hours, minutes, seconds, millis);
		}
		// Mode 7 falls to the default case and shifts every line by the same offset, then skips
		// sorting; any other mode re-sorts by start time.
		if (mode!=7)
			this.sortLines();
		modified = true;
	}
	
	public SubtitleLine getLine(int number) {
		return (SubtitleLine)lines.get(number);
	}
	
	/**
	 * Sorts with SubtitleLine.compareTo, that is, by start time.
	 */
	public void sortLines() {
		Collections.sort(lines);
		modified = true;
	}
	
	public void removeLine(int number) {
		lines.remove(number);
		modified = true;
	}
	
	/**
	 * Moves lines menor to mayor, inclusive, so the first starts at jump and the others keep their
	 * distance from it scaled by coef. Example: first start 10000, jump 12000, coef 1.5; a line
	 * starting at 14000 moves to 12000 + 4000 × 1.5 = 18000.
	 */
	public void rescaleRange(int menor,int mayor,long jump,float coef) {
		long ldif;
		
		Log.d("ES_SUBTITLEOBJECT", "Vector to apply: offset=" + jump + ", coef=" + coef);
		ldif = ((SubtitleLine)lines.get(menor)).getStartMillis();
		
		for(int i=menor;i<=mayor;i++) {
			((SubtitleLine)lines.get(i)).setStartMillis( (long)(jump + (((SubtitleLine)lines.get(i)).getStartMillis() -ldif) * coef) ); 
			((SubtitleLine)lines.get(i)).setEndMillis(   (long)(jump + (((SubtitleLine)lines.get(i)).getEndMillis()   -ldif) * coef) );
		}
		// The list is re-sorted only when part of it moved, since moved lines may now pass unmoved
		// ones.
		if (menor!=0 || mayor != (lines.size()-1))
			this.sortLines();
		modified=true;
	}
	
	public boolean isModified() {
		return modified;
	}
	
	public void clearModified() {
		modified = false;
	}
	
	public void markModified() {
		modified = true;
	}
	
	/**
	 * Takes the given list as it is, without sorting or filling defaults.
	 */
	public void setLines(ArrayList lines) {
		this.lines = lines;
		modified = true;
	}
	
	public void replaceLines(ArrayList lines) {
		this.lines = lines;
		modified = true;
	}
	
	public void fillDefaults() {
		
	}
	
	/**
	 * Returns 0 on success and -1 when the write fails; on failure the modified flag is left as it
	 * was.
	 */
	public int save() {
		String content;
		int result;
		
		result = 0;
		content = serialize();
		Log.d("ES_SUBTITLEOBJECT", "Saving file: " + this.path);
		
		TextFileWriter file = new TextFileWriter(context, this.path);
		if (file.write(content))
			modified = false;
		else
			result = -1;
		
		return result;
	}
	
	public ArrayList parseFile() {
		String enc;
		
		// Only the default index triggers detection, and detection can choose only UTF-16 or
		// UTF-8; any other index names its charset directly.
		if (this.encoding == Encodings.getDefaultIndex()) {
			if (CharsetDetector.isUtf16(this.path)) {
				Log.d("ES_SUBTITLEOBJECT", "Detected: UTF16");
				enc = Encodings.getUtf16Name();
			} else
				enc = Encodings.getUtf8Name();
		} else
			enc = Encodings.getEncodingName(this.encoding);
		
		Log.d("ES_SUBTITLEOBJECT", "Encoding: " + enc);
		
		return parse(this.path, enc);
		
	}
	
	/**
	 * Compares the extension without regard to case, so "Movie.ASS" counts; a path with no dot
	 * does not.
	 */
	public static boolean isSubtitleFile(String path) {
		int pos;
		String ext;
		boolean result = false;
		
		pos = path.lastIndexOf(".");
		if (pos>=0) {
			ext = path.substring(pos, path.length()).toLowerCase();
			if (ext.equals(".srt") || ext.equals(".ssa") || ext.equals(".ass"))
				result = true;
		}
		return result;
	}
	
	/**
	 * Returns the held list itself; changes made through it do not set the modified flag.
	 */
	public ArrayList getLines() {
		return lines;
	}
	
	/**
	 * Index of the first line whose text matches exactly and whose times match once padded, or -1.
	 */
	public int indexOfLine(String text, String start, String end) {
		for(int i = 0; i< lines.size();i++) {
			SubtitleLine sl = (SubtitleLine)lines.get(i);
			
			if (sl.getText().equals(text) && sl.getStartText().equals(SubtitleLine.normalizeTime(start)) && sl.getEndText().equals(SubtitleLine.normalizeTime(end)))
				return i;
		}
		return -1;
	}
	
	public void setPath(String path) {
		this.path = path;
	}
	
	public String getPath() {
		return this.path;
	}
	
	public void setEncoding(int encoding) {
		this.encoding = encoding;
	}
	
	public int getEncoding() {
		return this.encoding;
	}
	
	public void setHeader(String header) {
		this.header = header;
	}
	
	public String getHeader() {
		return this.header;
	}
	
	/**
	 * Returns null for a null path, a path without a dot, or any extension other than .srt, .ssa
	 * or .ass; .ssa and .ass both use SsaSubtitle.
	 */
	public static SubtitleObject create(String path, Context context) {
		String ext;
		SubtitleObject lsub = null;
		
		if (path!=null && path.lastIndexOf(".")>=0) {
			ext = path.substring(path.lastIndexOf("."), path.length()).toLowerCase();
			
			if (ext.equals(".srt"))
				lsub = new SrtSubtitle(context);
			else if (ext.equals(".ssa"))
				lsub = new SsaSubtitle(context);
			else if (ext.equals(".ass"))
				lsub = new SsaSubtitle(context);
			else
				return lsub;
			
			lsub.setPath(path);
		}
		
		return lsub;
	}
	
	public void setVideoPath(String videoPath) {
		this.videoPath = videoPath;
	}
	
	public String getVideoPath() {
		return this.videoPath;
	}
}
