/*
 * Models the kinds of marketing tile as one closed type hierarchy, so a `when` over a
 * MarketingTile can cover every variant without an else branch. Each variant is a data class that
 * repeats the four shared fields and may add its own payload, such as a campaign, search term,
 * URL, partner, cuisine or restaurant.
 */
package ca.lorsazo.customer.features.restaurants.model

import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

/**
 * Each subclass overrides these open properties with its own constructor properties and passes the
 * same values up. Generated equals, hashCode and copy use only the subclass's constructor
 * parameters.
 */
sealed class MarketingTile(
    open val id: String,
    open val imageUrl: String,
    open val priority: Int,
    open val visibilityMultiplier: Int
) {

    /**
     * Offer takes campaignId before priority, so positional calls must follow this order.
     */
    data class Offer(
        override val id: String,
        override val imageUrl: String,
        val campaignId: String,
        override val priority: Int,
        override val visibilityMultiplier: Int
    ) : MarketingTile(id, imageUrl, priority, visibilityMultiplier)

    /**
     * Besides the summary, showScore is a per-tile flag kept separate from the restaurant data.
     */
    data class Restaurant(
        override val id: String,
        override val imageUrl: String,
        override val priority: Int,
        override val visibilityMultiplier: Int,
        val restaurant: RestaurantSummary,
        val showScore: Boolean
    ) : MarketingTile(id, imageUrl, priority, visibilityMultiplier)

    /**
     * Search and ItemSearch hold the same fields but put searchTerm at opposite ends of the
     * constructor. Check argument order when building either one positionally.
     */
    data class Search(
        override val id: String,
        override val imageUrl: String,
        val searchTerm: String,
        override val priority: Int,
        override val visibilityMultiplier: Int
    ) : MarketingTile(id, imageUrl, priority, visibilityMultiplier)

    /**
     * None, FreeDelivery, Pickup and Refer carry no extra fields. Generated equals also checks the
     * class, so a None and a Pickup with equal values are not equal.
     */
    data class None(
        override val id: String,
        override val imageUrl: String,
        override val priority: Int,
        override val visibilityMultiplier: Int
    ) : MarketingTile(id, imageUrl, priority, visibilityMultiplier)

    data class FreeDelivery(
        override val id: String,
        override val imageUrl: String,
        override val priority: Int,
        override val visibilityMultiplier: Int
    ) : MarketingTile(id, imageUrl, priority, visibilityMultiplier)

    data class Pickup(
        override val id: String,
        override val imageUrl: String,
        override val priority: Int,
        override val visibilityMultiplier: Int
    ) : MarketingTile(id, imageUrl, priority, visibilityMultiplier)

    data class PartnershipOffer(
        override val id: String,
        override val imageUrl: String,
        override val priority: Int,
        override val visibilityMultiplier: Int,
        val partnerId: String
    ) : MarketingTile(id, imageUrl, priority, visibilityMultiplier)

    data class Refer(
        override val id: String,
        override val imageUrl: String,
        override val priority: Int,
        override val visibilityMultiplier: Int
    ) : MarketingTile(id, imageUrl, priority, visibilityMultiplier)

    data class ItemSearch(
        override val id: String,
        override val imageUrl: String,
        override val priority: Int,
        override val visibilityMultiplier: Int,
        val searchTerm: String
    ) : MarketingTile(id, imageUrl, priority, visibilityMultiplier)

    /**
     * Like Offer, url comes before priority here.
     */
    data class WebLink(
        override val id: String,
        override val imageUrl: String,
        val url: String,
        override val priority: Int,
        override val visibilityMultiplier: Int
    ) : MarketingTile(id, imageUrl, priority, visibilityMultiplier)

    data class CuisineDetail(
        override val id: String,
        override val imageUrl: String,
        override val priority: Int,
        override val visibilityMultiplier: Int,
        val cuisineName: String
    ) : MarketingTile(id, imageUrl, priority, visibilityMultiplier)
}
