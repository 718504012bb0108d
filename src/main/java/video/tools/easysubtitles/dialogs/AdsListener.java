/*
 * Ad callback for PremiumFragment that reacts only when an ad fails to load; loaded and closed
 * events are ignored. On failure it passes the fragment's ads controller and the ads frame to
 * FragmentHelper.swapFragment, then hides that frame with GONE. This needs the fragment's view to
 * exist.
 */
package video.tools.easysubtitles.dialogs;

import android.view.View;
import android.widget.FrameLayout;

import com.b.a.ads.AdsCallback;
import com.b.a.ads.FragmentHelper;

import video.tools.easysubtitles.R;

class AdsListener implements AdsCallback {
	final PremiumFragment owner;

	AdsListener(PremiumFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onAdLoaded() {
		//do nothing
	}

	@Override
	public void onAdFailed() {
		FragmentHelper.swapFragment(owner.getActivity(), owner.adController, R.id.ads_frame, false);
		FrameLayout adsFrame = (FrameLayout)owner.getView().findViewById(R.id.ads_frame);
		adsFrame.setVisibility(View.GONE);
	}

	@Override
	public void onAdClosed() {
		//do nothing
		
	}

}
