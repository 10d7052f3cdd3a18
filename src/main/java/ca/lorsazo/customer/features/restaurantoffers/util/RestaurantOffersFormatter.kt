/*
 * Builds restaurant-offer banner text by reading a localized string resource and putting the
 * caller's minimum amount into it.
 */
package ca.lorsazo.customer.features.restaurantoffers.util

import ca.lorsazo.customer.features.challenges.data.RewardsChallengesFormatter
import ca.lorsazo.customer.services.utilities.Formatter
import ca.lorsazo.customer.services.utilities.Resources
import com.lorretor.lorsazo_android.R

class RestaurantOffersFormatter (
    val resources : Resources,
    val rewardsChallengesFormatter: RewardsChallengesFormatter,
    val formatter: Formatter
) : IRestaurantsOfferFormatter {

    override fun getFreeItemBannerStep2(minimumAmount : String): String {
        val str = resources.getString(R.string.rfo_free_item_step2_banner)
        // minimumAmount is inserted verbatim, so the caller must pass it already formatted.
        // Formatting uses the default locale.
        return String.format(str, minimumAmount)
    }
}
