/*
 * Builds an Address from a (text, geocode) pair; the constructor takes the geocode first, then the
 * text.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.Address
import ca.lorsazo.customer.model.Geocode

import io.reactivex.functions.Function

import kotlin.Pair

object AddressBuilder : Function<Pair<String, Geocode>, Address> {
    override fun apply(it: Pair<String, Geocode>): Address
            = Address(it.second, it.first)
}
