// Small working replacement for outside code: writes text to a file as UTF-8.
package com.tools.common.io;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class TextFileWriter {
	private final String path;

	public TextFileWriter(Context context, String path) {
		this.path = path;
	}

	/** Replaces the file's content; false when the file cannot be written. */
	public boolean write(String text) {
		if (path == null) {
			return false;
		}
		try (Writer out = new OutputStreamWriter(new FileOutputStream(path), StandardCharsets.UTF_8)) {
			out.write(text == null ? "" : text);
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
