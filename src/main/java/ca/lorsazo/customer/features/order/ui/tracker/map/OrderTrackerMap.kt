/*
 * Places and updates the order tracker's map markers (courier, customer, restaurant and extra
 * stops) and turns camera movement models into Google Maps camera updates. The class keeps
 * references to the markers it added, so each later call can replace, move or remove them.
 * Customer, restaurant and courier markers are tagged with a MarkerType, which is what the click
 * handler uses to route clicks. Whether the restaurant's info window is open is tracked in a flag
 * that changes only inside runnables posted to the map view. Courier path polylines belong to the
 * caller and are handled only through the two callbacks passed to setCourierPaths.
 */
package ca.lorsazo.customer.features.order.ui.tracker.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.DrawableRes

import ca.lorsazo.customer.uikit.extensions.dp
import ca.lorsazo.customer.core_android.extensions.setMarginBottom
import ca.lorsazo.customer.features.order.ui.tracker.OrderTrackerFragment
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ViewOtMarkerProgressBinding

import common.feature.orderTracker.model.CameraMovement
import common.feature.orderTracker.model.CourierExtraStep
import common.feature.orderTracker.model.CourierMarker
import common.feature.orderTracker.model.CustomerMarker
import common.feature.orderTracker.model.MapPath
import common.feature.orderTracker.model.MarkerType
import common.feature.orderTracker.model.MovementType
import common.feature.orderTracker.model.RestaurantMarker
import common.feature.orderTracker.services.OrderTrackerTheme
import common.model.Coordinates
import common.services.ColorId

class OrderTrackerMap : IOrderTrackerMap {
    /**
     * Markers from the last setCourierExtraSteps call. Entries are nullable because addMarker's
     * result is stored unchecked, and these markers never get a MarkerType tag.
     */
    private var extraStepsMarkers: List<Marker?> = emptyList()
    private var customerMarker: Marker? = null
    private var restaurantMarker: Marker? = null
    /**
     * Created once and then moved and rotated in place, so the same Marker object and its tag last
     * across updates.
     */
    private var courierMarker: Marker? = null
    /**
     * Set only inside posted runnables, so right after a show or hide request it still holds the
     * old value until the view's queue runs.
     */
    private var isRestaurantInfoWindowVisible = false

    /**
     * Only forgets the customer, restaurant and extra-stop references. It calls remove on none of
     * them, and courierMarker and the info-window flag stay as they are.
     */
    override fun clear() {
        customerMarker = null
        restaurantMarker = null
        extraStepsMarkers = emptyList()
    }

    override fun moveCamera(map: GoogleMap, movement: CameraMovement) {
        // Both coordinate cases keep or set zoom, while the boundaries case fits both points into
        // the view.
        val update = when (movement) {
            is CameraMovement.MoveToCoordinates -> CameraUpdateFactory.newLatLng(movement.coordinates.toLatLng())
            is CameraMovement.MoveToCoordinatesWithZoom -> CameraUpdateFactory.newLatLngZoom(movement.coordinates.toLatLng(), movement.zoom)
            is CameraMovement.MoveToBoundaries -> {
                // The padding is converted from dp to pixels and left as a margin inside the map
                // edges around the fitted bounds.
                val padding = 32.dp
                CameraUpdateFactory.newLatLngBounds(
                    LatLngBounds(movement.end.toLatLng(), movement.start.toLatLng()),
                    padding
                )
            }
        }

        // Instant jumps straight to the update. Animated truncates the duration to an Int in
        // milliseconds and passes no completion callback.
        when (val type = movement.type) {
            is MovementType.Instant -> map.moveCamera(update)
            is MovementType.Animated -> map.animateCamera(update, type.durationInMilli.toInt(), null)
        }
    }

    /**
     * A map tap closes an open info window by default in Google Maps, so while the flag says the
     * restaurant window is open it is shown again.
     */
    override fun onMapClickListener(mapView: View?) {
        if (isRestaurantInfoWindowVisible) {
            showRestaurantInfoWindow(mapView)
        }
    }

    override fun onMarkerClickListener(mapView: View?, marker: Marker, listener: IMarkerClickListener) {
        // Markers without a MarkerType tag, such as the extra-stop markers, get no info-window
        // handling and no listener call.
        val type = marker.tag as? MarkerType ?: return
        when {
            // While the restaurant window is open, clicking another marker re-shows it and
            // clicking the restaurant hides it. When the window is closed, neither branch runs.
            isRestaurantInfoWindowVisible && type != MarkerType.RESTAURANT -> showRestaurantInfoWindow(mapView)
            isRestaurantInfoWindowVisible && type == MarkerType.RESTAURANT -> hideRestaurantInfoWindow(mapView)
        }

        // Any other MarkerType value is ignored without notifying the listener.
        when (type) {
            MarkerType.COURIER -> listener.courierMarkerClicked()
            MarkerType.RESTAURANT -> listener.restaurantMarkerClicked()
            MarkerType.CUSTOMER -> listener.customerMarkerClicked()
            else -> {}
        }

    }

    override fun setCourierExtraSteps(
        map: GoogleMap,
        context: Context,
        steps: List<CourierExtraStep>,
        isMultiPartnerPoolingEnabled: Boolean
    ) {
        // The previous markers are removed from the map before new ones are built, so repeated
        // calls replace the stops instead of stacking them.
        extraStepsMarkers.forEach { it?.remove() }
        extraStepsMarkers = steps.map { step ->
            val marker = MarkerOptions()
                .position(step.coordinates.toLatLng())
                .icon(
                    if (isMultiPartnerPoolingEnabled) {
                        // Draws the drawable into an ARGB_8888 bitmap at its intrinsic size, which
                        // must be positive for createBitmap. If getDrawable returns null the icon
                        // is null, and the map shows its default marker.
                        context.getDrawable(ca.lorsazo.customer.uikit.R.drawable.ic_ot_location_pin)?.let { assetImg ->
                            val bitmap = Bitmap.createBitmap(assetImg.intrinsicWidth, assetImg.intrinsicHeight, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(bitmap).also {
                                // The bounds span the whole canvas, so the drawable fills the
                                // bitmap exactly.
                                assetImg.setBounds(0, 0, it.width, it.height)
                                assetImg.draw(it)

                            }
                            BitmapDescriptorFactory.fromBitmap(bitmap)
                        }
                    } else {
                        // Without pooling, each step's enabled flag picks the normal or the
                        // disabled stop icon.
                        BitmapDescriptorFactory.fromResource(
                            if (step.enabled) {
                                R.drawable.ic_ot_otherstop
                            } else {
                                R.drawable.ic_ot_otherstop_disabled
                            }
                        )
                    }
                )
                .anchor(0.5f, 0.5f)
                .zIndex(8f)

            map.addMarker(marker)
        }
    }

    /**
     * A null model removes the marker. The first non-null model creates it, and later ones only
     * update its position and rotation, so courierIcon is read only at creation.
     */
    override fun setCourierMarker(map: GoogleMap, @DrawableRes courierIcon: Int, courierMarker: CourierMarker?) {
        if (courierMarker !== null) {
            if (this.courierMarker === null) {
                this.courierMarker = map.addMarker(
                    MarkerOptions()
                        .flat(true)
                        .position(courierMarker.coordinates.toLatLng())
                        .rotation(courierMarker.angle.toFloat())
                        .icon(BitmapDescriptorFactory.fromResource(courierIcon))
                        .anchor(0.5f, 0.5f)
                        .zIndex(8f)
                )?.apply {
                    // The tag lets onMarkerClickListener route clicks on this marker to
                    // courierMarkerClicked.
                    this.tag = MarkerType.COURIER
                }

            } else {
                this.courierMarker?.position = LatLng(courierMarker.coordinates.latitude, courierMarker.coordinates.longitude)
                this.courierMarker?.rotation = courierMarker.angle.toFloat()
            }
        } else {
            // The reference is cleared as well, so the next non-null model creates a fresh marker.
            this.courierMarker?.remove()
            this.courierMarker = null
        }
    }

    /**
     * Picks one theme color per path, then either reuses the caller's polylines or asks the caller
     * to redraw them with those colors.
     */
    override fun setCourierPaths(
        map: GoogleMap,
        context: Context,
        paths: List<MapPath>,
        courierPaths: List<Polyline>,
        setPointsToCourierPaths: (paths: List<MapPath>) -> Unit,
        requestPathRedraw: (colors: List<Int>) -> Unit
    ) {
        // SupportBrand paths take the support_brand_01 attribute color, and every other path takes
        // content_interactive_brand.
        val colors = paths.map { path ->
            val isSupportBrand = path.colorId == ColorId.SupportBrand
            if (isSupportBrand) {
                context.getColorFromAttr(ca.lorsazo.customer.uikit.R.attr.support_brand_01)
            } else {
                context.getColorFromAttr(ca.lorsazo.customer.uikit.R.attr.content_interactive_brand)
            }
        }

        // Existing polylines are reused only when they already have the expected colors
        if (courierPaths.isNotEmpty() && (courierPaths.isEmpty() || sizeAndColorMatch(colors, courierPaths))) {
            setPointsToCourierPaths(paths)
        } else {
            // For example, two non-SupportBrand paths give [brand, brand]. Two polylines in those
            // colors take the branch above, while no polylines, three polylines or a color
            // mismatch lead here.
            requestPathRedraw(colors)
        }
    }

    override fun setCustomerMarker(
        map: GoogleMap,
        context: Context,
        customerMarker: CustomerMarker?,
        theme: OrderTrackerTheme
    ) {
        // The previous customer marker is always removed first, so a null model leaves no customer
        // marker on the map.
        this.customerMarker?.remove()
        if (customerMarker !== null) {
            // zIndex 9 draws the customer above the courier and stops (8) and the restaurant (7).
            this.customerMarker = map.addMarker(
                MarkerOptions()
                    .position(customerMarker.coordinates.toLatLng())
                    .icon(createMapMarker(context, customerMarker, theme))
                    .anchor(0.5f, 0.5f)
                    .zIndex(9f)
            )?.apply {
                tag = MarkerType.CUSTOMER
            }
        }
    }

    override fun setRestaurantMarker(
        mapView: View?,
        map: GoogleMap,
        context: Context,
        theme: OrderTrackerTheme,
        restaurantMarker: RestaurantMarker?
    ) {
        this.restaurantMarker?.remove()
        if (restaurantMarker !== null) {
            this.restaurantMarker = map.addMarker(
                MarkerOptions()
                    .position(restaurantMarker.coordinates.toLatLng())
                    .icon(createMapMarker(context, restaurantMarker, theme))
                    .anchor(0.5f, 0.5f)
                    .zIndex(7f)
            )?.apply {
                tag = MarkerType.RESTAURANT
            }
            // The info window is requested only when the model asks for it, and the flag turns
            // true once the posted show runs.
            if (restaurantMarker.isInfoWindowVisible) showRestaurantInfoWindow(mapView)
        }
    }

    /**
     * The three non-festive themes share the same icons. Progress markers render the progress
     * text, using the larger text margin for FESTIVE.
     */
    private fun createMapMarker(
        context: Context,
        customerMarker: CustomerMarker,
        theme: OrderTrackerTheme
    ): BitmapDescriptor {
        return when (customerMarker) {
            is CustomerMarker.Normal -> when (theme) {
                OrderTrackerTheme.DEFAULT,
                OrderTrackerTheme.WINTER_OLYMPICS,
                OrderTrackerTheme.NHL -> BitmapDescriptorFactory.fromResource(R.drawable.ic_ot_customer)
                OrderTrackerTheme.FESTIVE -> BitmapDescriptorFactory.fromResource(R.drawable.ic_ot_customer_festive)
            }
            is CustomerMarker.Progress -> when (theme) {
                OrderTrackerTheme.DEFAULT,
                OrderTrackerTheme.WINTER_OLYMPICS,
                OrderTrackerTheme.NHL -> createProgressMapMarker(
                    context,
                    R.drawable.ic_ot_customer_progress,
                    customerMarker.progress,
                    OrderTrackerFragment.textMarginRegular
                )
                OrderTrackerTheme.FESTIVE -> createProgressMapMarker(
                    context,
                    R.drawable.ic_ot_customer_progress_festive,
                    customerMarker.progress,
                    OrderTrackerFragment.textMarginBig
                )
            }
        }
    }

    /**
     * Same theme mapping as the customer overload, except that Disabled uses one drawable for
     * every theme.
     */
    private fun createMapMarker(
        context: Context,
        restaurantMarker: RestaurantMarker,
        theme: OrderTrackerTheme
    ): BitmapDescriptor {
        return when (restaurantMarker) {
            is RestaurantMarker.Normal -> when (theme) {
                OrderTrackerTheme.DEFAULT,
                OrderTrackerTheme.WINTER_OLYMPICS,
                OrderTrackerTheme.NHL -> BitmapDescriptorFactory.fromResource(R.drawable.ic_ot_restaurant)
                OrderTrackerTheme.FESTIVE -> BitmapDescriptorFactory.fromResource(R.drawable.ic_ot_restaurant_festive)
            }
            is RestaurantMarker.Disabled -> when (theme) {
                OrderTrackerTheme.DEFAULT,
                OrderTrackerTheme.WINTER_OLYMPICS,
                OrderTrackerTheme.NHL -> BitmapDescriptorFactory.fromResource(R.drawable.ic_ot_restaurant_disabled)
                OrderTrackerTheme.FESTIVE -> BitmapDescriptorFactory.fromResource(R.drawable.ic_ot_restaurant_disabled)
            }
            is RestaurantMarker.Progress -> when (theme) {
                OrderTrackerTheme.DEFAULT,
                OrderTrackerTheme.WINTER_OLYMPICS,
                OrderTrackerTheme.NHL -> createProgressMapMarker(
                    context,
                    R.drawable.ic_ot_restaurant_progress,
                    restaurantMarker.progress,
                    OrderTrackerFragment.textMarginRegular
                )
                OrderTrackerTheme.FESTIVE -> createProgressMapMarker(
                    context,
                    R.drawable.ic_ot_restaurant_progress_festive,
                    restaurantMarker.progress,
                    OrderTrackerFragment.textMarginBig
                )
            }
        }
    }

    /**
     * Builds a marker image from a layout that is never attached to a window. It sets the icon and
     * text, sizes the view, and draws it into a bitmap of the same size.
     */
    private fun createProgressMapMarker(
        context: Context,
        @DrawableRes
        icon: Int,
        progress: String,
        textMargin: Int
    ): BitmapDescriptor {
        val view = ViewOtMarkerProgressBinding.inflate(LayoutInflater.from(context))
        view.icon.setImageResource(icon)
        view.text.text = progress
        view.text.setMarginBottom(textMargin)
        // UNSPECIFIED gives the view its natural size. Measuring must come before layout and
        // createBitmap, because measuredWidth and measuredHeight are 0 until then and createBitmap
        // rejects a zero size.
        view.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        view.root.layout(0, 0, view.root.measuredWidth, view.root.measuredHeight)
        val bmp = Bitmap.createBitmap(view.root.measuredWidth, view.root.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN);
        view.root.background?.draw(canvas)
        view.root.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bmp)
    }

    private fun hideRestaurantInfoWindow(mapView: View?) {
        // Posting defers the change to the view's UI queue. A null mapView means nothing happens
        // and the flag stays unchanged.
        mapView?.post {
            restaurantMarker?.hideInfoWindow()
            isRestaurantInfoWindowVisible = false
        }
    }

    private fun showRestaurantInfoWindow(mapView: View?) {
        mapView?.post {
            // Centers the info window horizontally and attaches it 20% down from the top of the
            // marker image.
            restaurantMarker?.setInfoWindowAnchor(0.5f, 0.2f)
            restaurantMarker?.showInfoWindow()
            isRestaurantInfoWindowVisible = true
        }
    }

    /**
     * Matches when both lists have the same length and every polyline's color equals the color at
     * the same index. For example, [red, blue] against polylines colored red and blue matches, and
     * against blue and red it does not.
     */
    private fun sizeAndColorMatch(pathColors: List<Int>, courierPaths: List<Polyline>): Boolean {
        if (courierPaths.size != pathColors.size) {
            return false
        }

        courierPaths.forEachIndexed { index, polyline ->
            if (polyline.color != pathColors[index]) {
                return false
            }
        }

        return true
    }
}

/**
 * Copies latitude and longitude into the Google Maps type used by every marker and camera call
 * above.
 */
fun Coordinates.toLatLng(): LatLng = LatLng(latitude, longitude)
