/*
 * Models marketing tiles as a closed set of kinds: each carries an id, image URL and integer
 * priority, plus only the data its kind needs, such as a search term, link, campaign id or
 * restaurant summary.
 */
package ca.lorsazo.customer.model

/**
 * Because the class is sealed, a when over a tile can cover all eight kinds without an else
 * branch.
 */
sealed class MarketingTile2(open val id: String, open val imageUrl: String, open val priority: Int) {

    data class Search(
        override val id: String,
        override val imageUrl: String,
        val searchTerm: String,
        override val priority: Int
    ) : MarketingTile2(id, imageUrl, priority)

    data class WebLink(
        override val id: String,
        override val imageUrl: String,
        val url: String,
        override val priority: Int
    ) : MarketingTile2(id, imageUrl, priority)

    /**
     * Here priority comes before this kind's own fields, so positional arguments must follow this
     * order.
     */
    data class Restaurant(
        override val id: String,
        override val imageUrl: String,
        override val priority: Int,
        val restaurant: RestaurantSummary,
        val showScore: Boolean
    ) : MarketingTile2(id, imageUrl, priority)

    /**
     * Refer, Pickup, FreeDelivery and None hold only the shared fields, so two tiles of one kind
     * are equal whenever id, imageUrl and priority match.
     */
    data class Refer(
        override val id: String,
        override val imageUrl: String,
        override val priority: Int
    ) : MarketingTile2(id, imageUrl, priority)

    data class Pickup(
        override val id: String,
        override val imageUrl: String,
        override val priority: Int
    ) : MarketingTile2(id, imageUrl, priority)

    data class Offer(
        override val id: String,
        override val imageUrl: String,
        val campaignId: String,
        override val priority: Int
    ) : MarketingTile2(id, imageUrl, priority)

    data class FreeDelivery(
        override val id: String,
        override val imageUrl: String,
        override val priority: Int
    ) : MarketingTile2(id, imageUrl, priority)

    data class None(
        override val id: String,
        override val imageUrl: String,
        override val priority: Int
    ) : MarketingTile2(id, imageUrl, priority)
}
