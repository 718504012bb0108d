/*
 * Supplies the character sets offered for subtitle files as display strings of the form "name:
 * description", and turns a chosen list index back into the bare charset name. getEncodings builds
 * a new list on every call, so an index means the same entry each time only because entries are
 * always added in this fixed order. getEncodingName depends on that order and on each entry
 * containing a colon.
 */
package video.tools.easysubtitles.files;

import java.util.ArrayList;
import java.util.List;

public class Encodings {
	
	public static String getUtf8Name() {
		return "UTF-8";
	}
	
	public static String getUtf16Name() {
		return "UTF-16";
	}
	
	/**
	 * The return type is a raw List, so callers must cast each element to String, as
	 * getEncodingName does.
	 */
	public static List getEncodings() {
        List<String> encodings = new ArrayList();
        encodings.add("UTF-8/UFT-16: Unicode");
        encodings.add("UTF-8: Unicode");
        encodings.add("UTF-16: Unicode");
        encodings.add("GB18030: Simplified Chinese, PRC standard");
        encodings.add("Big5-HKSCS: Big5 with Hong Kong extensions, Traditional Chinese");
        encodings.add("ISO-8859-1: Latin Alphabet No. 1");
        encodings.add("windows-1252: Windows Latin-1windows-1252");
        encodings.add("ISO-8859-2: Latin Alphabet No. 2");
        encodings.add("ISO-8859-5: Latin/Cyrillic Alphabet");
        encodings.add("windows-1250: Windows Eastern European");
        encodings.add("ISO-8859-13: Latin Alphabet No. 7");
        encodings.add("ISO-8859-3: Latin Alphabet No. 3");
        encodings.add("windows-1251: Windows Cyrillic");
        encodings.add("windows-1257: Windows Baltic");
        encodings.add("EUC-JP: EUC encoding Japaneseeuc-jp, JISX 0201, 0208 and 0212");
        encodings.add("EUC-KR: EUC encoding, Korean, KS C 5601");
        encodings.add("ISO-2022-JP: Japanese, JIS X 0201, 0208, in ISO 2022 form");
        encodings.add("ISO-8859-15: Latin Alphabet No. 9");
        encodings.add("ISO-8859-6: Latin/Arabic Alphabet");
        encodings.add("ISO-8859-7: Latin/Greek Alphabet");
        encodings.add("ISO-8859-8: Latin/Hebrew Alphabet");
        encodings.add("ISO-8859-9: Latin Alphabet No. 5");
        encodings.add("ISO-2022-KR: ISO 2022 Korean");
        encodings.add("KOI8-R: Russian");
        encodings.add("Shift_JIS: Japanese");
        encodings.add("windows-1254: Windows Turkish");
        encodings.add("windows-1253: Windows Greek");
        encodings.add("windows-1255: Windows Hebrew");
        encodings.add("windows-1256: Windows Arabic");
        encodings.add("windows-1258: Windows Vietnamese");
        encodings.add("windows-31j: Windows Japanese");

		return encodings;
	}
	
	public static int getDefaultIndex() {
		return 0;
	}
	
	/**
	 * Keeps the text before the first colon, so index 1, "UTF-8: Unicode", gives "UTF-8". An index
	 * outside 0 to 30 makes the list lookup throw IndexOutOfBoundsException.
	 */
	public static String getEncodingName(int index) {
		String encName = (String) getEncodings().get(index);
	    encName = encName.substring(0, encName.indexOf(":"));
	    return encName;
	}
}
