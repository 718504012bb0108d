/*
 * Reads and writes the SRT format. parse turns blocks made of an index line, a timing line and
 * text lines into SubtitleLine objects. serialize writes the held lines back as blocks numbered
 * from 1.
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

public class SrtSubtitle extends SubtitleObject {
	
	public SrtSubtitle(Context context) {
		super(context);
	}
	
	@Override
	public String serialize() {
		int size;
		StringBuilder sb;
		SubtitleLine sl;
		
		sb = new StringBuilder(8000);
		size = lines.size();
		
		// Numbers come from list positions, so the indices in the file that was read are not kept;
		// the first line is written as "1\n00:00:01,000 --> 00:00:02,500\nHello\n\n".
		for(int i=0; i< size;i++) {
			sl = (SubtitleLine)lines.get(i);
			sb.append((i+1) + "\n");
			sb.append(sl.getStartText());
			sb.append(" --> ");
			sb.append(sl.getEndText());
			sb.append("\n");
			sb.append(sl.getText());
			sb.append("\n\n");
		}
		
		return sb.toString();
	}
	
	@Override
	public ArrayList parse(String file, String enc) {
		File fin;
		String actual, temus, temte;
		// Line count within the current block: 0 before the index line, 1 after it, 2 after the
		// timing line, and one more for each text line.
		int contu;
		ArrayList result;
		
		result = new ArrayList();
		
		try {
			fin = new File(file);
			FileInputStream fis = new FileInputStream(fin);
			InputStreamReader inputStreamReader = new InputStreamReader(fis,Charset.forName(enc));
			BufferedReader brin = new BufferedReader(inputStreamReader);
			int p;
			
			actual = new String();
			temus = "";temte = "";
			contu = 0;
			while( (actual = brin.readLine()) != null || contu > 0 ) {
				// The end of the file closes the last block like a blank line.
				if (actual == null)
					actual = "";
				// A line made only of spaces ends a block. The block is kept only if it has a
				// timing line and at least one text line (contu above 2), and only if "-->"
				// appears after the first character of the timing line.
				if (actual.replaceAll(" ", "").length() == 0) {
					if (contu > 2) {
						p = temus.indexOf("-->");
						if (p > 0) {
							// For "00:00:01,000 --> 00:00:02,500" the start is the trimmed text
							// before "-->" and the end is the trimmed text after it.
							result.add(new SubtitleLine(temte, temus.substring(0, p).trim(), temus.substring(p+3, temus.length()).trim()));
						}
					}
					temus = "";temte = "";contu=0;
				} else {
					if (contu == 0) 
						contu++;
					else if (contu == 1) {
						contu++;
						temus = actual;
					} else {
						// Several text lines are joined with "\n" into one text.
						if (temte.length() > 0)
							temte += "\n";
						temte += actual;
						contu++;
					}
				}
			}
			brin.close();
		} catch (FileNotFoundException e) {
			// A missing file gives an empty list; other read errors, caught below, return the
			// blocks finished so far.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Log.d("ES_SUBTITLEOBJECT_SRT", "File Parsed");
		return result;
	}
}
