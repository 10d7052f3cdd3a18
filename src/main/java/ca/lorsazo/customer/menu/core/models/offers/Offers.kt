/*
 * Holds the three offer lists: free items, bonuses and flat discounts.
 */
package ca.lorsazo.customer.menu.core.models.offers

data class Offers(
    val freeItems: List<FreeItem>,
    val bonuses: List<FundedBonus>,
    val flatDiscountOffers: List<FlatDiscount>
)
