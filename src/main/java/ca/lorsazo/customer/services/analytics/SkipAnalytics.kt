/*
 * Declares three tracking calls, two for restaurant impressions with an optional promotion id and
 * one for a completed order.
 */
package ca.lorsazo.customer.services.analytics

import arrow.core.Option

import ca.lorsazo.customer.services.analytics.payloads.Purchase

interface SkipAnalytics {
    fun trackTopPlacementImpression(restaurantId: String, promotionId: Option<String>)
    fun trackRestaurantMenuImpression(restaurantId: String, promotionId: Option<String>)
    fun trackOrder(purchase: Purchase)
}
