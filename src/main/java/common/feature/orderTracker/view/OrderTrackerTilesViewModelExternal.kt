package common.feature.orderTracker.view

import common.feature.orderTracker.model.DetailTileStub

/**
 * Nullable callback arguments allow the flip state and detail tile to be absent.
 */
interface OrderTrackerTilesViewModelExternal {

    fun cardFlipState(callback: (CardFlipState?) -> Unit)

    fun tiles(callback: (List<TileItem>) -> Unit)

    fun detailTile(callback: (DetailTileStub?) -> Unit)
}
