/*
 * Takes a pair whose second element is a cuisines list and returns that list.
 */
package ca.lorsazo.customer.features.home.ui.home

import ca.lorsazo.customer.features.cuisine.model.Cuisine

internal object CuisinesFromPair : Function1<Pair<*, List<Cuisine>>, List<Cuisine>> {
    override fun invoke(pair: Pair<*, List<Cuisine>>): List<Cuisine> {
        return pair.component2()
    }
}
