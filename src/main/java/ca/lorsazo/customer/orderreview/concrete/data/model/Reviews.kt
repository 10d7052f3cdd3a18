/*
 * Review payload for Moshi; ReviewsJsonAdapter reads and writes it and requires all four fields to
 * be present and non-null.
 */
package ca.lorsazo.customer.orderreview.concrete.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Reviews(
    val customerReview: String,
    val score: ReviewScore,
    val tags: Set<String>,
    val tagComments: Map<String, String>)
