/*
 * Passes when the selected geocode's short address differs from the typed text; with no geocode
 * selected the map stays empty, so DefaultTrue makes it pass.
 */
package ca.lorsazo.customer.view

import arrow.core.Option
import arrow.core.getOrElse
import ca.lorsazo.customer.model.Address
import ca.lorsazo.customer.model.Geocode
import io.reactivex.functions.Predicate
import kotlin.Triple

internal object AddressChangedPredicate : Predicate<Triple<String, Option<Geocode>, Option<Address>>> {
    override fun test(it: Triple<String, Option<Geocode>, Option<Address>>) =
        it.second.map { geocode -> geocode.getShortAddress() != it.first }.getOrElse(DefaultTrue)
}
