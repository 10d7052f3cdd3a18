/*
 * Converts a restaurant detail tile into a restaurant-type stub. It carries over the message
 * without a null check, along with the progress, isProgressIntermediate, progress-bar visibility
 * and cancel-button visibility.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.DetailTileItem
import common.feature.orderTracker.model.DetailTileStub
import common.feature.orderTracker.model.MarkerType

internal val restaurantDetailTileToStub = { item: DetailTileItem.RestaurantDetailTile ->
    DetailTileStub(
        title = item.title,
        body = item.message,
        isProgressIntermediate = item.isProgressIntermediate,
        progress = item.progress,
        isProgressVisible = item.shouldShowProgressBar,
        cancelButtonVisible = item.showCancelButton,
        type = MarkerType.RESTAURANT
    )
}
