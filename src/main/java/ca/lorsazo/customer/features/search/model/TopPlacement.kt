/*
 * Pairs a restaurant id with a promotion id, both non-null strings.
 */
package ca.lorsazo.customer.features.search.model

data class TopPlacement(
    val restaurantId: String,
    val promotionId: String
)
