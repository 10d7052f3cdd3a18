/*
 * Converts the app's location coordinates into the common module's coordinate type.
 */
package ca.lorsazo.customer.features.order.data.tracker

import common.model.Coordinates

fun ca.lorsazo.customer.location.Coordinates.toCommon(): Coordinates {
    return Coordinates(latitude, longitude)
}
