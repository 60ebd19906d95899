/*
 * Loads one AdMob native ad at a time and shows its headline in a centred text view over the game.
 * setActivity creates and attaches that view and asks for the first ad, so it must run before
 * showNative or closeNative. A loaded ad is kept until closeNative hides the view, drops the ad
 * and asks for a fresh one. Calling showNative again before that shows the same headline.
 */
package com.zenbevio.androidplugin;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The AdMob native ad. Its headline is shown in a view over the Unity view, added hidden with
 * addContentView when the activity is set, as the banner is.
 */
public class ADNativeView extends AdListener implements NativeAd.OnNativeAdLoadedListener {
	/**
	 * Static, so all instances share it and the latest setActivity call wins.
	 */
	private static Activity _activity;
	private NativeAd _nativeAd = null;
	private TextView _nativeView = null;

	public void setActivity(Activity activity) {
		_activity = activity;
		_nativeView = new TextView(_activity);
		_nativeView.setBackgroundColor(Color.WHITE);
		_nativeView.setTextColor(Color.BLACK);
		_nativeView.setVisibility(View.GONE);
		FrameLayout.LayoutParams ly = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		ly.gravity = Gravity.CENTER;
		_activity.addContentView(_nativeView, ly);
		loadNative();
	}

	private void loadNative() {
		AdLoader adLoader = new AdLoader.Builder(_activity, ADConfig.ad_admob_nativeAd)
				.forNativeAd(this)
				.withAdListener(this)
				.build();
		// Each request builds a new loader, and both its native and failure events come back to
		// this object.
		adLoader.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public void onNativeAdLoaded(NativeAd nativeAd) {
		Log.i("Ads_native", "Admob Native Success");
		_nativeAd = nativeAd;
	}

	@Override
	public void onAdFailedToLoad(LoadAdError adError) {
		Log.i("Ads_native", "Admob Native Fail " + adError.getMessage());
		_nativeAd = null;
	}

	public void showNative() {
		if (_nativeAd != null) {
			Log.i("Ads_native", "Admob Native show " + _nativeAd.getHeadline());
			_nativeView.setText(_nativeAd.getHeadline());
			_nativeView.setVisibility(View.VISIBLE);
		} else {
			Log.i("Ads_native", "Admob Native not ready");
			// The view stays hidden, so a later showNative call is needed once the ad arrives.
			loadNative();
		}
	}

	public void closeNative() {
		_nativeView.setVisibility(View.GONE);
		_nativeAd = null;
		loadNative();
	}
}
