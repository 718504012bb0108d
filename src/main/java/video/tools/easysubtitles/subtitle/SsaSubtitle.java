/*
 * Reads and writes SSA/ASS subtitles. parse replaces the header built by the constructor with the
 * text found before the first Dialogue line. Each Dialogue line becomes a SubtitleLine: its style
 * field holds the "Dialogue: layer" prefix and its actor field holds the six fields between the
 * times and the text. serialize writes the header and then rebuilds each event line from those
 * same fields, converting times back to SSA form. onLineAdded and fillDefaults give lines that
 * lack those fields the defaults set in initHeader.
 */
package video.tools.easysubtitles.subtitle;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;

public class SsaSubtitle extends SubtitleObject {
	/**
	 * Text stored in a line's style slot: the event prefix plus the layer, written before the
	 * start time.
	 */
	private String dialoguePrefix;
	/**
	 * Comma-joined Style, Name, MarginL, MarginR, MarginV and Effect fields, stored in a line's
	 * actor slot; the default ends with an empty Effect.
	 */
	private String dialogueDefaults;
	
	public SsaSubtitle(Context context) {
		super(context);
		
		this.initHeader();
	}
	
	@Override
	public String serialize() {
		int size;
		StringBuilder sb;
		SubtitleLine sl;
		
		sb = new StringBuilder(8000);
		
		// The header text runs up to the first event line, so the events follow it directly.
		sb.append(header);
		size = lines.size();
		// Each line is written as style,start,end,actor,text; with the defaults this gives
		// "Dialogue: 0,0:00:01.23,0:00:02.50,Default,,0000,0000,0000,,Hello".
		for(int i=0; i< size;i++) {
			sl = (SubtitleLine)lines.get(i);
			//Layer
			sb.append(sl.getStyle());
			sb.append(",");
			sb.append(this.toSsaTime(sl.getStartText()));
			sb.append(",");
			sb.append(this.toSsaTime(sl.getEndText()));
			sb.append(",");
			sb.append(sl.getActor());
			sb.append(",");
			sb.append(sl.getText());
			sb.append("\n");
		}
		
		return sb.toString();
	}
	
	@Override
	public ArrayList parse(String file, String enc) {
		File fin;
		String actual,campos[];
		boolean esHead;
		ArrayList result;
		SubtitleLine sl;
		String style, head, start, stop, text, actor;
		
		result = new ArrayList();
		
		try {
			fin = new File(file);
			FileInputStream fis = new FileInputStream(fin);
			InputStreamReader inputStreamReader = new InputStreamReader(fis,Charset.forName(enc));
			BufferedReader brin = new BufferedReader(inputStreamReader);
			
			actual = new String();
			esHead = true;
			head = "";
			// Matching ignores case, so both "Dialogue:" and "dialogue:" count.
			while( (actual = brin.readLine()) != null ) {
				if (actual.toLowerCase().indexOf("dialogue:")==0) {
					// Limit -1 keeps trailing empty fields, so an event with empty text still has
					// ten fields; lines with fewer fields are skipped.
					campos = actual.split(",", -1);
					if (campos.length>9) {
						style = campos[0];
						// SSA times carry centiseconds: "0:00:01.23" becomes "0:00:01.230", then
						// "0:00:01,230", which SubtitleLine pads to "00:00:01,230".
						start = (campos[1] + "0");
						stop = (campos[2] + "0");
						start = start.replaceAll("\\.", ",");
						stop = stop.replaceAll("\\.", ",");
						// Fields 3 to 8 are rejoined with commas so serialize can write them back
						// unchanged.
						actor = campos[3] + "," + campos[4] + "," + campos[5] + "," + campos[6] + "," + campos[7] + "," + campos[8];
						text = "";
						String sep="";
						// Commas inside the text split it into extra fields; this loop and the
						// next line join fields 9 onward back together.
						for (int i = 9; i<campos.length-1; i++) {
							text += (sep + campos[i]);
							sep=",";
						}
						text += (sep + campos[campos.length-1]);
						sl = new SubtitleLine(text,start,stop,style,actor);
						result.add(sl);
					}
					// After the first event, later lines that are not events are dropped instead
					// of being added to the header.
					esHead = false;
				} else if (esHead) 
					head = head + actual + "\n";
			}
			brin.close();
			// The header is replaced only after a full read; on a read error the default header
			// stays.
			this.header = head;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Log.d("ES_SUBTITLEOBJECT_SSA", "File Parsed");
		return result;
	}
	
	/**
	 * Every added line gets the defaults, replacing any style or actor it already had.
	 */
	@Override
	protected void onLineAdded(SubtitleLine line) {
		line.setStyle(this.dialoguePrefix);
		line.setActor(this.dialogueDefaults);
	}
	
	@Override
	public void fillDefaults() {
		int size;
		SubtitleLine sl;
		
		size = lines.size();
		for(int i=0; i< size;i++) {
			sl = (SubtitleLine)lines.get(i);
			// Only lines with no style get the defaults, such as lines built with the
			// three-argument SubtitleLine constructor.
			if (sl.getStyle()==null) {
				sl.setStyle(dialoguePrefix);
				sl.setActor(dialogueDefaults);
			}
		}
	}
	
	/**
	 * Turns "00:00:01,230" into "0:00:01.23": the leading zero of the hour and the last
	 * millisecond digit are dropped, leaving two decimal digits, and the comma becomes a dot.
	 */
	private static String toSsaTime(String timeText) {
		int pos;
		
		pos = timeText.indexOf(',');
		if (timeText.indexOf(':') > 1 && timeText.charAt(0)=='0')
			timeText = timeText.substring(1, timeText.length()-1);
		if (timeText.length() - pos == 1)
			timeText += "0";
		else if (timeText.length() - pos > 2)
			timeText = timeText.substring(0,pos+2);
		
		timeText = timeText.replaceAll(",", "\\.");
		return timeText;
	}
	
	/**
	 * Sets the default header written for new SSA files, ending with the [Events] Format line that
	 * names the ten event fields, and sets the default event fields.
	 */
	private void initHeader() {
		this.header = "";
		
		this.header += "[Script Info]\n";
		this.header += ";Android EasySubtitles\n";
		this.header += "\n";
		this.header += "Title: \n";
		this.header += "Original Script: \n";
		this.header += "Original Translation: \n";
		this.header += "Original Timing: \n";
		this.header += "Original Editing: \n";
		this.header += "Script Updated By: \n";
		this.header += "Update Details: \n";
		this.header += "ScriptType: v4.00+\n";
		this.header += "Collisions: Normal\n";
		this.header += "PlayResX: 0\n";
		this.header += "PlayResY: 0\n";
		this.header += "Timer: 100.0000\n";
		this.header += "Synch Point: \n";
		this.header += "WrapStyle: 0\n";
		this.header += "ScaledBorderAndShadow: no\n";
		this.header += "\n";
		
		this.header += "[V4+ Styles]\n";
		this.header += "Format: Name, Fontname, Fontsize, PrimaryColour, SecondaryColour, OutlineColour, BackColour, Bold, Italic, Underline, StrikeOut, ScaleX, ScaleY, Spacing, Angle, BorderStyle, Outline, Shadow, Alignment, MarginL, MarginR, MarginV, Encoding\n";
		this.header += "Style: Default,Arial Narrow,13,&H00FFFFFF,&H0000FFFF,&H00000000,&H80000000,-1,0,0,0,100,100,0,0,1,2,1,2,20,20,3,1\n";
		this.header += "\n";
		
		this.header += "[Events]\n";
		this.header += "Format: Layer, Start, End, Style, Name, MarginL, MarginR, MarginV, Effect, Text\n";
		
		this.dialoguePrefix = "Dialogue: 0";
		this.dialogueDefaults = "Default,,0000,0000,0000,";
	}
}
