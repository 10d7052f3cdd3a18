/*
 * Declares the contract for formatting the free-item offer banner text.
 */
package ca.lorsazo.customer.features.restaurantoffers.util

interface IRestaurantsOfferFormatter{
    fun getFreeItemBannerStep2(minimumAmount : String): String
}
