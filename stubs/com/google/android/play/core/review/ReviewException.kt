// Stand-in for Play Core's com.google.android.play.core.review.ReviewException (review library 2.x; the build's
// play core 1.9.0 lacks it): a failed in-app review request with its error code.
package com.google.android.play.core.review

class ReviewException(val errorCode: Int) : Exception("Review request failed with error code $errorCode")
