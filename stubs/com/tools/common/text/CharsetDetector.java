// Small working replacement for outside code: tells UTF-16 files by their byte-order mark.
package com.tools.common.text;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CharsetDetector {

	private CharsetDetector() {
	}

	/** True when the file starts with FE FF or FF FE. */
	public static boolean isUtf16(String path) {
		if (path == null) {
			return false;
		}
		try (InputStream in = new FileInputStream(path)) {
			int first = in.read();
			int second = in.read();
			return (first == 0xFE && second == 0xFF) || (first == 0xFF && second == 0xFE);
		} catch (IOException e) {
			return false;
		}
	}
}
