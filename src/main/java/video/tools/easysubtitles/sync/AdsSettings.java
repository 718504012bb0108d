/*
 * Gives the base ad fragment an ad unit id read from a string resource and a fixed string as its
 * test device id. The layout-ready hook does nothing.
 */
package video.tools.easysubtitles.sync;

import com.b.a.ads.AdsFragment;

public class AdsSettings extends AdsFragment {

    @Override
    protected String getAdUnitId() {
        return getString(video.tools.easysubtitles.R.string.AdsPublisherID);
    }
    
	@Override
    protected String getTestDeviceId() {
    	
    	return "movies, cinema, subtitles, language, translation, dictionary, learn, subtitle editor, media, multimedia, synchronize, editor, travel, video, tools";
    }

	@Override
	protected void onAdLayoutReady() {
	}	

}
