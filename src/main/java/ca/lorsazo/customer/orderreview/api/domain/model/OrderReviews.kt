/*
 * Holds one customer review with its score, chosen tags and per-tag comments.
 */
package ca.lorsazo.customer.orderreview.api.domain.model

data class OrderReviews(
    val customerReview: String,
    val score: OrderReviewScore,
    val tags: Set<String>,
    val tagComments: Map<String, String>,
)
