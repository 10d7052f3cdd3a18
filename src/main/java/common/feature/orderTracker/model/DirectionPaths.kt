/*
 * Pairs an ordered list of route coordinates with a single distance value.
 */
package common.feature.orderTracker.model

import common.model.Coordinates

data class DirectionPaths(
    val paths: List<Coordinates>,
    val distance: Double
)
