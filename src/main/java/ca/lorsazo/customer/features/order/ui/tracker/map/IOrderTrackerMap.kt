package ca.lorsazo.customer.features.order.ui.tracker.map

import android.content.Context
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import common.feature.orderTracker.model.CameraMovement
import common.feature.orderTracker.model.CourierExtraStep
import common.feature.orderTracker.model.CourierMarker
import common.feature.orderTracker.model.CustomerMarker
import common.feature.orderTracker.model.MapPath
import common.feature.orderTracker.model.RestaurantMarker
import common.feature.orderTracker.services.OrderTrackerTheme

/**
 * Draws the order tracker's markers, courier paths and extra steps on a GoogleMap, and moves its
 * camera.
 */
interface IOrderTrackerMap {

    fun setRestaurantMarker(
            customView: View,
            googleMap: GoogleMap,
            context: Context,
            orderTrackerTheme: OrderTrackerTheme,
            restaurantMarker: RestaurantMarker
    )

    fun setCourierMarker(
            googleMap: GoogleMap,
            courierIcon: Int,
            courierMarker: CourierMarker
    )

    fun setCustomerMarker(
            googleMap: GoogleMap,
            context: Context,
            customerMarker: CustomerMarker?,
            orderTrackerTheme: OrderTrackerTheme
    )

    /**
     * The caller supplies the existing courier polylines and two callbacks: one takes points to
     * add to a path, the other takes a polyline to redraw.
     */
    fun setCourierPaths(
            googleMap: GoogleMap,
            context: Context,
            mapPaths: List<MapPath>?,
            courierPaths: List<Polyline?>,
            setPointsToCourierPaths: (withLatLng: LatLng) -> Unit,
            requestPathRedraw: (withPolyline: Polyline?) -> Unit
    )

    /**
     * The flag is passed through with the steps and may change how they are drawn.
     */
    fun setCourierExtraSteps(
            googleMap: GoogleMap,
            context: Context,
            courierExtraSteps: List<CourierExtraStep?>,
            isMultiPartnerPoolingEnabled: Boolean
    )

    fun clear()

    fun moveCamera(googleMap: GoogleMap?, cameraMovement: CameraMovement)

    fun onMapClickListener(customView: View?)

    /**
     * Tapped markers are reported through markerClickListener, which may be null.
     */
    fun onMarkerClickListener(customView: View?, marker: Marker?, markerClickListener: IMarkerClickListener?)
}
