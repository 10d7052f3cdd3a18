/*
 * Carries an order's customer, position and tracker-confirmation flag in a kotlinx-serializable
 * form, then converts them into the OrderInformation model.
 */
package common.json

import common.model.Coordinates
import common.model.OrderInformation
import kotlinx.serialization.Serializable

@Serializable
data class OrderInformationJson (
val customerId: String,
val latitude: Double,
val longitude: Double,
val customerConfirmedOrderTracker: Boolean,
val streetAddress1: String? = null
) {
    fun toModel(): OrderInformation {
        // Latitude and longitude become one Coordinates value, and streetAddress1 stays null when
        // the input omits it.
        return OrderInformation( customerId, Coordinates(latitude, longitude), customerConfirmedOrderTracker, streetAddress1 )
    }
}
