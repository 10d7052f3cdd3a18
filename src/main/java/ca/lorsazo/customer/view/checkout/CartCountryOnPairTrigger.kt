/*
 * Ignores the trigger value and returns the country of the latest Cart, looked up through
 * Country.safeLookup.
 */
package ca.lorsazo.customer.view.checkout

import ca.lorsazo.customer.model.Cart
import ca.lorsazo.customer.model.Country

import io.reactivex.functions.BiFunction

import kotlin.Pair

internal object CartCountryOnPairTrigger : BiFunction<Pair<*, *>, Cart, Country> {
    override fun apply(t1: Pair<*, *>, t2: Cart): Country {
        return Country.safeLookup(t2.country)
    }
}
