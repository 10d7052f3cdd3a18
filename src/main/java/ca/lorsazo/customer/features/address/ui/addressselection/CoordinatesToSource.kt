/*
 * Passes only the pair's Coordinates to the injected decodeCoordinates function and returns its
 * ObservableSource; the second element is ignored.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import ca.lorsazo.customer.location.Coordinates
import io.reactivex.ObservableSource

private class CoordinatesToSource(
    private val decodeCoordinates: (Coordinates) -> ObservableSource<*>
) : (Pair<Coordinates, *>) -> ObservableSource<*> {
    override fun invoke(pair: Pair<Coordinates, *>) = decodeCoordinates(pair.first)
}
