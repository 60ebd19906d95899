/*
 * Builds one anchored adaptive AdMob banner at the bottom center of the activity and reports its
 * height in pixels to Unity. setActivity stores the activity in a static field and at once
 * creates, sizes, loads and attaches the banner, and getAdSize records the height as a side effect
 * of computing the size. The load callbacks set a success flag and send the height, or 0 on
 * failure, to the MyADManager object's getBannerHeight method. IsReady resends the current answer
 * whenever it is asked.
 */
package com.zenbevio.androidplugin;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.player.UnityPlayer;

public class ADBannerView extends AdListener {
	private static Activity _activity;
	private boolean _is_visible = true;
	/**
	 * Pixel height, stored by getAdSize before loading starts and reset to 0 when a load fails.
	 */
	private static int _bannerHeight;
	private boolean _is_InitSuccess = false;
	private AdView _admobAdView = null;

	public void setActivity(Activity activity) {
		_activity = activity;
		loaderAdView();

	}

	public void loaderAdView() {
		_admobAdView = new AdView(_activity);
		_admobAdView.setAdListener(this);
		_admobAdView.setAdUnitId(ADConfig.ad_admob_bannerID);
		// Unit ID and size are both set before loadAd, and getAdSize also fills _bannerHeight at
		// this point.
		_admobAdView.setAdSize(getAdSize());//设置广告尺寸


		AdRequest adRequest = new AdRequest.Builder().build();
		_admobAdView.loadAd(adRequest);
		FrameLayout.LayoutParams ly = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		// BOTTOM combined with CENTER resolves to the bottom edge vertically and centered
		// horizontally.
		ly.gravity = Gravity.BOTTOM | Gravity.CENTER;
		_activity.addContentView(_admobAdView, ly);

	}

	/**
	 * 设置横幅广告尺寸：横屏时以屏幕高度的一半为宽度，竖屏时使用全宽
	 */
	public static AdSize getAdSize(){
		//determine the screen size (less decorations) to use for the ad width
		Display display = _activity.getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		if (ADConfig.isHorizontalScreen) {
			// Width is computed in dp. For example, heightPixels 1080 at density 2.75 gives 392.7
			// dp, which halves to 196.36 and is truncated to 196.
			int adWidth = (int) (outMetrics.heightPixels / outMetrics.density / 2);
			AdSize adSize =AdSize.getLandscapeAnchoredAdaptiveBannerAdSize(_activity, adWidth);
			_bannerHeight = adSize.getHeightInPixels(_activity);
			return adSize;

		} else {
			// For example, widthPixels 1080 at density 2.75 gives 392 dp after truncation, which
			// is the full screen width.
			int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
			AdSize adSize =AdSize.getPortraitAnchoredAdaptiveBannerAdSize(_activity, adWidth);
			_bannerHeight = adSize.getHeightInPixels(_activity);
			return adSize;
		}

	}
	public void setVisible(boolean visible) {
		_is_visible = visible;
		if (_admobAdView !=null) {
			_admobAdView.setVisibility(visible ? View.VISIBLE : View.GONE);
		}

	}

	@Override
	public void onAdLoaded() {
// 获得广告成功
		Log.i("Ads_banner", "Admob Banner Success ");
		onBannerSuccess();
	}

	public void onBannerSuccess() {
		_is_InitSuccess = true;
		Log.i("Ads_banner", "Admob Banner Success " + _bannerHeight);
		UnityPlayer.UnitySendMessage("MyADManager", "getBannerHeight", String.valueOf(_bannerHeight));

	}

	@Override
	public void onAdFailedToLoad(LoadAdError adError) {
// 获得广告失败
		Log.i("Ads_banner", "Admob Banner Fail");
		_is_InitSuccess = false;
		_bannerHeight = 0;
		UnityPlayer.UnitySendMessage("MyADManager", "getBannerHeight", String.valueOf(0));
	}



	@Override
	public void onAdOpened() {
// 广告打开了
	}

	@Override
	public void onAdClicked() {
// 广告被点击
	}

	@Override
	public void onAdClosed() {
// 广告被关闭了
	}

	/**
	 * Answers through UnitySendMessage rather than a return value: it sends the stored height
	 * after a successful load and 0 otherwise.
	 */
	public void IsReady() {
		Log.i("Ads_banner", "Admob Banner IsReady");

		if (_is_InitSuccess) {
			UnityPlayer.UnitySendMessage("MyADManager", "getBannerHeight", String.valueOf(_bannerHeight));

		} else {
			UnityPlayer.UnitySendMessage("MyADManager", "getBannerHeight", String.valueOf(0));
		}

	}
}
