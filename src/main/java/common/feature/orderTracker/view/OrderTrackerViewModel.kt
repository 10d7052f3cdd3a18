package common.feature.orderTracker.view

import common.model.Coordinates
import common.model.OrderType
import common.view.ViewModel

/**
 * The inherited external interfaces supply the tiles, camera, courier chat and multi-pooling
 * outputs, so the view binds to this one type.
 */
interface OrderTrackerViewModel : OrderTrackerTilesViewModelExternal,
    OrderTrackerCameraViewModelExternal,
    OrderTrackerCourierChatViewModelExternal,
    OrderTrackerMultiPoolingViewModelExternal,
    ViewModel {

    fun onMapReady()

    fun start(orderNumber: String, orderType: OrderType, customerLocation: Coordinates, restaurantLocation: Coordinates)

    fun isLoadingVisible(callback: (Boolean) -> Unit)

    fun onCustomerMarkerClicked()

    fun onRestaurantMarkerClicked()

    fun onCourierMarkerClicked()

    /**
     * Marker and path callbacks take nullable values, so the view must handle null as well as a
     * marker.
     */
    fun customerMarker(callback: (CustomerMarker?) -> Unit)

    fun restaurantMarker(callback: (RestaurantMarker?) -> Unit)

    fun courierMarker(callback: (CourierMarker?) -> Unit)

    fun courierPath(callback: (CourierPath?) -> Unit)

    fun courierExtraSteps(callback: (List<CourierExtraStep>) -> Unit)

    fun finished(callback: (Finished?) -> Unit)

    fun showExportRecording(callback: (Boolean) -> Unit)

    fun showConnectionErrorDialog(callback: (ShowConnectionErrorDialog?) -> Unit)

    fun onResponsibilityButtonClicked()

    fun onExportRecordingButtonClicked()

    fun onRetryConnectionClicked()

    fun showOrderCancellationErrorDialog(callback: (ShowOrderCancellationErrorDialog?) -> Unit)

    fun showRestrictedItemDialog(callback: (List<PizzaType>) -> Unit)

    /**
     * speed is an Int, and the recording is passed as a String.
     */
    fun replay(recording: String, speed: Int)

    fun shareOrderTracker(callback: (ShareOrderTracker?) -> Unit)

    fun onCancelButtonClicked()

    /**
     * The cancel dialog first receives a nullable set of strings. updateCancelDialog then sends a
     * nullable map from strings to Booleans.
     */
    fun showCancelOrderDialog(callback: (Set<String>?) -> Unit)

    fun updateCancelDialog(callback: (Map<String, Boolean>?) -> Unit)

    fun onCancelConfirmedButtonClicked()

    fun navigateTo(callback: (String?) -> Unit)

    fun onShareOrderClicked()

    fun overviewButtonVisibility(callback: (Boolean) -> Unit)

    fun onOverviewButtonClicked()

    fun getDirections(callback: (GetDirections?) -> Unit)

    fun onGetDirectionsClicked()

    fun shareButtonVisibility(callback: (Boolean) -> Unit)

    fun hazardMessage(callback: (HazardMessage?) -> Unit)

    fun rafButtonVisibility(callback: (Boolean) -> Unit)

    fun rafExpanded(callback: (Boolean) -> Unit)

    fun rafTilesDescription(callback: (String) -> Unit)

    fun nonDelcoMessageVisibility(callback: (VmTuple?) -> Unit)

    fun onRafButtonClicked()

    fun showResponsibilityDialog(callback: (SafetyDrawerSheetModalData?) -> Unit)
}
