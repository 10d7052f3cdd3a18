/*
 * Shows a static Google map of the customer and the restaurant at checkout. When the map is ready,
 * the camera jumps once to the restaurant. After that, each combined emission from the view
 * model's four streams clears the map and redraws it in full: the my-location layer, the info
 * window adapter, the camera fit and then the markers. Subscriptions go into the inherited
 * disposables, and each redraw replaces the infoWindowAdapter field.
 */
package ca.lorsazo.customer.features.checkout.ui.map

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import arrow.core.Either
import common.extensions.catch
import arrow.core.Tuple4
import arrow.core.toOption
import ca.lorsazo.customer.base.fragment.DisposableFragment
import ca.lorsazo.customer.core_android.utils.BitmapUtils
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.features.checkout.ui.InfoWindowAdapter
import ca.lorsazo.customer.features.checkout.ui.stubs.InfoWindowStub
import ca.lorsazo.customer.features.checkout.ui.stubs.MarkerStub
import ca.lorsazo.customer.location.Coordinates
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentCheckoutMapBinding
import com.lorretor.lorsazo_android.databinding.ViewCheckoutRestaurantMarkerInfoWindowBinding
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel

class CheckoutMapFragment :
    DisposableFragment(R.layout.fragment_checkout_map) {

    companion object {
        /**
         * Applies only to the first camera jump. The bounds fit later chooses its own zoom.
         */
        private const val INITIAL_ZOOM = 12f
        /**
         * Caps the bounds fit, so a customer very close to the restaurant does not zoom in to
         * street level.
         */
        private const val MAX_ZOOM_LEVEL = 18f
        private val INFO_WINDOW_LAYOUT = R.layout.view_checkout_restaurant_marker_info_window
    }

    private var infoWindowAdapter: InfoWindowAdapter? = null
    val vm: CheckoutMapViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DataBindingUtil.bind<FragmentCheckoutMapBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync { map ->
            setupMapUI(map)
            // firstElement takes only the first location, so later location emissions never move
            // the camera through this path.
            disposables += vm.restaurantLocation.firstElement()
                .map { coordinates ->
                    CameraUpdateFactory.newLatLngZoom(
                        coordinates.toLatLng(), INITIAL_ZOOM
                    )
                }
                .subscribe { cameraUpdate -> map.moveCamera(cameraUpdate) }
            // combineLatest waits until all four streams have emitted once, then fires on any
            // change with the latest value of each stream.
            disposables += Observable.combineLatest(
                vm.isMyLocationEnabled,
                vm.infoWindowStub,
                vm.mapStub,
                vm.markerStubs,
                { a, b, c, d ->
                    Tuple4(a, b, c, d)
                }).subscribe { (isMyLocationEnabled, infoWindowStub, mapStub, markerStubs) ->
                map.clear()
                // The clear just above removes old markers, so a redraw never stacks duplicates.
                // The Maps SDK throws SecurityException here if location permission is missing.
                map.isMyLocationEnabled = isMyLocationEnabled
                setupInfoWindowAdapter(map, infoWindowStub)
                // The returned Either is not inspected, so a failed fit leaves the camera where it
                // was and markers are still added.
                setupCameraFocus(map, mapStub)
                setupMarkers(map, markerStubs)
            }
        }
    }

    private fun setupMapUI(map: GoogleMap) {
        context?.let {
            map.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    it, R.raw.default_map_style
                )
            )
        }
        with(map.uiSettings) {
            isCompassEnabled = false
            // Together with the hidden buttons, this makes the map a non-interactive preview.
            setAllGesturesEnabled(false)
            isMyLocationButtonEnabled = false
            isMapToolbarEnabled = false
        }
    }

    // Fits customer and restaurant into the view; failures end up in the returned Either
    private fun setupCameraFocus(map: GoogleMap, stub: MapStub) = Either.catch {
        // Box width is the view width minus the horizontal padding, for example 1080 − 96 = 984
        // px, or 0 when the fragment has no view.
        val width = view.toOption().fold({ 0 }, { view -> view.width - stub.padding.widthPadding })
        val height =
            view.toOption().fold({ 0 }, { view -> view.height - stub.padding.heightPadding })
        // These insets move the map's visible centre, so the fit happens inside the unpadded area.
        map.setPadding(
            stub.padding.left,
            stub.padding.top,
            stub.padding.right,
            stub.padding.bottom
        )
        map.setMaxZoomPreference(MAX_ZOOM_LEVEL)
        // Fits both points inside a width×height box, keeping stub.padding.bounds pixels from its
        // edges.
        map.moveCamera(
            CameraUpdateFactory.newLatLngBounds(
                stub.bounds(),
                width,
                height,
                stub.padding.bounds
            )
        )
    }

    private fun setupInfoWindowAdapter(map: GoogleMap, stub: InfoWindowStub) {
        // Each redraw builds a new adapter. The factory uses the fragment lifecycle, not
        // viewLifecycleOwner.
        infoWindowAdapter =
            InfoWindowAdapter(
                requireContext(),
                stub
            ) {
                // The view is inflated with no parent and is not attached, because the map renders
                // the returned view itself.
                DataBindingUtil.inflate<ViewCheckoutRestaurantMarkerInfoWindowBinding>(
                    layoutInflater,
                    INFO_WINDOW_LAYOUT,
                    null,
                    false,
                    DataBindingComponentImpl(lifecycle)
                )
            }
        map.setInfoWindowAdapter(infoWindowAdapter)
    }

    private fun setupMarkers(map: GoogleMap, markerStubs: List<MarkerStub>) {
        markerStubs.forEach { stub ->
            val markerOptions = MarkerOptions()
                .position(stub.coordinates.toLatLng())
                .icon(createMarkerIcon(stub))
            // addMarker can return null, hence the safe calls below.
            val marker = map.addMarker(markerOptions)
            marker?.tag = stub.type
            if (stub.type == MarkerType.RESTAURANT) {
                // Keep the restaurant's info window visible on any tap
                marker?.showInfoWindow()
                // Listeners are set per restaurant stub, so with several restaurant stubs the last
                // one added wins.
                map.setOnMapClickListener { marker?.showInfoWindow() }
                // Returning true consumes the tap, which skips the default camera move and the
                // tapped marker's own info window.
                map.setOnMarkerClickListener {
                    marker?.showInfoWindow()
                    true
                }
            }
        }
    }

    /**
     * Rasterizes the type's vector drawable at stub.size. The !! throws if the drawable cannot be
     * loaded.
     */
    private fun createMarkerIcon(stub: MarkerStub): BitmapDescriptor =
        BitmapDescriptorFactory.fromBitmap(
            BitmapUtils.getBitmapFromVectorDrawableWithSize(
                ContextCompat.getDrawable(requireContext(), stub.type.drawableId)!!,
                stub.size
            )
        )

    /**
     * If both coordinates are equal, the bounds collapse to a single point, and MAX_ZOOM_LEVEL
     * then limits the zoom.
     */
    private fun MapStub.bounds(): LatLngBounds =
        LatLngBounds.builder()
            .include(customer.toLatLng())
            .include(restaurant.toLatLng())
            .build()

    private fun Coordinates.toLatLng() =
        LatLng(latitude, longitude)
}
