/*
 * Pairs a text with coordinates: it asks Locations for the exact location as a Single and, when
 * that yields a Left, uses the given address's coordinates instead, if there is an address.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption

import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.extras.utilities.location.LocationError
import ca.lorsazo.customer.extras.utilities.location.Locations
import ca.lorsazo.customer.location.Coordinates
import ca.lorsazo.customer.reactive.toSingle

import io.reactivex.SingleSource

internal class AddressSelectionViewModelImplResolveLocation(private val locations: Locations) : Function1<Triple<String, Any?, Option<Address>>, SingleSource<Pair<String, Option<*>>>> {
    override fun invoke(triple: Triple<String, Any?, Option<Address>>): SingleSource<Pair<String, Option<*>>> {
        // The middle triple element is never read.
        val first = triple.first
        val third = triple.third
        val exactLocation = this.locations.exactLocation
        val unknown = LocationError.Unknown
        // Left(Unknown) is the argument given to toSingle; any Left reaching the mapper takes the
        // address path whatever its error kind.
        val single = exactLocation.toSingle(Either.Left(unknown))
        // Without an exact location, fall back to the coordinates of the selected address
        val responseMapper: (Either<LocationError, Coordinates>) -> Pair<String, Option<*>> = { response ->
            val option: Option<*> = when (response) {
                is Either.Right -> Some(response.b)
                is Either.Left -> when (third) {
                    is None -> None
                    is Some -> third.t.coordinates.toOption()
                }
            }
            Pair(first, option)
        }
        // Right(c) gives (text, Some(c)); a Left with None gives (text, None); a Left with
        // Some(address) gives (text, coordinates.toOption()), which is None when those coordinates
        // are null.
        return single.map { responseMapper(it) }
    }
}
