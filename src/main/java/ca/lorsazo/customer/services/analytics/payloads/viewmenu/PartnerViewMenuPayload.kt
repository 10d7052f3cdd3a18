/*
 * Builds the "ViewMenu" analytics payload for a partner menu from its analytics info, the menu's
 * category and item counts, and the order type. All fields are set once in the init block through
 * setFields, so the values are fixed when the object is constructed.
 */
package ca.lorsazo.customer.services.analytics.payloads.viewmenu

import ca.lorsazo.customer.analytics.payloads.GtmPayload
import ca.lorsazo.customer.analytics.payloads.to
import ca.lorsazo.customer.kotlin.filterAndNonNull
import ca.lorsazo.customer.menu.groceries.api.domain.model.partner.PartnerAnalyticsInfo
import ca.lorsazo.customer.services.analytics.payloads.asDollars
import ca.lorsazo.customer.shim.order.OrderType

data class PartnerViewMenuPayload(
    private val partnerAnalyticsInfo: PartnerAnalyticsInfo,
    private val menuCategoriesCount: Int,
    private val menuItemsCount: Int,
    private val orderType: OrderType,
) : GtmPayload() {
    companion object {
        const val NAME = "ViewMenu"
    }

    override val name: String = NAME

    init {
        // Delivery cost is the lowest fee, or null when fees is empty. The promotion checks only
        // the first zero fee: minSpend 1500 gives "Free Over $15.0", and minSpend 0 or no zero fee
        // gives "None". A score of 45 is reported as a rating of 4.5.
        setFields(
            "restaurant_deliveryCost" to partnerAnalyticsInfo.fees.minByOrNull { it.fee }?.fee?.asDollars(),
            "restaurant_id" to partnerAnalyticsInfo.id,
            "restaurant_name" to partnerAnalyticsInfo.name,
            // A free-delivery fee that requires a minimum spend is reported as a promotion
            "restaurant_promotion" to (partnerAnalyticsInfo.fees.find { it.fee == 0L }.filterAndNonNull { it.minSpend > 0L }
                ?.let { "Free Over \$${it.minSpend.toDouble() / 100}" }
                ?: "None"),

            "restaurant_rating_average" to partnerAnalyticsInfo.score / 10.0,
            "restaurant_status" to partnerAnalyticsInfo.isOpen,
            "menu_id" to partnerAnalyticsInfo.id,
            "menu_type" to orderType.getOrderType(),
            "menu_counts_categories" to menuCategoriesCount,
            "menu_counts_items_total" to menuItemsCount,
            "order_eta_min" to partnerAnalyticsInfo.minEstimatedTime,
            "order_eta_max" to partnerAnalyticsInfo.maxEstimatedTime,
        )
    }

    /**
     * PICKUP is reported as "collection". Because this when has no else branch, any new OrderType
     * value needs its own branch here.
     */
    private fun OrderType.getOrderType() = when (this) {
        OrderType.DELIVERY -> "delivery"
        OrderType.PICKUP -> "collection"
    }
}
