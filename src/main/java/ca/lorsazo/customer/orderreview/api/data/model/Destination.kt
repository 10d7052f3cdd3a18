/*
 * Names three targets: restaurant review, courier review, or the completed state.
 */
package ca.lorsazo.customer.orderreview.api.data.model

enum class Destination {
    RESTAURANT_REVIEW,
    COURIER_REVIEW,
    COMPLETED
}
