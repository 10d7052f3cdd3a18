/*
 * Maps offers to common.model types, keeping four fields: a null menu item becomes empty and a
 * null minimum becomes 0.
 */
package ca.lorsazo.customer.features.restaurantoffers.model

fun RestaurantFundedOffers.toMpp() =
    common.model.RestaurantFundedOffers(freeItems?.map(RfoOffers::toMpp).orEmpty())

fun RfoOffers.toMpp() = common.model.RfoOffers(
    offerId = offerId,
    restaurantId = restaurantId,
    menuItemId = menuItemId.orEmpty(),
    orderMinimum = orderMinimum ?: 0L,
)
