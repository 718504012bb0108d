/*
 * Web client that starts ad loading when the premium page finishes loading. It does this only
 * once, because loadAds sets adController before any later page load arrives.
 */
package video.tools.easysubtitles.dialogs;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PremiumWebViewClient extends WebViewClient 
	{
		final PremiumFragment owner;
		
		PremiumWebViewClient(PremiumFragment owner) {
			super();
			this.owner = owner;
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
			if(owner.adController == null) {
				owner.loadAds();
			}
	    }
	}
