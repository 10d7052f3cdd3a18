package ca.lorsazo.customer.features.pickup.ui

import arrow.core.Tuple3
import ca.lorsazo.customer.address.api.model.Address
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import io.reactivex.functions.BiFunction

/**
 * Combines the flag and the camera target with the latest address
 * In addition strips out unnecessary data
 */
class MapCameraAddressCombiner<T1, T2, R>: BiFunction<Pair<Boolean, Pair<CameraPosition, *>>, Address, Tuple3<Boolean, LatLng, Address>> {
    /**
     * Keeps only the camera's target LatLng; zoom, tilt, bearing and the pair's second element are
     * dropped.
     */
    override fun apply(t1: Pair<Boolean, Pair<CameraPosition, *>>, t2: Address) =
        Tuple3(t1.first, t1.second.first.target, t2)
}
