/*
 * Declares the order tracker screen's view model as one interface that combines the tiles, camera,
 * courier chat and multi-pooling outputs with its own members. Members that take a callback hand
 * values to the UI. The on...Clicked members, onMapReady, start and replay carry user or map
 * events in. start takes an order number plus a nullable order type and nullable locations.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.CancelOrderDialog
import common.feature.orderTracker.model.CourierExtraStep
import common.feature.orderTracker.model.CourierMarker
import common.feature.orderTracker.model.CustomerMarker
import common.feature.orderTracker.model.Finished
import common.feature.orderTracker.model.HazardMessage
import common.feature.orderTracker.model.MapPath
import common.feature.orderTracker.model.OrderCancellationErrorDialog
import common.feature.orderTracker.model.OrderTrackerNavigation
import common.feature.orderTracker.model.ResponsibilityDialog
import common.feature.orderTracker.model.RestaurantMarker
import common.model.Coordinates
import common.model.OrderType
import common.view.ViewModel
import types.Tuple2

/**
 * Inherits callback outputs from four external interfaces and from ViewModel, so an implementation
 * must supply all of them.
 */
interface OrderTrackerViewModel : OrderTrackerTilesViewModelExternal,
    OrderTrackerCameraViewModelExternal,
    OrderTrackerCourierChatViewModelExternal,
    OrderTrackerMultiPoolingViewModelExternal,
    ViewModel {

    fun onMapReady()

    /**
     * Only the order number is non-null; the order type and both locations may be null.
     */
    fun start(
        orderNumber: String,
        orderType: OrderType?,
        customerLocation: Coordinates?,
        restaurantLocation: Coordinates?
    )

    fun isLoadingVisible(callback: (Boolean) -> Unit)

    fun onCustomerMarkerClicked()

    fun onRestaurantMarkerClicked()

    fun onCourierMarkerClicked()

    fun customerMarker(callback: (CustomerMarker?) -> Unit)

    fun restaurantMarker(callback: (RestaurantMarker?) -> Unit)

    fun courierMarker(callback: (CourierMarker?) -> Unit)

    fun courierPath(callback: (List<MapPath>) -> Unit)

    fun courierExtraSteps(callback: (List<CourierExtraStep>) -> Unit)

    fun finished(callback: (Finished) -> Unit)

    /**
     * The recording passed to the callback may be null.
     */
    fun showExportRecording(callback: (String?) -> Unit)

    /**
     * A Unit callback, here and for the restricted-item dialog, only signals that the dialog
     * should appear and carries no data.
     */
    fun showConnectionErrorDialog(callback: (Unit) -> Unit)

    fun onResponsibilityButtonClicked()

    fun onExportRecordingButtonClicked()

    fun onRetryConnectionClicked()

    fun showOrderCancellationErrorDialog(callback: (OrderCancellationErrorDialog) -> Unit)

    fun showRestrictedItemDialog(callback: (Unit) -> Unit)

    /**
     * Takes a recording as a string plus an integer speed.
     */
    fun replay(recording: String, speed: Int)

    fun shareOrderTracker(callback: (String) -> Unit)

    fun onCancelButtonClicked()

    fun showCancelOrderDialog(callback: (CancelOrderDialog) -> Unit)

    fun updateCancelDialog(callback: (CancelOrderDialog) -> Unit)

    fun onCancelConfirmedButtonClicked()

    fun navigateTo(callback: (OrderTrackerNavigation) -> Unit)

    fun onShareOrderClicked()

    fun overviewButtonVisibility(callback: (Boolean) -> Unit)

    fun onOverviewButtonClicked()

    fun getDirections(callback: (String) -> Unit)

    fun onGetDirectionsClicked()

    fun shareButtonVisibility(callback: (Boolean) -> Unit)

    fun hazardMessage(callback: (HazardMessage) -> Unit)

    fun rafButtonVisibility(callback: (Boolean) -> Unit)

    fun rafExpanded(callback: (Boolean) -> Unit)

    /**
     * Delivers two nullable strings as a pair; either one may be null on its own.
     */
    fun rafTilesDescription(callback: (Tuple2<String?, String?>) -> Unit)

    fun nonDelcoMessageVisibility(callback: (Boolean) -> Unit)

    fun onRafButtonClicked()

    fun showResponsibilityDialog(callback: (ResponsibilityDialog) -> Unit)
}
