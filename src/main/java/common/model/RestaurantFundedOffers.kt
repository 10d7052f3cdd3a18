/*
 * Holds the free-item offers a restaurant funds, as a list of RfoOffers.
 */
package common.model

data class RestaurantFundedOffers(val freeItems: List<RfoOffers>)
