// Stand-in for Play in-app review's ReviewInfo: the token that a review request hands back.
package com.google.android.play.core.review;

public class ReviewInfo {
}
