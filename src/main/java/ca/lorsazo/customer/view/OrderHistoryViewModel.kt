package ca.lorsazo.customer.view

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.view.DisplayOrderHistoryItem.DisplayOrderEmptyHeader
import ca.lorsazo.customer.view.DisplayOrderHistoryItem.DisplayOrderHeader
import ca.lorsazo.customer.view.DisplayOrderHistoryItem.DisplayOrderItem
import com.lorretor.lorsazo_android.R

/**
 * Contract between the order history screen and its logic. Inputs are Consumers the view pushes
 * events into, and outputs are Observables the view subscribes to, so each value is bound on its
 * own. Every order row input carries the tapped DisplayOrderItem, so a handler gets the row it
 * acts on directly. searchHeaderHeight is the one plain mutable property: it defaults to 0 and is
 * never emitted, so a new value is seen only when an implementation reads it, unlike headerHeight,
 * which pushes changes. ratingPositiveVisible and ratingNegativeVisible answer synchronously for a
 * single entry, so a row can be bound while the list is shown. searchQueryChanged is an input
 * despite sitting among the view state members.
 */
abstract class OrderHistoryViewModel : AnalyticsViewModel() {

    //----------------------
    // Inputs from the list
    //----------------------

    /** Signal that the order history was refreshed by the user. */
    abstract val viewRefreshed: Consumer<Unit>

    /** Signal that the view became visible. */
    abstract val viewBecomeVisible: Consumer<Unit>

    /** A callback when the order restaurant row from the list is clicked. */
    abstract val orderRestaurantRowClicked: Consumer<DisplayOrderHistoryItem.DisplayOrderItem>

    /** A callback when the order item row from the list is clicked. */
    abstract val orderItemRowClicked: Consumer<DisplayOrderHistoryItem.DisplayOrderItem>

    /** A callback when the positive rating thumbs quick button is pressed. */
    abstract val orderRatePositiveClicked: Consumer<DisplayOrderHistoryItem.DisplayOrderItem>

    /** A callback when the negative rating thumbs quick button is pressed. */
    abstract val orderRateNegativeClicked: Consumer<DisplayOrderHistoryItem.DisplayOrderItem>

    /** A callback when the rate button is pressed beneath the order item. */
    abstract val orderRateClicked: Consumer<DisplayOrderHistoryItem.DisplayOrderItem>

    /** A callback when the receipt row from the list is clicked. */
    abstract val orderReceiptClicked: Consumer<DisplayOrderHistoryItem.DisplayOrderItem>

    /** A callback when the help row from the list is clicked. */
    abstract val helpContactClicked: Consumer<DisplayOrderHistoryItem.DisplayOrderItem>

    /** A callback when the your account button is clicked. */
    abstract val yourAccountButtonClicked: Consumer<Unit>

    /** A callback when the order history retry button is clicked. */
    abstract val retryButtonPressed: Consumer<Unit>

    /** Receives the scroll position of the list. */
    abstract val listScrollPosition: Consumer<Int>

    /** Called when the load more orders button is clicked */
    abstract val loadMoreOrdersClicked: Consumer<Unit>

    /** Receives whether the order list is being dragged. */
    abstract val listBeingDragged: Consumer<Boolean>

    //----------------------
    // UI Specifics
    //----------------------

    /** The height of the search header */
    var searchHeaderHeight: Int = 0

    /** Emits the height of the view header */
    abstract val headerHeight: Observable<Int>

    /** The bottom padding to apply to the list. */
    abstract val bottomPadding: Observable<Int>

    //----------------------
    // Data source
    //----------------------

    /** The items of the order list. */
    abstract val ordersListItems: Observable<List<DisplayOrderHistoryItem>>

    /** Returns true if the positive rating thumbs quick button should be visible. */
    abstract fun ratingPositiveVisible(entry: DisplayOrderHistoryItem.DisplayOrderItem): Boolean

    /** Returns true if the negative rating thumbs quick button should be visible. */
    abstract fun ratingNegativeVisible(entry: DisplayOrderHistoryItem.DisplayOrderItem): Boolean

    //----------------------
    // View state
    //----------------------

    /** The text to display when there are no orders. */
    abstract val noOrdersText: Observable<String>

    /** Receives changes of the search query. */
    abstract val searchQueryChanged: Consumer<String>

    /** Signal that the connection error dialog should be displayed. */
    abstract val showConnectionErrorDialog: Observable<Unit>

    /** Whether the loading indicator is visible. */
    abstract val loadingIndicatorVisible: Observable<Boolean>

    /** Whether the restaurant details are being fetched. */
    abstract val fetchingRestaurantDetails: Observable<Boolean>

    /** Signal that the keyboard should be hidden. */
    abstract val hideKeyboard: Observable<Unit>

    /** Receives the visibility of the cart button. */
    abstract val cartButtonVisibility: Consumer<Boolean>

    /** A signal that a particular navigation action should occur. */
    abstract val navigateTo: Observable<OrderHistoryNavigation>

    /** A signal to navigate from the header view */
    abstract val headerNavigateTo: Observable<HeaderNavigation>
}

/**
 * Headers go before the first past order and, when the list starts with an active order, at the
 * front: [active, active, past] becomes [header, active, active, header, past].
 */
fun List<DisplayOrderHistoryItem>.addSectionHeaders(
    resources: Resources
): List<DisplayOrderHistoryItem> =
    toMutableList().apply {
        val firstPastOrder = indexOfFirst { it is DisplayOrderItem && !it.order.isActive }
        // An empty list, or one with no past orders, gets no past header.
        if (firstPastOrder >= 0) {
            val pastOrdersTitle = resources.getString(R.string.oh_past_orders)
            val pastOrderHeader = DisplayOrderHeader(pastOrdersTitle)
            add(firstPastOrder, pastOrderHeader)
        }
        val firstActiveOrder = indexOfFirst { it is DisplayOrderItem && it.order.isActive }
        if (firstActiveOrder == 0) {
            val activeOrdersTitle = resources.getString(R.string.oh_active_orders)
            val activeOrderHeader = DisplayOrderHeader(activeOrdersTitle)
            add(0, activeOrderHeader)
        }
        // Empty-state headers are only kept while there are no orders to show
        if (any { it is DisplayOrderItem }) {
            removeAll { it is DisplayOrderEmptyHeader }
        }
    }
