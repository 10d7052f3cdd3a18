/*
 * Pairs a restaurant id with a promotion id, as built by TopPlacementJsonAdapter.
 */
package ca.lorsazo.customer.model

data class TopPlacement(
    val restaurantId: String,
    val promotionId: String
)
