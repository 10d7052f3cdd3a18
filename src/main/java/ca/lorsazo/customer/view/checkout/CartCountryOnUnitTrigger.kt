/*
 * Ignores the Unit trigger and returns the country of the latest Cart, looked up through
 * Country.safeLookup.
 */
package ca.lorsazo.customer.view.checkout

import ca.lorsazo.customer.model.Cart
import ca.lorsazo.customer.model.Country

import io.reactivex.functions.BiFunction

import kotlin.Unit

internal object CartCountryOnUnitTrigger : BiFunction<Unit, Cart, Country> {
    override fun apply(t1: Unit, t2: Cart): Country {
        return Country.safeLookup(t2.country)
    }
}
