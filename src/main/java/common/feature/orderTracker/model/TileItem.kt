/*
 * Tracker tile contents: two message tiles with a cancel-button flag, defaulting to false only for
 * InProgressTile, and a completed tile with time and message.
 */
package common.feature.orderTracker.model

import common.model.RichText

sealed class TileItem {
    data class InProgressTile(
        val message: List<RichText>,
        val showCancelButton: Boolean = false
    ) : TileItem()

    data class RestaurantConfirmingOrder(
        val message: List<RichText>,
        val showCancelButton: Boolean
    ) : TileItem()

    data class CompletedTile(val time: List<RichText>, val message: List<RichText>) : TileItem()
}
