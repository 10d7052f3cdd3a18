/*
 * Turns a typed query and optional coordinates into address entries by handing both straight to
 * Locations.getAddressEntries. The returned stream emits either a LocationError or the list of
 * entries.
 */
package ca.lorsazo.customer.view

import arrow.core.Either
import arrow.core.Option
import ca.lorsazo.customer.model.AddressEntry
import ca.lorsazo.customer.model.Coordinates
import ca.lorsazo.customer.services.LocationError
import ca.lorsazo.customer.services.Locations
import io.reactivex.Observable
import io.reactivex.functions.Function
import kotlin.Pair

internal class AddressEntriesLookup(private val locations: Locations) :
    Function<Pair<String, Option<Coordinates>>, Observable<Either<LocationError, List<AddressEntry>>>> {
    override fun apply(it: Pair<String, Option<Coordinates>>) =
        with(it) { locations.getAddressEntries(first, second) }
}
