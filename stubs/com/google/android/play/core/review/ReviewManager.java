// Stand-in for Play in-app review's ReviewManager: there is no store here, so the request and the
// review flow complete at once, logged under the tag "PlayReview".
package com.google.android.play.core.review;

import android.app.Activity;
import android.util.Log;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {
	private static final String TAG = "PlayReview";

	public Task<ReviewInfo> requestReviewFlow() {
		Log.i(TAG, "requestReviewFlow");
		return new Task<>(new ReviewInfo());
	}

	/**
	 * No dialog; Play may show one.
	 */
	public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
		Log.i(TAG, "launchReviewFlow");
		return new Task<>(null);
	}
}
