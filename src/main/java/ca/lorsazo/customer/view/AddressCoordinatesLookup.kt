package ca.lorsazo.customer.view

import arrow.core.Either
import arrow.core.Option
import arrow.core.left
import arrow.core.some
import ca.lorsazo.customer.extras.extensions.toSingle
import ca.lorsazo.customer.model.Address
import ca.lorsazo.customer.model.Coordinates
import ca.lorsazo.customer.model.Geocode
import ca.lorsazo.customer.services.LocationError
import ca.lorsazo.customer.services.Locations
import io.reactivex.Single
import io.reactivex.functions.Function
import kotlin.Pair
import kotlin.Triple

/**
 * Pairs the typed address with the exact device location, falling back to the
 * coordinates of the selected address when the location is unavailable.
 */
internal class AddressCoordinatesLookup(private val locations: Locations) :
    Function<Triple<String, Option<Geocode>, Option<Address>>, Single<Pair<String, Option<Coordinates>>>> {

    /**
     * The typed text is kept and paired with whichever coordinates are found.
     */
    override fun apply(it: Triple<String, Option<Geocode>, Option<Address>>): Single<Pair<String, Option<Coordinates>>> = with(it) {
        // Unknown is the default handed to toSingle; like any Left, it takes the fallback below.
        locations.getExactLocation().toSingle(LocationError.Unknown.left()).map {
            // Without a location, use the selected address's coordinates; no address or no
            // coordinates gives None.
            if (it is Either.Right) it.b.some() else third.flatMap { it.coordinates }
        }.map { first to it }
    }
}
