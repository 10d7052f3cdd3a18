/*
 * Describes a map polyline: its coordinates plus color, width and z-order. The create factory
 * derives all three style values from a single active flag.
 */
package common.feature.orderTracker.model

import common.model.Coordinates
import common.services.ColorId

data class MapPath(
    val coordinates: List<Coordinates>,
    val colorId: ColorId,
    val width: Int,
    val zIndex: Int,
) {
    companion object {
        /**
         * Active paths get SupportBrand, width 6 and zIndex 3. Inactive paths get SupportBrand02,
         * width 5 and zIndex 2.
         */
        fun create(coordinates: List<Coordinates>, isActive: Boolean): MapPath {
            return MapPath(
                coordinates = coordinates,
                colorId = if (isActive) ColorId.SupportBrand else ColorId.SupportBrand02,
                width = if (isActive) 6 else 5,
                zIndex = if (isActive) 3 else 2,
            )
        }
    }
}
