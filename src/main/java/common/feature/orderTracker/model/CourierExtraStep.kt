/*
 * Immutable value pairing a map position with a boolean enabled flag.
 */
package common.feature.orderTracker.model

import common.model.Coordinates

data class CourierExtraStep(
    val coordinates: Coordinates,
    val enabled: Boolean,
)
