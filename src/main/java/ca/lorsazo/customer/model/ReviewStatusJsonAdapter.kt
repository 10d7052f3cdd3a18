/*
 * Maps review-status JSON into a ReviewStatus. Moshi first decodes the payload into the flat
 * ReviewStatusJson holder, and the @FromJson method then copies it across, wrapping the three
 * nullable fields.
 */
package ca.lorsazo.customer.model

import arrow.core.toOption
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

/**
 * Reads [ReviewStatus] through [ReviewStatusJson], turning its nullable fields into Options.
 * */
object ReviewStatusJsonAdapter {

    /**
     * Four tag maps are required and three fields may be null or absent; the annotation lets Moshi
     * use a dedicated adapter for this holder.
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
     * Absent or null values become None and present ones become Some; the required maps pass
     * through unchanged.
     */
    @FromJson
    fun fromJson(json: ReviewStatusJson) = ReviewStatus(
        courierTags = json.courierTags,
        restaurantTags = json.restaurantTags,
        courierTagResources = json.courierTagResources,
        restaurantTagResources = json.restaurantTagResources,
        restaurantTagCommentPrompts = json.restaurantTagCommentPrompts.toOption(),
        restaurantSubmittedReviewDetails = json.restaurantSubmittedReviewDetails.toOption(),
        courierSubmittedReviewDetails = json.courierSubmittedReviewDetails.toOption()
    )
}
