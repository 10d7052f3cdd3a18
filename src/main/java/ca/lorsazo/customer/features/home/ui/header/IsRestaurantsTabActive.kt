/*
 * Returns true only when the pair's flag is true and its tab is Restaurants; a null tab yields
 * false.
 */
package ca.lorsazo.customer.features.home.ui.header

import ca.lorsazo.customer.features.home.ui.home.HomeTab
import kotlin.Pair

object IsRestaurantsTabActive : (Pair<Boolean, HomeTab?>) -> Boolean {
    override fun invoke(pair: Pair<Boolean, HomeTab?>): Boolean =
        pair.first && pair.second == HomeTab.Restaurants
}
