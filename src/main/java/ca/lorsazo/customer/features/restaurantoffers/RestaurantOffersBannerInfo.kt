/*
 * Models the data for a restaurant offers banner as a closed set of three offer kinds. Subclasses
 * call the base constructor with no arguments, so the shared ids and offer count come only from
 * each subclass's overrides, and isOpen starts as null.
 */
package ca.lorsazo.customer.features.restaurantoffers

sealed class RestaurantOffersBannerInfo(
    open val restaurantId: String? = null,
    open val offerId: String? = null,
    open var isOpen: Boolean? = null,
    open val remainingNumberOfOffers: Int = 0
) {
    data class FundedBonusInfo(
        val minimumSubtotal: Long?,
        val points: Int,
        override val restaurantId: String? = null,
        override val offerId: String? = null,
        override val remainingNumberOfOffers: Int = 0,
    ) : RestaurantOffersBannerInfo()

    /**
     * This kind has no remainingNumberOfOffers override, so it always reports the base default of
     * 0. menuItemName is mutable so it can be set after construction.
     */
    data class FreeItemInfo(
        val orderMinimum: Long,
        val menuItemId: String? = null,
        var menuItemName: String? = null,
        override val restaurantId: String? = null,
        override val offerId: String? = null
    ) : RestaurantOffersBannerInfo()

    data class FlatDiscountInfo(
        val bannerText: String,
        override val remainingNumberOfOffers: Int = 0,
        override val restaurantId: String? = null,
        override val offerId: String? = null
    ) : RestaurantOffersBannerInfo()

}
