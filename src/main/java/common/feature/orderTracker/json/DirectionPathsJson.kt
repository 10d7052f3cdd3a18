/*
 * Reads route data as a list of coordinate paths plus a parallel list of distances, and pairs them
 * by index into DirectionPaths models.
 */
package common.feature.orderTracker.json

import common.feature.orderTracker.model.DirectionPaths
import common.json.CoordinatesJson
import kotlinx.serialization.Serializable

@Serializable
data class DirectionPathsJson(
    val path: List<List<CoordinatesJson>>,
    val distances: List<Double>
) {
    /**
     * zip stops at the shorter list, so with 3 paths and 2 distances only 2 models are built and
     * the third path is dropped.
     */
    fun toModel() = path.zip(distances).map { (coordinates, distance) ->
        DirectionPaths(
            paths = coordinates.map { it.toModel() },
            distance = distance
        )
    }
}
