// Stand-in for Google Mobile Ads' AdSize, for anchored adaptive banners: the height in dp follows
// the width at a standard banner's 320:50 ratio, kept between 50 and 90 dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
	private final int width;
	private final int height;

	private AdSize(int width) {
		this.width = width;
		this.height = Math.max(50, Math.min(90, width * 50 / 320));
	}

	public static AdSize getLandscapeAnchoredAdaptiveBannerAdSize(Context context, int width) {
		return new AdSize(width);
	}

	public static AdSize getPortraitAnchoredAdaptiveBannerAdSize(Context context, int width) {
		return new AdSize(width);
	}

	public int getHeightInPixels(Context context) {
		return Math.round(height * context.getResources().getDisplayMetrics().density);
	}

	int getWidthInPixels(Context context) {
		return Math.round(width * context.getResources().getDisplayMetrics().density);
	}
}
