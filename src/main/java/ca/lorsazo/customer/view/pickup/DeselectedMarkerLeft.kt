/*
 * Wraps a marker in Left, which RestaurantIdsAccumulator handles by adding that marker's id to its
 * set.
 */
package ca.lorsazo.customer.view.pickup

import arrow.core.Either
import arrow.core.Left
import io.reactivex.functions.Function

internal object DeselectedMarkerLeft: Function<PickupMapMarker, Either<PickupMapMarker, Nothing>> {
    override fun apply(marker: PickupMapMarker): Either<PickupMapMarker, Nothing> {
        return Left(marker)
    }
}
