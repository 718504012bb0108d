/*
 * Dialog fragment that shows the premium introduction page in a WebView, with a buy button and a
 * cancel button. The buy button forwards to the SubtitleActions listener set by setListener. Ads
 * are not set up when the view is created. PremiumWebViewClient calls loadAds after the page
 * finishes loading, and only while adController is still null.
 */
package video.tools.easysubtitles.dialogs;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.b.a.ads.FragmentHelper;

import video.tools.easysubtitles.R;
import video.tools.easysubtitles.files.SubtitleActions;
import video.tools.easysubtitles.sync.AdsSettings;

public class  PremiumFragment extends DialogFragment{
	SubtitleActions itemListener;
	AdsSettings adController;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.premium_intro, container);
		getDialog().setTitle(getString(R.string.PremiumAbout));
		WebView page = (WebView)view.findViewById(R.id.webview);
		
		Button bPremiumGo= (Button)view.findViewById(R.id.bPremiumGo);
		bPremiumGo.setOnClickListener(new PremiumGoListener(this));
		
		Button bPremiumCancel = (Button)view.findViewById(R.id.bPremiumCancel);
		bPremiumCancel.setOnClickListener(new PremiumCancelListener(this));
		
		
		//displays the premium intro from a html file loaded in a webview
		page.setWebViewClient(new PremiumWebViewClient(this));
		page.loadUrl("file:///android_asset/"+getActivity().getString(R.string.help_path)+"/premium_intro.html");
		return view;
	}
	
	/**
	 * Returns this, so it can be chained on a new fragment. If no listener is set, the buy button
	 * does nothing.
	 */
	public PremiumFragment setListener(SubtitleActions list) {
		this.itemListener = list;
		return this;
	}
	
	public void loadAds() {
		adController = new AdsSettings();
    	adController.setVisibleOnStart(false);
    	adController.setActions(itemListener);
    	adController.setEmbedded(true);
    	adController.setAdsCallback(new AdsListener(this));
    	// The ads fragment is attached only when shouldShow allows it. adController is set either
    	// way, so later page loads do not call loadAds again.
    	if(adController.shouldShow(getActivity())) {
    		FragmentHelper.swapFragment(getChildFragmentManager(), adController, R.id.ads_frame, false);
    	}
	}
}
