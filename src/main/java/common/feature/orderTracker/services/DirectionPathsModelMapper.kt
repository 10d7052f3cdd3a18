/*
 * Converts decoded direction paths JSON into a list of DirectionPaths models by delegating to the
 * JSON type's toModel extension.
 */
package common.feature.orderTracker.services

import common.feature.orderTracker.json.DirectionPathsJson
import common.feature.orderTracker.model.DirectionPaths

internal object DirectionPathsModelMapper : (DirectionPathsJson) -> List<DirectionPaths> {
    override fun invoke(paths: DirectionPathsJson): List<DirectionPaths>  = paths.toModel()
}
