/*
 * Plain latitude/longitude pair of doubles; neither value is range-checked here.
 */
package common.model

data class Coordinates(
	val latitude: Double,
	val longitude: Double
)
