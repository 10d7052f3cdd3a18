/*
 * Contract for turning an offer banner model into styled text and for producing the
 * remaining-offers label.
 */
package ca.lorsazo.customer.features.restaurantoffers.util

import android.content.Context
import android.text.Spannable
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.restaurantoffers.RestaurantOffersBannerInfo

internal interface ISpannableOfferBuilder {

    fun buildOfferSpannable(
        restaurantOffer: RestaurantOffersBannerInfo?,
        context: Context,
        resources: Resources,
        isOpen: Boolean
    ): Spannable?

    fun getRemainingOffers(numberOfOffers: Int, resources: Resources): String
}
