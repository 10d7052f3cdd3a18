/*
 * An Rx predicate that passes a restaurants, camera, flag, flag quadruple only when its fourth
 * element, read as the pickup flag, is true.
 */
package ca.lorsazo.customer.view.pickup

import arrow.core.Tuple4

import ca.lorsazo.customer.model.RestaurantSummary

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds

import io.reactivex.functions.Predicate

import kotlin.Pair

object VisiblePickupFlagSelector : Predicate<Tuple4<List<RestaurantSummary>, Pair<CameraPosition, LatLngBounds>, Boolean, Boolean>> {
    override fun test(t: Tuple4<List<RestaurantSummary>, Pair<CameraPosition, LatLngBounds>, Boolean, Boolean>): Boolean {
        // The third Boolean plays no part in the test.
        val (_, _, _, isPickup) = t
        return isPickup
    }
}
