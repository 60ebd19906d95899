package com.zenbevio.androidplugin;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * The AdMob app-open ad, shown at the game's start and when the game comes back from the
 * background. With ADConfig's empty open-ad id every load fails, and nothing is shown.
 */
public class ADOpenView extends FullScreenContentCallback {
	private static Activity _activity;
	private AppOpenAd _openAd = null;

	public void setActivity(Activity activity) {
		_activity = activity;
		loadOpen();
	}

	private void loadOpen() {
		AdRequest adRequest = new AdRequest.Builder().build();
		AppOpenAd.load(_activity, ADConfig.ad_admob_openID, adRequest, new AppOpenAd.AppOpenAdLoadCallback() {
			@Override
			public void onAdLoaded(AppOpenAd ad) {
				Log.i("Ads_open", "Admob Open Success");
				ad.setFullScreenContentCallback(ADOpenView.this);
				_openAd = ad;
			}

			@Override
			public void onAdFailedToLoad(LoadAdError adError) {
				Log.i("Ads_open", "Admob Open Fail " + adError.getMessage());
				// After a failure the next showOpen call is what loads again.
				_openAd = null;
			}
		});
	}

	public void showOpen() {
		if (_openAd != null) {
			// Cleared before showing: the dismissal requests the next one.
			AppOpenAd ad = _openAd;
			_openAd = null;
			ad.show(_activity);
		} else {
			Log.i("Ads_open", "Admob Open not ready");
			// Nothing is shown now; a later call shows the ad if this load succeeds.
			loadOpen();
		}
	}

	/**
	 * The same as showOpen, with its own log line for the return from the background.
	 */
	public void showOpenBack() {
		Log.i("Ads_open", "Admob Open back");
		showOpen();
	}

	@Override
	public void onAdDismissedFullScreenContent() {
		Log.i("Ads_open", "Admob Open dismissed");
		loadOpen();
	}
}
