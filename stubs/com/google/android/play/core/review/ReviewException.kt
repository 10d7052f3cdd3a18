// Stand-in for com.google.android.play.core.review.ReviewException of Play Core 1.10+; the build has Play Core 1.9.0
// (the monolithic artifact), which has the review API but not this class. It carries the review error code.
package com.google.android.play.core.review

class ReviewException(val errorCode: Int) : RuntimeException("Review error: $errorCode")
