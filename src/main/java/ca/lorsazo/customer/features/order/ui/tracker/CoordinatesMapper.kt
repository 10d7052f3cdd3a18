/*
 * Converts the app's location Coordinates into the common model Coordinates by delegating to the
 * tracker data package's toCommon extension.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import ca.lorsazo.customer.features.order.data.tracker.toCommon
import common.model.Coordinates

internal object CoordinatesMapper :
    Function1<ca.lorsazo.customer.location.Coordinates, Coordinates> {
    override operator fun invoke(coordinates: ca.lorsazo.customer.location.Coordinates): Coordinates =
        coordinates.toCommon()
}
