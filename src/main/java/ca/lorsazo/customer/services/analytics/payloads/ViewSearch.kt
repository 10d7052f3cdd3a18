/*
 * Builds the analytics payload for a restaurant search results view. The initializer counts the
 * restaurants in a single pass, then writes those counts together with the search, sort and
 * location fields through setFields. The counters remain public mutable properties after
 * construction.
 */
package ca.lorsazo.customer.services.analytics.payloads

import arrow.core.getOrElse
import arrow.core.Option

import ca.lorsazo.customer.analytics.payloads.GtmPayload
import ca.lorsazo.customer.analytics.payloads.to
import ca.lorsazo.customer.core_android.extensions.normalize
import ca.lorsazo.customer.features.restaurants.data.SortOption
import ca.lorsazo.customer.features.restaurants.model.RestaurantSearch
import ca.lorsazo.customer.shim.restaurant.Restaurant

import java.util.Locale

data class ViewSearch(
    val restaurants: List<Restaurant>,
    val sortOption: SortOption,
    val search: Option<RestaurantSearch>,
    val postalCode: String
) : GtmPayload() {

    companion object {
        const val NAME = "ViewSearch"
    }

    override val name: String
        get() = NAME

    /**
     * Counts restaurants with a non-null promotionId and is sent as serp_counts_sponsored.
     */
    var sponsored = 0
    /**
     * Counts restaurants whose freeDelivery is defined and is sent as serp_counts_promotion.
     */
    var promotions = 0
    var online = 0

    init {
        for (r in restaurants) {
            if (r.promotionId != null) {
                sponsored++
            }
            if (r.freeDelivery.isDefined()) {
                promotions++
            }
            if (r.isOpen) {
                online++
            }
        }

        // With no search, serp_filters_search is None. The postal code is cut to its first three
        // characters, so a six-character code sends only its prefix.
        setFields(
                "serp_counts_online".to(online),
                "serp_counts_promotion".to(promotions),
                "serp_counts_sponsored".to(sponsored),
                "serp_filters_cuisine".to("None"),
                "serp_filters_search".to(search.map { it.query.searchStr.normalize() }.getOrElse { "None" }),
                "serp_filters_sort".to(sortOption.analyticsValue()),
                "serp_location".to(postalCode.take(3))
            )
    }

    /**
     * Both default sort options collapse to default. Any other option sends its analyticsValue
     * lowercased with Locale.ROOT, so the result does not depend on the device locale.
     */
    private fun SortOption.analyticsValue(): String {
        return if (this == SortOption.DEFAULT_PICKUP || this == SortOption.DEFAULT_DELIVERY) {
            "default"
        } else {
            analyticsValue.lowercase(Locale.ROOT)
        }
    }
}
