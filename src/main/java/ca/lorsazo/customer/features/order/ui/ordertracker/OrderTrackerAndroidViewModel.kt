/*
 * Sets out the Android contract for the order tracker screen as an abstract view-model. Subclasses
 * supply RxJava Observable streams that the view subscribes to for state and one-shot events, and
 * Consumer inputs that the view pushes taps and map events into. The base class itself holds only
 * the shared commonVM and tags the screen as ORDER_TRACKER_V2 through ScreenViewModel; everything
 * else is left to subclasses.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import arrow.core.Option
import arrow.core.Tuple2

import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import ca.lorsazo.customer.features.order.ui.TilesStub

import com.google.android.gms.maps.model.Polyline

import common.feature.orderTracker.model.CameraMovement
import common.feature.orderTracker.model.CancelOrderDialog
import common.feature.orderTracker.model.CourierExtraStep
import common.feature.orderTracker.model.CourierMarker
import common.feature.orderTracker.model.CustomerMarker
import common.feature.orderTracker.model.DetailTileStub
import common.feature.orderTracker.model.MapPath
import common.feature.orderTracker.model.OrderCancellationErrorDialog
import common.feature.orderTracker.model.RestaurantMarker
import common.feature.orderTracker.model.TileMode
import common.feature.orderTracker.services.OrderTrackerEffect
import common.feature.orderTracker.services.OrderTrackerTheme
import common.feature.orderTracker.view.OrderTrackerViewModel
import common.model.Coordinates

import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * commonVM is a public constructor property, so callers can reach the shared view-model directly
 * as well as through the streams declared here.
 */
abstract class OrderTrackerAndroidViewModel(
    /**
     * Shared, platform-independent view-model for the Order Tracker.
     */
    val commonVM: OrderTrackerViewModel
) : ScreenViewModel(Screen.ORDER_TRACKER_V2) {
    abstract val isLoadingVisible: Observable<Boolean>
    abstract val tiles: Observable<List<TilesStub>>

    abstract val selectedPage: Observable<Int>
    /**
     * Option lets each marker stream report that a marker is absent without emitting null.
     */
    abstract val courierMarker: Observable<Option<CourierMarker>>
    abstract val restaurantMarker: Observable<Option<RestaurantMarker>>
    abstract val customerMarker: Observable<Option<CustomerMarker>>
    /**
     * These Consumer<Unit> inputs carry no data; the view signals an event by calling
     * accept(Unit).
     */
    abstract val courierMarkerClicked: Consumer<Unit>
    abstract val restaurantMarkerClicked: Consumer<Unit>
    abstract val customerMarkerClicked: Consumer<Unit>

    abstract val cardFlipState: Observable<TileMode>

    abstract val hazardMessageVisibility: Observable<Boolean>
    abstract val hazardMessageText: Observable<String>

    abstract val exportButtonVisibility: Observable<Boolean>
    abstract val shareButtonVisibility: Observable<Boolean>
    abstract val nonDelcoMessageVisibility: Observable<Boolean>

    abstract val isRafExpanded: Observable<Boolean>

    abstract val rafShortDescription: Observable<String>
    abstract val rafLongDescription: Observable<String>
    /**
     * Tuple2 delivers two visibility flags in one emission, so both states arrive together rather
     * than on separate streams.
     */
    abstract val overviewAndRafVisibility: Observable<Tuple2<Boolean, Boolean>>

    abstract val mapIsReady: Consumer<Unit>
    /**
     * Unlike mapIsReady, this input receives a Coordinates value with each drag event.
     */
    abstract val mapDragged: Consumer<Coordinates>

    abstract val updateMapPadding: Observable<Unit>

    abstract val updateCancelOrderDialog: Observable<CancelOrderDialog>
    abstract val showCancelOrderErrorDialog: Observable<OrderCancellationErrorDialog>
    abstract val showConnectionErrorDialog: Observable<Unit>

    abstract val shareOrder: Observable<String>

    abstract val showExportDialog: Observable<String>

    abstract val openDirections: Observable<String>

    abstract val detailTileItem: Observable<DetailTileStub>

    abstract val moveCamera: Observable<CameraMovement>
    abstract val navigateTo: Observable<OrderTrackerNavigation>

    /**
     * effect and theme are plain values rather than streams, so the view reads them directly
     * instead of subscribing.
     */
    abstract val effect: OrderTrackerEffect
    abstract val theme: OrderTrackerTheme

    abstract val rafButtonClicked: Consumer<Unit>
    abstract val helpButtonClicked: Consumer<Unit>
    abstract val overviewButtonClicked: Consumer<Unit>
    abstract val exportButtonClicked: Consumer<Unit>
    abstract val shareButtonClicked: Consumer<Unit>
    abstract val cancelOrderButtonClicked: Consumer<Unit>
    abstract val cancelConfirmedButtonClicked: Consumer<Unit>
    abstract val responsibilityButtonClicked: Consumer<Unit>
    abstract val referAFriendClicked: Consumer<Unit>
    abstract val getDirectionsClicked: Consumer<Unit>

    /**
     * The chevron inputs take an Int with each tap, unlike the Unit-typed button inputs above.
     */
    abstract val leftChevronButtonClicked: Consumer<Int>
    abstract val rightChevronButtonClicked: Consumer<Int>
    abstract val exitButtonClicked: Consumer<Unit>
    abstract val backButtonClicked: Consumer<Unit>
    abstract val retryButtonClicked: Consumer<Unit>
    abstract val receiptButtonClicked: Consumer<Unit>


    /**
     * Takes the OrderTrackerParamsV2 for the screen; what starting involves is defined by each
     * subclass.
     */
    abstract fun start(params: OrderTrackerParamsV2)

    /**
     * courierPaths is mutable and holds Google Maps Polyline objects, which are drawn map shapes,
     * whereas courierPath emits MapPath model values.
     */
    abstract var courierPaths: List<Polyline>
    abstract val courierPath: Observable<List<MapPath>>
    abstract val courierExtraSteps: Observable<List<CourierExtraStep>>

    abstract val courierIcon: Int


    /**
     * Receives MapPath values of the same type that courierPath emits; how they become points on
     * courierPaths is up to the implementation.
     */
    abstract fun setPointsToCourierPaths(paths: List<MapPath>)

    /**
     * Returns a Boolean for a list of Int colours; the comparison it performs is defined by the
     * implementation.
     */
    abstract fun sizeAndColorMatch(pathColors: List<Int>): Boolean
}
