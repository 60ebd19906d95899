// Stand-in for Google Mobile Ads' native ad loader: a load succeeds for any ad unit id but an
// empty one, with a test ad. Each load is logged under "MobileAds".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
	private final Builder builder;

	private AdLoader(Builder builder) {
		this.builder = builder;
	}

	public void loadAd(AdRequest adRequest) {
		Log.i("MobileAds", "native load " + builder.adUnitId);
		// Answers before loadAd returns; the SDK calls back later, asynchronously.
		if (builder.adUnitId.isEmpty()) {
			builder.adListener.onAdFailedToLoad(new LoadAdError("no ad unit id"));
		} else {
			builder.nativeListener.onNativeAdLoaded(new NativeAd("Test ad"));
		}
	}

	public static class Builder {
		private final String adUnitId;
		private NativeAd.OnNativeAdLoadedListener nativeListener;
		private AdListener adListener;

		public Builder(Context context, String adUnitId) {
			this.adUnitId = adUnitId;
		}

		public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
			nativeListener = listener;
			return this;
		}

		public Builder withAdListener(AdListener listener) {
			adListener = listener;
			return this;
		}

		public AdLoader build() {
			return new AdLoader(this);
		}
	}
}
