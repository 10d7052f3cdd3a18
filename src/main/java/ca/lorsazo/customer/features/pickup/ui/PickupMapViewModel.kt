/*
 * Defines the contract between a pickup map screen and its view model. The view reads outputs to
 * move the camera, show or remove restaurant and customer markers, set padding and gestures, and
 * open the restaurant list sheet or a marker's info window. It pushes clicks, camera moves,
 * lifecycle events and subscription completion back through the Consumer inputs. Subclasses supply
 * every member except the area-vote relay, which is created here. The save, remember and clear
 * methods handle camera, padding, info-window and cluster-list state alongside initialState.
 */
package ca.lorsazo.customer.features.pickup.ui

import android.graphics.Rect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import arrow.core.Option
import arrow.core.Tuple2
import arrow.core.Tuple3
import ca.lorsazo.customer.base.viewmodel.AnalyticsViewModel
import ca.lorsazo.customer.features.pickup.domain.model.PickupCustomerMarker
import ca.lorsazo.customer.kotlin.Event
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import com.jakewharton.rxrelay2.PublishRelay
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class PickupMapViewModel: AnalyticsViewModel(), MapFragmentComponent {
    /**
     * Every field defaults to null, so a default instance carries nothing to restore and readers
     * must check each field on its own.
     */
    data class PickupMapInitialState(
        val cameraLastLocation: CameraPosition? = null,
        val mapPadding: Rect? = null,
        val infoWindowMarker: PickupMapMarker.ExpandedMarker? = null,
        val bottomSheetRestaurantList: List<RestaurantSummary>? = null
    )

    abstract val initialState: MediatorLiveData<PickupMapInitialState>

    /** Where the non-serviceable-area (vote for my area) flow was opened from. */
    val openNonServicableAreaEvent: PublishRelay<ReportMyAreaOpenSource> = PublishRelay.create()

    abstract val openRestaurantListBottomSheet: MutableLiveData<Event<List<RestaurantSummary>>>
    abstract val openRestaurantMarker: MutableLiveData<Event<PickupMapMarker.ExpandedMarker>>
    abstract val isMapGestureEnabled: Observable<Boolean>
    abstract val isMapExpanded: Observable<Boolean>
    abstract val mapPadding: Observable<Rect>

    abstract val resetMapCamera: Observable<Tuple2<LatLng, Float>>
    abstract val moveMapToBounds: Observable<LatLngBounds>
    /**
     * The Float is wrapped in Option here, so a move can leave it out, while resetMapCamera always
     * supplies one.
     */
    abstract val moveMapToLocation: Observable<Tuple3<LatLng, Option<Float>, Boolean>>
    abstract val customerMarker: Observable<Option<PickupCustomerMarker>>
    abstract val addRestaurantMarkers: Observable<List<PickupMapMarker>>
    abstract val addRestaurantMarker: Observable<PickupMapMarker>
    /**
     * The type is nullable, so null is a valid value for observers to handle, unlike
     * openRestaurantMarker, which always wraps a marker.
     */
    abstract val infoWindowMarker: MutableLiveData<PickupMapMarker.ExpandedMarker?>
    abstract val mapReadyToSet: MutableLiveData<Event<Boolean>>

    abstract val removeRestaurantMarkers: Observable<List<String>>
    abstract val removeAllMarkers: Observable<Unit>
    abstract val isMyLocationEnabled: Observable<Boolean>
    abstract val isMoveToMyLocationVisible: Observable<Boolean>

    /**
     * All three arguments are nullable, so callers may save a partial state.
     */
    abstract fun saveState(cameraPosition: CameraPosition?,
                           infoWindowMarker: PickupMapMarker.ExpandedMarker?,
                           mapPadding: Rect?)
    abstract fun rememberClusterRestaurantListState(restaurants: List<RestaurantSummary>)
    abstract fun rememberMarkerInfoWindowState(markerData: PickupMapMarker.ExpandedMarker)
    abstract fun clearState()

    abstract fun openClusterList(restaurants: List<RestaurantSummary>)
    // Input Observers
    abstract val centerMapClicked: Consumer<Unit>
    abstract val markerClicked: Consumer<PickupMapMarker>
    abstract val infoWindowClicked: Consumer<PickupMapMarker.ExpandedMarker>
    /**
     * Each camera move carries the visible bounds together with the position, so one emission
     * gives both.
     */
    abstract val cameraMoved: Consumer<Pair<CameraPosition, LatLngBounds>>
    abstract val fragmentLifeCycleState: Consumer<Lifecycle.Event>
    abstract val finishedSubscription: Consumer<Unit>
}
