/*
 * Supplies a Single that emits None at once; GroupMarkerMapper uses it as its fallback.
 */
package ca.lorsazo.customer.view.pickup

import arrow.core.None
import arrow.core.Option
import io.reactivex.Single

internal object EmptyExpandedMarkerSingle:  () -> Single<Option<PickupMapMarker.ExpandedMarker>> {
    override fun invoke(): Single<Option<PickupMapMarker.ExpandedMarker>> {
        return Single.just(None)
    }
}
