/*
 * Extends the map fragment contract into a full map view model. Observable outputs drive the
 * view's location layer, markers, camera and padding. Consumers feed back clicks, camera moves,
 * lifecycle events and a finished-subscription signal. Both sides are abstract, so the
 * implementation decides how inputs become outputs.
 */
package ca.lorsazo.customer.view.pickup

import android.graphics.Rect

import androidx.lifecycle.Lifecycle

import arrow.core.Option
import arrow.core.Tuple2
import arrow.core.Tuple3

import ca.lorsazo.customer.view.AnalyticsViewModel

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class MapViewModel : AnalyticsViewModel(), MapFragmentComponent {
    abstract val isMyLocationEnabled: Observable<Boolean>
    abstract val isMoveToMyLocationVisible: Observable<Boolean>
    abstract val isMapGestureEnabled: Observable<Boolean>
    abstract val isMapExpanded: Observable<Boolean>
    abstract val customerMarker: Observable<Option<PickupCustomerMarker>>
    abstract val addRestaurantMarkers: Observable<List<PickupMapMarker>>
    abstract val removeRestaurantMarkers: Observable<List<String>>
    abstract val addRestaurantMarker: Observable<PickupMapMarker>
    abstract val removeAllMarkers: Observable<Unit>
    /**
     * A reset always carries a Float, whereas moveMapToLocation below makes its Float optional.
     */
    abstract val resetMapCamera: Observable<Tuple2<LatLng, Float>>
    abstract val moveMapToLocation: Observable<Tuple3<LatLng, Option<Float>, Boolean>>
    abstract val moveMapToBounds: Observable<LatLngBounds>
    abstract val mapPadding: Observable<Rect>

    abstract val infoWindowClicked: Consumer<PickupMapMarker.ExpandedMarker>
    abstract val markerClicked: Consumer<PickupMapMarker>
    abstract val centerMapClicked: Consumer<Unit>
    /**
     * Each camera move arrives as one Pair, with the CameraPosition and its LatLngBounds together.
     */
    abstract val cameraMoved: Consumer<Pair<CameraPosition, LatLngBounds>>
    abstract val fragmentLifeCycleState: Consumer<Lifecycle.Event>
    abstract val finishedSubscription: Consumer<Unit>
}
