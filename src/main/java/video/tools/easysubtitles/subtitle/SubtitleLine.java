/*
 * Holds one subtitle: its text, optional SSA style and actor fields, and start and end times kept
 * both as "HH:mm:ss,SSS" text and as milliseconds from zero. Each setter for one form recomputes
 * the other: text through normalizeTime and parseMillis, milliseconds through formatTime. shift
 * moves both times by an offset. Milliseconds are measured from zeroTime, the parsed value of
 * midnight, so the time zone used by SimpleDateFormat cancels out. Lines compare by start time,
 * which sortLines relies on.
 */
package video.tools.easysubtitles.subtitle;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SubtitleLine implements Comparable {
	private String text, style, actor;
	private String startText;
	private String endText;
	private long startMillis;
	private long endMillis;
	/**
	 * Set by computeTimes, which both constructors call; shift, the parser and the formatter all
	 * read it.
	 */
	private long zeroTime;
	
	public SubtitleLine(String text, String startText, String endText) {
		this.startText = startText;
		this.endText = endText;
		this.text = text;
		this.computeTimes();
	}
	
	public SubtitleLine(String text, String startText, String endText, String style, String actor) {
		this.startText = startText;
		this.endText = endText;
		this.text = text;
		this.style = style;
		this.actor = actor;
		this.computeTimes();
	}
	
	/**
	 * The text is normalized first and the milliseconds are parsed from it.
	 */
	public void computeTimes() {
		try {
			// Parsed value of a zero time, subtracted from parsed times to get durations
			zeroTime = (new SimpleDateFormat("HH:mm:ss,S")).parse("00:00:00,000").getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// zeroTime has to be set before parseMillis runs, since parseMillis subtracts it.
		this.startText = normalizeTime(startText);
		this.endText = normalizeTime(endText);
		startMillis = parseMillis(this.startText);
		endMillis = parseMillis(this.endText);
	}
	
	/**
	 * Expects hours, minutes and seconds separated by ":" and milliseconds after ","; text of
	 * exactly 12 characters comes back unchanged. Example: "1:02:03,45" becomes "01:02:03,045".
	 */
	public static String normalizeTime(String timeText) {
		// Pads every field with leading zeros unless the text is already HH:mm:ss,SSS
		String text;
		int pos;
		String thora,tminu,tsegu,tmili;
		
		if (timeText.length()!=12) {
			pos = timeText.indexOf(":");
			thora = padZeros(pos, 2) + timeText.substring(0, pos)+":";
			text = timeText.substring(pos+1, timeText.length());
			pos = text.indexOf(":");
			tminu = padZeros(pos, 2) + text.substring(0, pos)+":";
			text = text.substring(pos+1, text.length());
			pos = text.indexOf(",");
			tsegu = padZeros(pos, 2) + text.substring(0, pos)+",";
			tmili = text.substring(pos+1, text.length());
			tmili = padZeros(tmili.length(), 3) + tmili;
			timeText = thora + tminu + tsegu + tmili;
		} 
		
		return timeText;
	}
	
	/**
	 * Returns max minus pos zeros, or none when pos is already max or more.
	 */
	private static String padZeros(int pos, int max) {
		String zeros = "";
		for (int i=pos;i<max;i++)
			zeros = zeros + "0";
		return zeros;
	}
	
	/**
	 * Both times move by the same offset, and the text is rebuilt from the new milliseconds so
	 * both forms stay in step.
	 */
	public void shift(boolean forward, int hours, int minutes, int seconds, int millis) {
		startMillis = shiftedMillis(startMillis, forward, hours, minutes, seconds, millis);
		endMillis = shiftedMillis(endMillis, forward, hours, minutes, seconds, millis);
		startText = formatTime(startMillis);
		endText = formatTime(endMillis);
	}
	
	private long shiftedMillis(long originalMillis, boolean forward, int hours, int minutes, int seconds, int millis) {
		long result;
		Date date;
		SimpleDateFormat format;
		
		result = 0;
		try {
			format = new SimpleDateFormat("HH:mm:ss,S");
			// The fields are parsed as a time of day and zeroTime is subtracted, so 0:0:2,500
			// gives an offset of 2500 ms.
			date = format.parse(hours + ":" + minutes + ":" + seconds + "," + millis);
			long vectorMillis = date.getTime() - zeroTime;
			if (forward)
				result = originalMillis + vectorMillis;
			else {
				// Shifting back never goes below zero: 1000 ms moved back by 2500 ms gives 0.
				if (originalMillis > vectorMillis)
					result = originalMillis - vectorMillis;
				else
					result = 0;
			}
		} catch (ParseException e) {
			// A parse error leaves the result at 0, so the time moves to zero.
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Returns 0 for text the format cannot parse.
	 */
	private long parseMillis(String timeText) {
		SimpleDateFormat format;
		long result;
		
		result = 0;
		try {
			format = new SimpleDateFormat("HH:mm:ss,S");
			result = format.parse(timeText).getTime() - zeroTime;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * The "S" pattern prints milliseconds without padding, so 1005 ms formats as "00:00:01,5" and
	 * normalizeTime turns that into "00:00:01,005".
	 */
	private String formatTime(long timeMillis) {
		String text;
		SimpleDateFormat dateFormat;
		
		dateFormat = new SimpleDateFormat("HH:mm:ss,S");
		text = dateFormat.format(zeroTime + timeMillis);
		text = normalizeTime(text);
		
		return text;
	}
	
	public long getStartMillis() {
		return startMillis;
	}
	
	public String getStartText() {
		return startText;
	}

	/**
	 * Accepts loose text; for example "0:0:5,2" is stored as "00:00:05,002".
	 */
	public void setStartText(String startText) {
		this.startText = normalizeTime(startText);
		this.startMillis = parseMillis(this.startText);
	}
	
	public void setStartMillis(long millis) {
		this.startMillis = millis;
		this.startText = formatTime(startMillis);
	}

	public String getEndText() {
		return endText;
	}
	
	public long getEndMillis() {
		return endMillis;
	}

	public void setEndText(String endText) {
		this.endText = normalizeTime(endText);
		this.endMillis = parseMillis(this.endText);
	}
	
	public void setEndMillis(long millis) {
		this.endMillis = millis;
		this.endText = formatTime(endMillis);
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Orders by start time only. Lines with equal starts compare as equal, and Collections.sort
	 * keeps them in their existing order.
	 */
	@Override
	public int compareTo(Object other)
    {
		if (this.getStartMillis() < ((SubtitleLine) other).getStartMillis())
			return -1;
		else if (this.getStartMillis() > ((SubtitleLine) other).getStartMillis())
			return 1;
		else
			return 0;
    }

	public String getStyle() {
		return style;
	}

	public String getActor() {
		return actor;
	}

	public void setStyle(String style) {
		this.style = style;
	}
	
	public void setActor(String actor) {
		this.actor = actor;
	}
}
