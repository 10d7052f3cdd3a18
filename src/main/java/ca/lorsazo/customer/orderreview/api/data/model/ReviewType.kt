/*
 * Distinguishes the two subjects a review can be about: a courier or a restaurant.
 */
package ca.lorsazo.customer.orderreview.api.data.model

enum class ReviewType {
    COURIER_REVIEW,
    RESTAURANT_REVIEW
}
