/*
 * Shows a static checkout map that frames the customer and the restaurant. Once the embedded map
 * is ready, the camera jumps to the restaurant location a single time. After that, every change in
 * any of four view-model streams clears the map and redraws it: the my-location flag, the info
 * window adapter, the camera bounds and the markers. Every subscription is added to the inherited
 * disposables.
 */
package ca.lorsazo.customer.fragments.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import arrow.core.Try
import arrow.core.Tuple4

import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.fragments.DisposableFragment
import ca.lorsazo.customer.model.Coordinates
import ca.lorsazo.customer.view.checkout.CheckoutMapViewModel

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
import com.lorretor.lorsazo_android.utilities.ImageUtilities

import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.getViewModel

class CheckoutMapFragment : DisposableFragment() {

    /**
     * Replaced with a new adapter on each redraw and only assigned inside setupInfoWindowAdapter,
     * so it must not be read before the first redraw.
     */
    private lateinit var infoWindowAdapter: InfoWindowAdapter

    /**
     * Lazy, so the view model is first looked up when the map callback reads it.
     */
    val vm: CheckoutMapViewModel by lazy {
        getViewModel<CheckoutMapViewModel>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentCheckoutMapBinding>(
            layoutInflater,
            R.layout.fragment_checkout_map,
            container,
            false,
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        ).apply {
            (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)
                .getMapAsync { googleMap ->
                    setupMapUI(googleMap)

                    // firstElement takes only the first restaurant location, for example zooming
                    // to level 12 on it; later emissions do not move the camera here.
                    disposables += this@CheckoutMapFragment.vm.restaurantLocation.firstElement()
                        .map { CameraUpdateFactory.newLatLngZoom(it.toLatLng(), 12f) }
                        .subscribe { googleMap.moveCamera(it) }

                    // combineLatest emits nothing until all four streams have emitted at least
                    // once. After that, an emission from any one of them redraws the map with the
                    // latest value of every stream.
                    disposables += Observables.combineLatest(
                        this@CheckoutMapFragment.vm.isMyLocationEnabled,
                        this@CheckoutMapFragment.vm.infoWindowStub,
                        this@CheckoutMapFragment.vm.mapStub,
                        this@CheckoutMapFragment.vm.markerStubs
                    ) { isMyLocationEnabled, infoWindowStub, mapStub, markerStubs ->
                        Tuple4(isMyLocationEnabled, infoWindowStub, mapStub, markerStubs)
                    }
                        .subscribe { (isMyLocationEnabled, infoWindowStub, mapStub, markerStubs) ->
                            googleMap.clear()
                            googleMap.isMyLocationEnabled = isMyLocationEnabled
                            googleMap.setupInfoWindowAdapter(infoWindowStub)
                            googleMap.setupCameraFocus(mapStub)
                            // Markers are added after clear(), so each redraw leaves exactly one
                            // set. The click listeners set for them replace the earlier ones.
                            googleMap.setupMarkers(markerStubs)
                        }
                }
        }

        return binding.root
    }

    /**
     * Turns off every gesture, the compass, the location button and the toolbar, so the map is
     * display-only. context!! throws if the fragment is detached.
     */
    private fun setupMapUI(googleMap: GoogleMap) = with(googleMap) {
        setMapStyle(
            MapStyleOptions.loadRawResourceStyle(context!!, R.raw.default_map_style)
        )
        uiSettings.isCompassEnabled = false
        uiSettings.setAllGesturesEnabled(false)
        uiSettings.isMyLocationButtonEnabled = false
        uiSettings.isMapToolbarEnabled = false
    }

    /**
     * Each call builds a new adapter. Its lambda inflates a fresh info window binding with no
     * parent view.
     */
    private fun GoogleMap.setupInfoWindowAdapter(infoWindowStub: InfoWindowStub) = with(this) {
        infoWindowAdapter = InfoWindowAdapter(
            context!!.resources,
            infoWindowStub
        ) {
            DataBindingUtil.inflate<ViewCheckoutRestaurantMarkerInfoWindowBinding>(
                layoutInflater,
                R.layout.view_checkout_restaurant_marker_info_window,
                null,
                false,
                DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
            )
        }
        setInfoWindowAdapter(infoWindowAdapter)
    }

    /**
     * Try catches any exception thrown while setting the padding or the camera, so it does not
     * escape the redraw subscriber. The result is discarded.
     */
    private fun GoogleMap.setupCameraFocus(mapStub: MapStub) = with(this) {
        Try {
            // Without a view the camera area falls back to zero
            val width = view?.let { it.width - mapStub.padding.widthPadding } ?: 0
            // The area is the view size minus the padding. For example, a view 1080 wide with
            // widthPadding 100 gives a width of 980.
            val height = view?.let { it.height - mapStub.padding.heightPadding } ?: 0
            setPadding(
                mapStub.padding.left,
                mapStub.padding.top,
                mapStub.padding.right,
                mapStub.padding.bottom
            )
            // Caps the zoom so that when the two points are very close, the bounds cannot zoom in
            // past level 18.
            setMaxZoomPreference(18f)
            moveCamera(
                CameraUpdateFactory.newLatLngBounds(
                    mapStub.bounds(),
                    width,
                    height,
                    mapStub.padding.bounds
                )
            )
        }
    }

    private fun GoogleMap.setupMarkers(markerStubs: List<MarkerStub>) = with(this) {
        // Draws the vector drawable for the stub's type at the stub's size into a bitmap icon. A
        // missing drawable makes the !! throw.
        fun MarkerStub.createMarkerIcon(): BitmapDescriptor {
            val drawable = ContextCompat.getDrawable(context!!, type.drawableId)!!
            val bitmap = ImageUtilities.getBitmapFromVectorDrawableWithSize(drawable, size)
            return BitmapDescriptorFactory.fromBitmap(bitmap)
        }

        markerStubs.forEach { stub ->
            val icon = stub.createMarkerIcon()
            // The !! throws if the map returns no marker.
            val marker = addMarker(
                MarkerOptions()
                    .position(stub.coordinates.toLatLng())
                    .icon(icon)
            )!!
            // The tag keeps the marker's type on the marker itself.
            marker.tag = stub.type

            // If several stubs are restaurants, each one sets the listeners again, so the last
            // restaurant marker's listeners remain.
            if (stub.type == MarkerType.RESTAURANT) {
                // Any click on the map or a marker keeps the restaurant's info window shown
                marker.showInfoWindow()
                setOnMapClickListener { marker.showInfoWindow() }
                // Returning true consumes the click, which suppresses the map's default
                // marker-click handling.
                setOnMarkerClickListener {
                    marker.showInfoWindow()
                    true
                }
            }
        }
    }

    private fun Coordinates.toLatLng() = LatLng(latitude, longitude)

    /**
     * The bounds always include both the customer point and the restaurant point.
     */
    private fun MapStub.bounds() = LatLngBounds.builder()
        .include(customer.toLatLng())
        .include(restaurant.toLatLng())
        .build()

    companion object
}
