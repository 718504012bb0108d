// Plain stand-in for the ads library. There is no ad network: the view is an empty FrameLayout,
// and once resumed the fragment reports onAdFailed (once, posted to the main looper).
package com.b.a.ads;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class AdsFragment extends Fragment {
	private boolean visibleOnStart = true;
	private PremiumManager actions;
	private AdsCallback callback;
	private boolean failureReported;

	protected abstract String getAdUnitId();

	protected abstract String getTestDeviceId();

	protected abstract void onAdLayoutReady();

	public void setVisibleOnStart(boolean value) {
		visibleOnStart = value;
	}

	public void setActions(PremiumManager value) {
		actions = value;
	}

	/** Nothing here tells embedded ads apart. */
	public void setEmbedded(boolean value) {
	}

	public void setAdsCallback(AdsCallback value) {
		callback = value;
	}

	/** False only when the billing stand-in says purchased. */
	public boolean shouldShow(Context context) {
		return actions == null || !actions.isPurchased();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FrameLayout frame = new FrameLayout(inflater.getContext());
		frame.setVisibility(visibleOnStart ? View.VISIBLE : View.GONE);
		onAdLayoutReady();
		return frame;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (callback != null && !failureReported) {
			failureReported = true;
			final AdsCallback target = callback;
			new Handler(Looper.getMainLooper()).post(() -> {
				if (isAdded()) {
					target.onAdFailed();
				}
			});
		}
	}
}
