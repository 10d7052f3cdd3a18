/*
 * Bridges the JSON wire shape of a review status to the app's ReviewStatus type for Moshi. The
 * generated adapter parses JSON into ReviewStatusJson, and the @FromJson method then copies all
 * seven fields one to one into ReviewStatus.
 */
package ca.lorsazo.customer.features.order.model

import ca.lorsazo.customer.shim.review.ReviewDetails
import ca.lorsazo.customer.shim.review.ReviewStatus

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object ReviewStatusJsonAdapter {

    /**
     * The four tag maps are required and non-null; the comment prompts and both submitted review
     * details may be null or absent.
     */
    @JsonClass(generateAdapter = true)
    data class ReviewStatusJson(
        val courierTags: Map<String, List<String>>,
        val restaurantTags: Map<String, List<String>>,
        val courierTagResources: Map<String, String>,
        val restaurantTagResources: Map<String, String>,
        val restaurantTagCommentPrompts: Map<String, String>?,
        val restaurantSubmittedReviewDetails: ReviewDetails?,
        val courierSubmittedReviewDetails: ReviewDetails?
    )

    /**
     * Performs no checks or conversions, because nullability has already been settled by the
     * generated adapter.
     */
    @FromJson
    fun fromJson(json: ReviewStatusJson): ReviewStatus {
        return ReviewStatus(
            courierTags = json.courierTags,
            restaurantTags = json.restaurantTags,
            courierTagResources = json.courierTagResources,
            restaurantTagResources = json.restaurantTagResources,
            restaurantTagCommentPrompts = json.restaurantTagCommentPrompts,
            restaurantSubmittedReviewDetails = json.restaurantSubmittedReviewDetails,
            courierSubmittedReviewDetails = json.courierSubmittedReviewDetails
        )
    }

    @ToJson
    fun toJson(value: ReviewStatus): ReviewStatusJson {
        TODO()
    }
}
