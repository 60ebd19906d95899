/*
 * Holds at most one loaded AdMob interstitial and shows a Chartboost interstitial from one fixed
 * location. setActivity has to run before either show method: it stores the activity that every
 * load and show uses, starts Chartboost, caches its first interstitial and asks for the first
 * AdMob ad. A show uses up the held AdMob ad, and that ad's dismissal asks for the next one.
 */
package com.zenbevio.androidplugin;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The AdMob interstitial and the Chartboost interstitial. Listens to its own AdMob interstitial,
 * so the next one is requested once the shown one is dismissed.
 */
public class ADInterstialView extends FullScreenContentCallback {
	private static final String CB_LOCATION = "Default";
	/**
	 * Static, so every instance shares the activity passed to the latest setActivity call.
	 */
	private static Activity _activity;
	private InterstitialAd _admobInterstitial = null;

	public void setActivity(Activity activity) {
		_activity = activity;
		Chartboost.startWithAppId(_activity, ADConfig.ad_cb_appId, ADConfig.ad_cb_appSign);
		Chartboost.cacheInterstitial(CB_LOCATION);
		loadAdmob();
	}

	private void loadAdmob() {
		AdRequest adRequest = new AdRequest.Builder().build();
		InterstitialAd.load(_activity, ADConfig.ad_admob_interstitialID, adRequest, new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(InterstitialAd ad) {
				Log.i("Ads_interstitial", "Admob Interstitial Success");
				ad.setFullScreenContentCallback(ADInterstialView.this);
				_admobInterstitial = ad;
			}

			@Override
			public void onAdFailedToLoad(LoadAdError adError) {
				Log.i("Ads_interstitial", "Admob Interstitial Fail " + adError.getMessage());
				// Left null, the next showAdmob call logs not ready and asks again.
				_admobInterstitial = null;
			}
		});
	}

	public void showAdmob() {
		if (_admobInterstitial != null) {
			// Cleared before showing: the dismissal requests the next one.
			InterstitialAd ad = _admobInterstitial;
			_admobInterstitial = null;
			ad.show(_activity);
		} else {
			Log.i("Ads_interstitial", "Admob Interstitial not ready");
			loadAdmob();
		}
	}

	@Override
	public void onAdDismissedFullScreenContent() {
		Log.i("Ads_interstitial", "Admob Interstitial dismissed");
		loadAdmob();
	}

	public void showCBInterstial() {
		if (Chartboost.hasInterstitial(CB_LOCATION)) {
			Chartboost.showInterstitial(CB_LOCATION);
		} else {
			Log.i("Ads_interstitial", "Chartboost Interstitial not ready");
		}
		// Asked for after each call, shown or not, so a location found empty gets another request.
		Chartboost.cacheInterstitial(CB_LOCATION);
	}
}
