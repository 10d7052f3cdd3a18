package ca.lorsazo.customer.features.order.ui.history

import ca.lorsazo.customer.address.api.model.UserAddress
import ca.lorsazo.customer.location.Coordinates
import ca.lorsazo.customer.location.LatLngUtils

/**
 * Turns a saved address into coordinates that are never null. Both components use the same
 * fallback.
 */
internal object HandleSchedulerRequestCoordinatesMapper : (UserAddress) -> Coordinates {

    // Falls back to the default location when the address has no coordinates.
    override fun invoke(address: UserAddress): Coordinates {
        return Coordinates(
            (address.latLng ?: LatLngUtils.DEFAULT_LATLNG).latitude,
            (address.latLng ?: LatLngUtils.DEFAULT_LATLNG).longitude
        )
    }
}
