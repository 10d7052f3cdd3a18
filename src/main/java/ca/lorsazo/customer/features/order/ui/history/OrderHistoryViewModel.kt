/*
 * Defines the contract between the order history screen and its view model, plus a helper that
 * shapes the displayed list. Consumer properties receive events from the view, such as clicks,
 * refreshes, search text, scroll position and dialog answers. Observable properties publish state
 * back to the view, such as list items, dialogs, visibility flags and navigation targets. A
 * concrete subclass supplies the logic that turns those inputs into outputs. addSectionHeaders
 * returns a new list of display items with active and past section headers and a leading spacer
 * added.
 */
package ca.lorsazo.customer.features.order.ui.history

import ca.lorsazo.customer.base.viewmodel.AnalyticsViewModel
import ca.lorsazo.customer.features.home.ui.header.HeaderNavigation
import ca.lorsazo.customer.features.order.ui.history.DisplayOrderHistoryItem.DisplayOrderItem
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ca.lorsazo.customer.core_android.utils.Resources
import com.lorretor.lorsazo_android.R

abstract class OrderHistoryViewModel : AnalyticsViewModel() {
    abstract val importButtonClicked: Consumer<Unit>
    abstract val speedOptions: Observable<List<String>>
    abstract val selectedJsonChanged: Consumer<String>
    abstract val selectedSpeedChanged: Consumer<Int>
    abstract val showImportRecordingDialog: Observable<Unit>

    abstract val viewRefreshed: Consumer<Unit>
    abstract val viewBecomeVisible: Consumer<Unit>
    abstract val listBeingDragged: Consumer<Boolean>
    abstract val skeletonVisibility: Observable<Boolean>
    abstract val ordersListItems: Observable<List<DisplayOrderHistoryItem>>
    abstract val navigateTo: Observable<OrderHistoryNavigation>
    abstract val loadingIndicatorVisible: Observable<Boolean>
    abstract val reorderProgressVisible: Observable<Boolean>
    abstract val replayTrackingVisible: Observable<Boolean>
    abstract val showConnectionErrorDialog: Observable<Unit>
    abstract val listScrollPosition: Consumer<Int>
    abstract val helpContactClicked: Consumer<DisplayOrderItem>
    abstract val orderItemRowClicked: Consumer<DisplayOrderItem>
    abstract val orderRestaurantRowClicked: Consumer<DisplayOrderItem>
    abstract val orderReceiptClicked: Consumer<DisplayOrderItem>
    abstract val reorderClicked: Consumer<DisplayOrderItem>
    abstract val orderRateClicked: Consumer<DisplayOrderItem>
    abstract val orderRatePositiveClicked: Consumer<DisplayOrderItem>
    abstract val orderRateNegativeClicked: Consumer<DisplayOrderItem>
    abstract val showReorderHazardDialog: Observable<String>
    abstract val reorderHazardMessageAcknowledged: Consumer<Unit>
    abstract val reorderRestaurantUnavailableAcknowledged: Consumer<Unit>
    abstract val showRestaurantSwitchingDialog: Observable<String>
    abstract val restaurantSwitchingDismissed: Consumer<Unit>
    abstract val clearCartOnRestaurantSwitch: Consumer<Unit>
    abstract val enableReorderButton: Observable<Boolean>
    abstract val showReorderConnectionErrorDialog: Observable<Unit>
    abstract val reorderConnectionRetryPressed: Consumer<Unit>
    abstract val fetchingRestaurantDetails: Observable<Boolean>
    abstract val onReorderCartMessageAcknowledged: Consumer<Unit>
    abstract val showCartMessagesDialog: Observable<String>
    abstract val onReorderDialogDestroyed: Consumer<Unit>
    abstract val showRestaurantNotAvailableDialog: Observable<String>
    abstract val onPickupUnavailableCancelPressed: Consumer<Unit>
    abstract val onPickupUnavailableViewAllRestaurantsPressed: Consumer<Unit>
    abstract val onPickupUnavailableSwitchToDeliveryPressed: Consumer<Unit>
    abstract val onReorderItemsUnavailableViewMenuPressed: Consumer<Unit>
    abstract val onReorderItemsUnavailableViewRestosPressed: Consumer<Unit>
    abstract val onReorderItemsUnavailableCancelPressed: Consumer<Unit>
    abstract val replayTrackingClicked: Consumer<Unit>
    abstract val yourAccountButtonClicked: Consumer<Unit>
    abstract val retryButtonPressed: Consumer<Unit>
    abstract val searchQueryChanged: Consumer<String>
    abstract val cartButtonVisibility: Consumer<Boolean>

    abstract val headerHeight: Observable<Int>
    abstract val bottomPadding: Observable<Int>
    abstract val headerNavigateTo: Observable<HeaderNavigation>
    abstract val noOrdersText: Observable<String>
    abstract val hideKeyboard: Observable<Unit>
    abstract val loadMoreOrdersClicked: Consumer<Unit>

    /**
     * Answers synchronously for a single entry rather than through a stream, so the result depends
     * only on the entry passed in.
     */
    abstract fun ratingPositiveVisible(entry: DisplayOrderItem): Boolean

    abstract fun ratingNegativeVisible(entry: DisplayOrderItem): Boolean

    /**
     * A plain mutable field rather than a stream. It stays 0 until something assigns it.
     */
    var searchHeaderHeight: Int = 0
}

fun List<DisplayOrderHistoryItem>.addSectionHeaders(
    resources: Resources
): List<DisplayOrderHistoryItem> {
    // Works on a copy, so the receiver list is left as it was. Each insert below shifts the
    // indices of later elements.
    val list = this.toMutableList()

    // The past header goes right before the first order item that is not active. If there is none,
    // indexOfFirst returns -1 and nothing is added. For example, [A, P] becomes [A, PastHeader,
    // P].
    val idxPast =
        list.indexOfFirst { it is DisplayOrderHistoryItem.DisplayOrderItem && !it.order.isActive }
    if (idxPast >= 0) {
        list.add(
            idxPast,
            DisplayOrderHistoryItem.DisplayOrderHeader(
                resources.getString(R.string.oh_past_orders)
            )
        )
    }

    // This search runs after the past header has been inserted. The active header is added only
    // when an active order is the very first element. So [A, PastHeader, P] becomes [ActiveHeader,
    // A, PastHeader, P], while a list that starts with a past order or any other item gets no
    // active header.
    val idxActive =
        list.indexOfFirst { it is DisplayOrderHistoryItem.DisplayOrderItem && it.order.isActive }
    if (idxActive == 0) {
        list.add(
            0,
            DisplayOrderHistoryItem.DisplayOrderHeader(
                resources.getString(R.string.oh_active_orders)
            )
        )
    }

    // Once any order item is present, every DisplayOrderEmptyHeader is removed. A list with no
    // order items keeps its empty headers.
    val hasOrderItem = list.isNotEmpty() && list.any { it is DisplayOrderHistoryItem.DisplayOrderItem }
    if (hasOrderItem) {
        list.removeAll { it is DisplayOrderHistoryItem.DisplayOrderEmptyHeader }
    }

    // The spacer is always prepended last, so an empty input returns just [EmptySpace]. The
    // example above ends as [EmptySpace, ActiveHeader, A, PastHeader, P].
    list.add(0, DisplayOrderHistoryItem.EmptySpace)

    return list
}
