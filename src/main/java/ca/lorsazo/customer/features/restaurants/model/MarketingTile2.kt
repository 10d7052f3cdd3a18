/*
 * Models each kind of marketing tile as one sealed type, so every tile carries an id, image URL,
 * priority and visibility multiplier, and some kinds add their own payload. Because the type is
 * sealed, a `when` over MarketingTile2 can list every kind without an else branch, and adding a
 * kind breaks such checks until they handle it.
 */
package ca.lorsazo.customer.features.restaurants.model

/**
 * Each subclass overrides the four shared properties with its own constructor parameters and also
 * passes them up, so reading them through the base type returns the subclass values.
 */
sealed class MarketingTile2(
    open val id: String,
    open val imageUrl: String,
    open val priority: Int,
    open val visibilityMultiplier: Int
) {
    /**
     * Holds only the shared fields; None, Pickup, Refer and FreeDelivery differ from each other
     * only by type.
     */
    data class None(
        override val id: String,
        override val imageUrl: String,
        override val priority: Int,
        override val visibilityMultiplier: Int
    ): MarketingTile2(
        id,
        imageUrl,
        priority,
        visibilityMultiplier
    )

    data class Pickup(
        override val id: String,
        override val imageUrl: String,
        override val priority: Int,
        override val visibilityMultiplier: Int
    ): MarketingTile2(
        id,
        imageUrl,
        priority,
        visibilityMultiplier
    )

    /**
     * The extra fields come last here, so positional arguments keep the shared order.
     */
    data class Restaurant(
        override val id: String,
        override val imageUrl: String,
        override val priority: Int,
        override val visibilityMultiplier: Int,
        val restaurant: RestaurantSummary,
        val showScore: Boolean
    ): MarketingTile2(
        id,
        imageUrl,
        priority,
        visibilityMultiplier
    )

    /**
     * searchTerm is the third parameter, between imageUrl and priority, so positional arguments
     * differ from Restaurant's order; named arguments avoid swapping them.
     */
    data class Search(
        override val id: String,
        override val imageUrl: String,
        val searchTerm: String,
        override val priority: Int,
        override val visibilityMultiplier: Int
    ): MarketingTile2(
        id,
        imageUrl,
        priority,
        visibilityMultiplier
    )

    data class Refer(
        override val id: String,
        override val imageUrl: String,
        override val priority: Int,
        override val visibilityMultiplier: Int
    ): MarketingTile2(
        id,
        imageUrl,
        priority,
        visibilityMultiplier
    )

    /**
     * As in Search, the extra url is the third parameter.
     */
    data class WebLink(
        override val id: String,
        override val imageUrl: String,
        val url: String,
        override val priority: Int,
        override val visibilityMultiplier: Int
    ): MarketingTile2(
        id,
        imageUrl,
        priority,
        visibilityMultiplier
    )

    /**
     * campaignId is also the third parameter, as in Search and WebLink.
     */
    data class Offer(
        override val id: String,
        override val imageUrl: String,
        val campaignId: String,
        override val priority: Int,
        override val visibilityMultiplier: Int
    ): MarketingTile2(
        id,
        imageUrl,
        priority,
        visibilityMultiplier
    )

    data class FreeDelivery(
        override val id: String,
        override val imageUrl: String,
        override val priority: Int,
        override val visibilityMultiplier: Int
    ): MarketingTile2(
        id,
        imageUrl,
        priority,
        visibilityMultiplier
    )

    /**
     * cuisineName comes last, as Restaurant's extras do, and the generated equals, hashCode and
     * copy include it.
     */
    data class CuisineDetail(
        override val id: String,
        override val imageUrl: String,
        override val priority: Int,
        override val visibilityMultiplier: Int,
        val cuisineName: String
    ): MarketingTile2(
        id,
        imageUrl,
        priority,
        visibilityMultiplier
    )
}
