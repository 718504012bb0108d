/*
 * Supplies a current time in milliseconds; SubtitleHost exposes one as its time source.
 */
package video.tools.easysubtitles.subtitle;

public interface TimeProvider {

	public long getTimeMillis();

}
