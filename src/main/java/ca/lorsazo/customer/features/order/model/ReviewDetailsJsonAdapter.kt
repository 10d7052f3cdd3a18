/*
 * Lets Moshi decode a review JSON object into a ReviewDetails. It first parses the
 * ReviewDetailsJson shape and then converts the score text through ReviewScore.safeLookup. The
 * tags and the optional customer review pass through unchanged.
 */
package ca.lorsazo.customer.features.order.model

import ca.lorsazo.customer.shim.review.ReviewDetails
import ca.lorsazo.customer.shim.review.ReviewScore

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object ReviewDetailsJsonAdapter {

    /**
     * Moshi's generated adapter requires score and tagsWithDescription. customerReview may be
     * null.
     */
    @JsonClass(generateAdapter = true)
    data class ReviewDetailsJson(
        val score: String,
        val customerReview: String?,
        val tagsWithDescription: Map<String, String>
    )

    @FromJson
    fun fromJson(json: ReviewDetailsJson): ReviewDetails {
        return ReviewDetails(
            ReviewScore.safeLookup(json.score),
            json.customerReview,
            json.tagsWithDescription
        )
    }

    @ToJson
    fun toJson(value: ReviewDetails): ReviewDetailsJson {
        throw NotImplementedError()
    }
}
