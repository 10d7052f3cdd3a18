/*
 * Merges a pair holding a flag and a camera position with an address into a triple of the flag,
 * the camera's target point and the address. The camera pair's second element is discarded.
 */
package ca.lorsazo.customer.view.pickup

import arrow.core.Tuple3

import ca.lorsazo.customer.model.Address

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

import io.reactivex.functions.BiFunction

class MapLatestFrom2 : BiFunction<Pair<Boolean, Pair<CameraPosition, *>>,Address, Tuple3<Boolean, LatLng, Address>> {
    override fun apply(t1: Pair<Boolean, Pair<CameraPosition, *>>, t2: Address): Tuple3<Boolean, LatLng, Address> {
        val (a, b) = t1
        // CameraPosition.target is the LatLng that the map camera is centred on.
        return Tuple3(a, b.first.target, t2)
    }
}
