// Small working replacement for outside code: told the absolute path of a file picked in a
// FileChooserAdapter.
package com.common.toolkit.filechooser;

public interface FileSelectedListener {
	void onFileSelected(String path);
}
