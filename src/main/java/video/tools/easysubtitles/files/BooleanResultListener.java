/*
 * Callback that receives whether an operation such as a deletion succeeded.
 */
package video.tools.easysubtitles.files;

public interface BooleanResultListener {
	void onResult(boolean success);
}
