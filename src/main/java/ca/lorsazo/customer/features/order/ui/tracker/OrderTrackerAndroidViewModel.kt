/*
 * Defines the contract for the Android view model of the order tracker screen, built around a
 * shared OrderTrackerViewModel passed in as commonVM and extending DisposableViewModel. The view
 * pushes user actions into RxJava Consumer members and renders state from Observable and LiveData
 * members, so inputs and outputs are kept as separate streams. A few members are plain functions
 * or values rather than streams: start, the courier path helpers, the chat and dialog callbacks,
 * and fixed values such as theme and courierIcon.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import arrow.core.Option
import arrow.core.Tuple2

import ca.lorsazo.customer.base.viewmodel.DisposableViewModel
import ca.lorsazo.customer.features.order.ui.tracker.navigation.OrderTrackerNavigation
import ca.lorsazo.customer.features.order.ui.tracker.navigation.OrderTrackerParams

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline

import common.feature.orderTracker.model.CameraMovement
import common.feature.orderTracker.model.CancelOrderDialog
import common.feature.orderTracker.model.CourierExtraStep
import common.feature.orderTracker.model.CourierMarker
import common.feature.orderTracker.model.CustomerMarker
import common.feature.orderTracker.model.RestaurantMarker
import common.feature.orderTracker.model.DetailTileStub
import common.feature.orderTracker.model.MapPath
import common.feature.orderTracker.model.OrderCancellationErrorDialog
import common.feature.orderTracker.model.TileMode
import common.model.Coordinates
import common.feature.orderTracker.services.OrderTrackerEffect
import common.feature.orderTracker.services.OrderTrackerTheme
import common.feature.orderTracker.view.OrderTrackerViewModel

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import kotlin.Pair
import kotlin.Unit

/**
 * commonVM is a public val, so subclasses and any holder of this view model can reach the shared
 * model directly.
 */
abstract class OrderTrackerAndroidViewModel(
    val commonVM: OrderTrackerViewModel
) : DisposableViewModel() {

    /**
     * Takes the screen's navigation parameters; what it subscribes to or loads is left to the
     * subclass.
     */
    abstract fun start(params: OrderTrackerParams)

    abstract val theme: OrderTrackerTheme

    abstract val navigateTo: Observable<OrderTrackerNavigation>

    /**
     * Click input paired with openDirections, which emits a String for the view to act on.
     */
    abstract val getDirectionsClicked: Consumer<Unit>
    abstract val openDirections: Observable<String>

    /**
     * Each marker stream emits an Option, so an absent marker can be signalled as a value instead
     * of by emitting nothing.
     */
    abstract val customerMarker: Observable<Option<CustomerMarker>>
    abstract val restaurantMarker: Observable<Option<RestaurantMarker>>
    abstract val courierMarker: Observable<Option<CourierMarker>>
    /**
     * A fixed Int rather than a stream, read once by the view.
     */
    abstract val courierIcon: Int

    abstract val courierName: Observable<Option<String>>
    abstract val customerMarkerClicked: Consumer<Unit>
    abstract val restaurantMarkerClicked: Consumer<Unit>
    abstract val courierMarkerClicked: Consumer<Unit>
    abstract val backButtonClicked: Consumer<Unit>
    abstract val overviewButtonClicked: Consumer<Unit>
    abstract val cardFlipState: Observable<TileMode>

    abstract val mapDragged: Consumer<Coordinates>
    abstract val mapIsReady: Consumer<Unit>

    abstract val moveCamera: Observable<CameraMovement>
    abstract val detailTileItem: Observable<DetailTileStub>

    abstract val courierPath: Observable<List<MapPath>>
    /**
     * Mutable var holding map Polyline objects, unlike the read-only streams around it, so whoever
     * draws or clears lines shares this list.
     */
    abstract var courierPaths: MutableList<Polyline>

    abstract val isLoadingVisible: Observable<Boolean>
    /**
     * The Boolean flag travels with text that may be null.
     */
    abstract val nonDelcoMessageVisibility: Observable<Pair<Boolean, String?>>

    /**
     * Function counterpart to courierPath, for applying a list of MapPath values directly.
     */
    abstract fun setPointsToCourierPaths(paths: List<MapPath>)
    abstract fun sizeAndColorMatch(pathColors: List<Int>): Boolean

    abstract val showCancelOrderErrorDialog: Observable<OrderCancellationErrorDialog>
    abstract val updateCancelOrderDialog: Observable<CancelOrderDialog>
    abstract val cancelOrderButtonClicked: Consumer<Unit>
    abstract val cancelConfirmedButtonClicked: Consumer<Unit>
    abstract val courierChatNewMessageUpdate: Observable<Unit>
    /**
     * A plain function taking the order number rather than a Consumer.
     */
    abstract fun handleChatClick(orderNumber: Int)

    abstract val showConnectionErrorDialog: Observable<Unit>

    /**
     * Emits two visibility flags together in one Tuple2, so both update at the same time.
     */
    abstract val overviewAndRafVisibility: Observable<Tuple2<Boolean, Boolean>>

    abstract val hazardMessageVisibility: Observable<Boolean>
    abstract val hazardMessageText: Observable<String>
    abstract val tiles: Observable<List<TilesStub>>

    abstract val isRafExpanded: Observable<Boolean>
    abstract val referAFriendClicked: Consumer<Unit>
    abstract val rafButtonClicked: Consumer<Unit>
    abstract val rafShortDescription: Observable<String>
    abstract val rafLongDescription: Observable<String>

    abstract val responsibilityButtonClicked: Consumer<Unit>
    abstract val receiptButtonClicked: Consumer<Unit>
    abstract val shareButtonClicked: Consumer<Unit>
    abstract val helpButtonClicked: Consumer<Unit>
    abstract val exitButtonClicked: Consumer<Unit>
    abstract val retryButtonClicked: Consumer<Unit>

    /**
     * Both chevron inputs carry an Int with each click, unlike the Unit button inputs.
     */
    abstract val rightChevronButtonClicked: Consumer<Int>
    abstract val leftChevronButtonClicked: Consumer<Int>

    abstract val shareOrder: Observable<String>
    abstract val shareButtonVisibility: Observable<Boolean>

    abstract val selectedPage: Observable<Int>

    abstract val effect: OrderTrackerEffect

    /**
     * Receives the order id as a String, while handleChatClick takes an Int order number.
     */
    abstract fun onMPPDialogDismissed(orderId: String)

    abstract val mppDialogVisibility: Observable<Boolean>

    abstract val exportButtonVisibility: Observable<Boolean>
    abstract val exportButtonClicked: Consumer<Unit>

    abstract val showExportDialog: Observable<String>

    abstract val isMultiPartnerPoolingBannerEnabled: Boolean

    abstract val deliveryConditionsMetForChatFeature: Observable<Boolean>

    abstract val updateMapPadding: Observable<Unit>

    abstract fun setCourierChatName(courierName: String)

    abstract val openCourierChatUrlLiveData: LiveData<String>

    /**
     * Exposed as MutableLiveData, so code outside the subclass can post new chat states, unlike
     * the read-only LiveData members.
     */
    abstract val courierChatViewState: MutableLiveData<OrderTrackerCourierChatViewState>

    /**
     * Option lets the count be emitted as absent, not just as a number.
     */
    abstract val courierChatUnreadMessageCount: LiveData<Option<Int>>

    abstract val courierExtraSteps: Observable<List<CourierExtraStep>>
}
