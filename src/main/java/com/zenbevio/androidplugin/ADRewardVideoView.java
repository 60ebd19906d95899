/*
 * Holds at most one loaded AdMob rewarded ad and reports to Unity's MyADManager object through
 * UnitySendMessage. setActivity stores the activity and asks for the first ad, so it must run
 * before the other calls. Showing uses up the held ad. This object hears both the reward and the
 * dismissal, and the dismissal asks for the next ad.
 */
package com.zenbevio.androidplugin;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.player.UnityPlayer;

/**
 * The AdMob reward video. Unity's MyADManager learns whether one is ready through
 * getRewardVideoReady and whether a reward came through getRewardVideoResult, "1" or "0".
 */
public class ADRewardVideoView extends FullScreenContentCallback implements OnUserEarnedRewardListener {
	private static Activity _activity;
	private RewardedAd _rewardedAd = null;

	public void setActivity(Activity activity) {
		_activity = activity;
		loadRewardVideo();
	}

	private void loadRewardVideo() {
		AdRequest adRequest = new AdRequest.Builder().build();
		RewardedAd.load(_activity, ADConfig.ad_admob_rewardVideoID, adRequest, new RewardedAdLoadCallback() {
			@Override
			public void onAdLoaded(RewardedAd ad) {
				Log.i("Ads_reward", "Admob RewardVideo Success");
				ad.setFullScreenContentCallback(ADRewardVideoView.this);
				_rewardedAd = ad;
			}

			@Override
			public void onAdFailedToLoad(LoadAdError adError) {
				Log.i("Ads_reward", "Admob RewardVideo Fail " + adError.getMessage());
				// Null makes RewardVideoReady report "0" until a later load succeeds.
				_rewardedAd = null;
			}
		});
	}

	public void RewardVideoReady() {
		Log.i("Ads_reward", "Admob RewardVideo IsReady");
		// Readiness is only whether an ad is held now. It is "1" after a successful load and "0"
		// before one, after a failed load or after a show.
		UnityPlayer.UnitySendMessage("MyADManager", "getRewardVideoReady", _rewardedAd != null ? "1" : "0");
	}

	public void showRewardVideo() {
		if (_rewardedAd != null) {
			// Cleared before showing: the dismissal requests the next one.
			RewardedAd ad = _rewardedAd;
			_rewardedAd = null;
			ad.show(_activity, this);
		} else {
			Log.i("Ads_reward", "Admob RewardVideo not ready");
			// "0" goes out only when no ad is held. A shown ad that grants no reward sends no
			// result at all.
			UnityPlayer.UnitySendMessage("MyADManager", "getRewardVideoResult", "0");
			loadRewardVideo();
		}
	}

	@Override
	public void onUserEarnedReward(RewardItem rewardItem) {
		Log.i("Ads_reward", "Admob RewardVideo rewarded");
		UnityPlayer.UnitySendMessage("MyADManager", "getRewardVideoResult", "1");
	}

	@Override
	public void onAdDismissedFullScreenContent() {
		Log.i("Ads_reward", "Admob RewardVideo dismissed");
		loadRewardVideo();
	}
}
