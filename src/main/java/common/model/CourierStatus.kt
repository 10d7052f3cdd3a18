/*
 * Holds two independent boolean flags, shouldMove and outOfPath, with no defaults.
 */
package common.model

data class CourierStatus(
	val shouldMove: Boolean,
	val outOfPath: Boolean,
)
