package common.feature.orderTracker.view

import common.feature.orderTracker.model.DetailTileItem
import common.feature.orderTracker.model.DetailTileStub
import common.feature.orderTracker.model.MarkerType

/**
 * Of the three stubs, only this one copies the progress and cancel-button fields;
 * isProgressIntermediate feeds isIndeterminate.
 */
private val restaurantDetailTileToStub = { item: DetailTileItem.RestaurantDetailTile ->
    DetailTileStub(
        title = item.title,
        message = item.message,
        isIndeterminate = item.isProgressIntermediate,
        progress = item.progress,
        isProgressBarVisible = item.shouldShowProgressBar,
        showCancelButton = item.showCancelButton,
        markerType = MarkerType.RESTAURANT
    )
}
