/*
 * Sets out the drawing operations for order tracker state on a GoogleMap: the restaurant, courier
 * and customer markers, the courier route polylines and the extra steps, plus camera moves and
 * click handling. Each drawing method is handed the GoogleMap it works on, and the marker models
 * are nullable.
 */
package ca.lorsazo.customer.features.order.ui.tracker.map

import android.content.Context
import androidx.annotation.DrawableRes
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

interface IOrderTrackerMap {

    fun setRestaurantMarker(
        mapView: View?,
        map: GoogleMap,
        context: Context,
        theme: OrderTrackerTheme,
        restaurantMarker: RestaurantMarker?
    )

    fun setCourierMarker(map: GoogleMap, @DrawableRes courierIcon: Int, courierMarker: CourierMarker?)

    fun setCustomerMarker(
        map: GoogleMap,
        context: Context,
        customerMarker: CustomerMarker?,
        theme: OrderTrackerTheme
    )

    /**
     * Receives the polylines that already exist, along with two callbacks: one that takes the
     * paths whose points should be assigned, and one that takes a list of colours for redrawing.
     */
    fun setCourierPaths(
        map: GoogleMap,
        context: Context,
        paths: List<MapPath>,
        courierPaths: List<Polyline>,
        setPointsToCourierPaths: (paths: List<MapPath>) -> Unit,
        requestPathRedraw: (colors: List<Int>) -> Unit
    )

    /**
     * isMultiPartnerPoolingEnabled is passed through for the implementation to use when it draws
     * the steps.
     */
    fun setCourierExtraSteps(
        map: GoogleMap,
        context: Context,
        steps: List<CourierExtraStep>,
        isMultiPartnerPoolingEnabled: Boolean
    )

    fun clear()

    fun moveCamera(map: GoogleMap, movement: CameraMovement)

    fun onMapClickListener(mapView: View?)

    /**
     * Hands the tapped marker and the listener to the implementation, which chooses the callback
     * to invoke.
     */
    fun onMarkerClickListener(mapView: View?, marker: Marker, listener: IMarkerClickListener)
}
