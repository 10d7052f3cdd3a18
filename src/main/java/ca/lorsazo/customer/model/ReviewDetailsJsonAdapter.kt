/*
 * Maps the JSON shape to ReviewDetails for Moshi. An unrecognised score string becomes POSITIVE
 * through safeLookup, and a null or missing customerReview becomes None.
 */
package ca.lorsazo.customer.model

import arrow.core.toOption
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

object ReviewDetailsJsonAdapter {

    @FromJson
    fun fromJson(json: ReviewDetailsJson) = ReviewDetails(
        score = json.score.let(ReviewScore.Companion::safeLookup),
        customerReview = json.customerReview.toOption(),
        tagsWithDescription = json.tagsWithDescription
    )

    @JsonClass(generateAdapter = true)
    data class ReviewDetailsJson(
        val score: String,
        val customerReview: String?,
        val tagsWithDescription: Map<String, String>
    )
}
