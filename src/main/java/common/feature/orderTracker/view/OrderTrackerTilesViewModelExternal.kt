/*
 * Callback-based tile outputs: the flip mode, the list of tiles and the current detail tile stub.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.DetailTileStub
import common.feature.orderTracker.model.TileItem
import common.feature.orderTracker.model.TileMode

interface OrderTrackerTilesViewModelExternal {

    fun cardFlipState(callback: (TileMode) -> Unit)

    fun tiles(callback: (List<TileItem>) -> Unit)

    fun detailTile(callback: (DetailTileStub) -> Unit)
}
