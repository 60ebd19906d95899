// Stand-in for Google Mobile Ads' banner view: an empty view of the ad's size, whose load succeeds
// for any ad unit id but an empty one. Each call is logged under the tag "MobileAds".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private AdListener adListener;
	private String adUnitId;

	public AdView(Context context) {
		super(context);
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		setMinimumWidth(adSize.getWidthInPixels(getContext()));
		setMinimumHeight(adSize.getHeightInPixels(getContext()));
	}

	public void loadAd(AdRequest adRequest) {
		Log.i("MobileAds", "banner loadAd " + adUnitId);
		// Answers before loadAd returns; the SDK's load is asynchronous.
		if (adUnitId.isEmpty()) {
			adListener.onAdFailedToLoad(new LoadAdError("no ad unit id"));
		} else {
			adListener.onAdLoaded();
		}
	}
}
