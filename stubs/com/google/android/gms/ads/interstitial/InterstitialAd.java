// Stand-in for Google Mobile Ads' interstitial: a load succeeds for any ad unit id but an empty
// one; a shown ad reports itself shown, then dismissed. Each call is logged under "MobileAds".
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
	private FullScreenContentCallback callback;

	public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
		Log.i("MobileAds", "interstitial load " + adUnitId);
		if (adUnitId.isEmpty()) {
			loadCallback.onAdFailedToLoad(new LoadAdError("no ad unit id"));
		} else {
			loadCallback.onAdLoaded(new InterstitialAd());
		}
	}

	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		this.callback = callback;
	}

	public void show(Activity activity) {
		Log.i("MobileAds", "interstitial show");
		// Dismissed within show; the SDK's ad stays until the user closes it.
		callback.onAdShowedFullScreenContent();
		callback.onAdDismissedFullScreenContent();
	}
}
