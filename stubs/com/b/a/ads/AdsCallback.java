// Plain stand-in for the ads library: told how an ad request went.
package com.b.a.ads;

public interface AdsCallback {
	void onAdLoaded();

	void onAdFailed();

	void onAdClosed();
}
