// Stand-in for Google Mobile Ads' MobileAds: there is no SDK to start, so initialising is logged.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
	public static void initialize(Context context, OnInitializationCompleteListener listener) {
		// Listener never called, unlike the SDK.
		Log.i("MobileAds", "initialize");
	}
}
