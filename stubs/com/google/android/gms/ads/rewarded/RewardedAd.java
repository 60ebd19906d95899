// Stand-in for Google Mobile Ads' rewarded ad: a load succeeds for any ad unit id but an empty
// one; a shown ad reports itself shown, grants its reward, then reports itself dismissed. Each
// call is logged under "MobileAds".
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
	private FullScreenContentCallback callback;

	public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
		Log.i("MobileAds", "rewarded load " + adUnitId);
		if (adUnitId.isEmpty()) {
			loadCallback.onAdFailedToLoad(new LoadAdError("no ad unit id"));
		} else {
			loadCallback.onAdLoaded(new RewardedAd());
		}
	}

	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		this.callback = callback;
	}

	public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
		Log.i("MobileAds", "rewarded show");
		// Always rewards and dismisses within show; the SDK rewards only a watched ad.
		callback.onAdShowedFullScreenContent();
		rewardListener.onUserEarnedReward(new RewardItem() {
		});
		callback.onAdDismissedFullScreenContent();
	}
}
