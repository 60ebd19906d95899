// Stand-in for the Chartboost ad SDK: logs each call under the tag "Chartboost" and keeps which
// interstitial locations are cached, so that a cached one can be shown once.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
	private static final String TAG = "Chartboost";
	private static final Set<String> cached = new HashSet<>();

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		Log.i(TAG, "startWithAppId " + appId);
	}

	public static void cacheInterstitial(String location) {
		Log.i(TAG, "cacheInterstitial " + location);
		// Ready at once here, unlike the SDK, which loads over the network.
		cached.add(location);
	}

	public static boolean hasInterstitial(String location) {
		return cached.contains(location);
	}

	public static void showInterstitial(String location) {
		Log.i(TAG, "showInterstitial " + location);
		cached.remove(location);
	}

	public static void onStart(Activity activity) {
		Log.i(TAG, "onStart");
	}

	public static void onResume(Activity activity) {
		Log.i(TAG, "onResume");
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "onPause");
	}

	public static void onStop(Activity activity) {
		Log.i(TAG, "onStop");
	}

	public static void onDestroy(Activity activity) {
		Log.i(TAG, "onDestroy");
	}
}
