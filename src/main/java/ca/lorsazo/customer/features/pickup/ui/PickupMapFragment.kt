/*
 * Shows pickup restaurants and the customer's position on a Google map inside a MapView, driven by
 * streams and LiveData from a shared view model. onViewCreated binds the layout and starts the
 * MapView. When getMapAsync delivers the map, it configures the map and subscribes to the view
 * model's camera, marker and customer streams, then signals finishedSubscription. Restaurant
 * markers live in visibleMarkers keyed by id, and each Marker's tag holds its PickupMapMarker so
 * later emissions can choose between adding, redrawing or just moving it. On view destruction the
 * camera, open info window marker and padding go back to the view model before the map is cleared
 * and destroyed.
 */
package ca.lorsazo.customer.features.pickup.ui

import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.getOrElse
import arrow.core.toOption

import ca.lorsazo.customer.base.fragment.DisposableBindingFragment
import ca.lorsazo.customer.core_android.extensions.doOnAttachThenPost
import ca.lorsazo.customer.core_android.extensions.setVisible
import ca.lorsazo.customer.core_android.utils.BitmapUtils
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.kotlin.Event
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import ca.lorsazo.customer.uikit.R as UikitR

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentPickupMapBinding
import com.lorretor.lorsazo_android.databinding.ViewPickupMapClusterMarkerBinding
import com.lorretor.lorsazo_android.databinding.ViewPickupMapRestaurantInfoWindowBinding
import com.lorretor.lorsazo_android.databinding.ViewPickupMapRestaurantMarkerBinding

import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Marker icons and the info window are built by inflating data-bound layouts and rendering them
 * into bitmaps, since the map only accepts images.
 */
class PickupMapFragment : DisposableBindingFragment<FragmentPickupMapBinding>(R.layout.fragment_pickup_map) {
    private val vm: PickupMapViewModel by sharedViewModel()
    /**
     * Set when the binding's pickupMap is taken in onViewCreated and nulled in clearMapData, so
     * each lifecycle forward below is skipped once the view is gone.
     */
    internal var mapView: MapView? = null
    /**
     * Null until getMapAsync calls back, so observers that fire earlier, such as initialState,
     * skip their camera move.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Holds the customer pin once added; None means the next customer emission must create a new
     * marker rather than move one.
     */
    private var customerMarker: Option<Marker> = None
    /**
     * Restaurant and cluster markers keyed by their PickupMapMarker id; a duplicate id updates the
     * existing marker instead of adding a second one.
     */
    private val visibleMarkers = hashMapOf<String, Marker>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Rebinds the inflated view with a DataBindingComponentImpl tied to the view lifecycle;
        // the !! throws if the view has no binding.
        binding = DataBindingUtil.bind(requireView(), DataBindingComponentImpl(viewLifecycleOwner.lifecycle))!!

        binding.run {
            vm = this@PickupMapFragment.vm
            // Pushes a one-shot Event(true) into mapReadyToSet through doOnAttachThenPost rather
            // than synchronously.
            root.doOnAttachThenPost {
                this@PickupMapFragment.vm.mapReadyToSet.value = Event(true)
            }
            bindLifeCycleState(this@PickupMapFragment.vm.fragmentLifeCycleState)
        }

        binding.pickupMap.run {
            mapView = this
            // MapView needs its lifecycle calls forwarded by hand; onCreate gets the saved state
            // here, and the overrides below forward start, resume, pause, stop and low memory.
            onCreate(savedInstanceState)
            onResume()
            // The map arrives asynchronously, so the view may already be destroyed; in that case
            // bindingInstance is null, nothing is wired up and an error is logged.
            getMapAsync { map ->
                googleMap = map
                bindingInstance?.let { mapBinding ->
                    setupMapUI(map)
                    setupInfoWindowAdapter(map)
                    setupMapSubscriptions(map, mapBinding.root.context)
                    setupCustomerSubscriptions(map)
                    setupRestaurantSubscriptions(map, mapBinding.root as ViewGroup)
                    // Accepted only after every setup call above, so anything reacting to it finds
                    // the map listeners and subscriptions already attached.
                    vm.finishedSubscription.accept(Unit)
                } ?: Timber.e(NullPointerException("pickup map binding instance is null"))
            }
        }

        // Restores a saved camera and reopens a saved info window. Either step does nothing if the
        // map or the marker with that id is not there yet.
        vm.initialState.observe(viewLifecycleOwner) { bundle ->
            bundle.run {
                cameraLastLocation?.let { initialCameraPosition ->
                    googleMap?.moveCamera(CameraUpdateFactory.newCameraPosition(initialCameraPosition))
                }
                infoWindowMarker?.let { initialInfoWindowMarker ->
                    visibleMarkers[initialInfoWindowMarker.id]?.showInfoWindow()
                }
            }
        }
        // getContentIfNotHandled yields null for an event already consumed, in which case no info
        // window is opened.
        vm.openRestaurantMarker.observe(viewLifecycleOwner) { expandedMarker ->
            expandedMarker.getContentIfNotHandled()?.let { markerData ->
                visibleMarkers[markerData.id]?.showInfoWindow()
            }
        }
        // Forwards the restaurant list back to the view model's openClusterList, at most once per
        // Event.
        vm.openRestaurantListBottomSheet.observe(viewLifecycleOwner) { restaurants ->
            restaurants.getContentIfNotHandled()?.let { restaurantList ->
                vm.openClusterList(restaurantList)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }

    /**
     * clearMapData runs before super.onDestroyView so the camera and markers can still be read and
     * saved while the map and view are live.
     */
    override fun onDestroyView() {
        clearMapData()
        super.onDestroyView()
        Timber.i("Destroying PickupMapFragment")
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    /**
     * Strips indoor, traffic and building layers and the built-in controls. Gestures start
     * disabled and are switched later by isMapGestureEnabled.
     */
    private fun setupMapUI(googleMap: GoogleMap) {
        context?.let {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(it, R.raw.default_map_style))
        }

        googleMap.isIndoorEnabled = false
        googleMap.isTrafficEnabled = false
        googleMap.isBuildingsEnabled = false

        googleMap.uiSettings.isCompassEnabled = false

        googleMap.uiSettings.setAllGesturesEnabled(false)
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.uiSettings.isMyLocationButtonEnabled = false

        // Clears any earlier limits first, then restricts zoom to the 13 to 20 range, so camera
        // updates outside it are clamped.
        googleMap.resetMinMaxZoomPreference()
        googleMap.setMinZoomPreference(13.0F)
        googleMap.setMaxZoomPreference(20.0F)
    }

    /**
     * The lambda inflates a fresh info window binding with no parent on every getInfoWindow call,
     * so no view state carries over between markers.
     */
    private fun setupInfoWindowAdapter(googleMap: GoogleMap) {
        val context = requireContext()
        googleMap.setInfoWindowAdapter(InfoWindowAdapter(context) {
            DataBindingUtil.inflate<ViewPickupMapRestaurantInfoWindowBinding>(
                layoutInflater,
                R.layout.view_pickup_map_restaurant_info_window,
                null,
                false,
                DataBindingComponentImpl(lifecycle)
            )
        })

        // Undoes the marker click handling: it clears the view model's open marker and swaps the
        // collapsed dot back for the expanded icon and its lower anchor.
        googleMap.setOnInfoWindowCloseListener { marker ->
            val tag = marker.tag
            if (tag is PickupMapMarker.ExpandedMarker) {
                vm.infoWindowMarker.value = null
                marker.setAnchor(MARKER_CENTER_ANCHOR, MARKER_RESTAURANT_ANCHOR)
                marker.setIcon(createRestaurantExpandedMarker(binding.root as ViewGroup, tag))
            }
        }

        // Only expanded restaurant markers report info window clicks; clusters and collapsed dots
        // never show one.
        googleMap.setOnInfoWindowClickListener { marker ->
            val tag = marker.tag
            if (tag is PickupMapMarker.ExpandedMarker) {
                vm.infoWindowClicked.accept(tag)
            }
        }
    }

    private fun setupMapSubscriptions(googleMap: GoogleMap, context: Context) {
        // Reports the settled camera and the visible region's bounds each time movement stops.
        googleMap.setOnCameraIdleListener {
            vm.cameraMoved.accept(
                Pair(googleMap.cameraPosition, googleMap.projection.visibleRegion.latLngBounds)
            )
        }

        // For an expanded marker, a click records it as open, shows its info window and shrinks
        // its icon to the centred dot. The matching close listener restores the icon.
        googleMap.setOnMarkerClickListener { marker ->
            val tag = marker.tag
            if (tag is PickupMapMarker.ExpandedMarker) {
                vm.infoWindowMarker.value = tag
                marker.showInfoWindow()
                marker.setIcon(createRestaurantCollapsedMarker(tag.isOpen, context))
                marker.setAnchor(MARKER_CENTER_ANCHOR, MARKER_CENTER_ANCHOR)
            }
            // The tag is read again so every PickupMapMarker kind, not only expanded ones, reaches
            // markerClicked.
            val clickedTag = marker.tag
            if (clickedTag is PickupMapMarker) {
                vm.markerClicked.accept(clickedTag)
            }
            // Returning true consumes the click, so the map skips its default camera centring and
            // default info window.
            true
        }

        // Each true emission resends the current camera and visible bounds through cameraMoved, as
        // the idle listener does; false is filtered out.
        disposables += vm.isMapExpanded.filter { it }.subscribe {
            vm.cameraMoved.accept(
                Pair(googleMap.cameraPosition, googleMap.projection.visibleRegion.latLngBounds)
            )
        }

        // cameraZoom is an Option. Some(15f) moves to the target at zoom 15, while None keeps the
        // current zoom and only recentres.
        disposables += vm.moveMapToLocation.subscribe { (cameraTarget, cameraZoom, shouldAnimate) ->
            val cameraUpdate = cameraZoom
                .map { CameraUpdateFactory.newLatLngZoom(cameraTarget, it) }
                .getOrElse { CameraUpdateFactory.newLatLng(cameraTarget) }

            moveCamera(googleMap, cameraUpdate, shouldAnimate)
        }

        // Bounds moves are always animated, with padding from resources or 0 when the binding is
        // gone.
        disposables += vm.moveMapToBounds.subscribe { bounds ->
            moveCamera(googleMap, bounds)
        }

        disposables += vm.resetMapCamera.subscribe { (cameraTarget, cameraZoom) ->
            resetCamera(googleMap, cameraTarget, cameraZoom)
        }

        // Emissions are ignored unless fine or coarse location is granted, because turning on the
        // location layer without either permission throws a SecurityException.
        disposables += vm.isMyLocationEnabled.subscribe {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            ) {
                googleMap.isMyLocationEnabled = it
            }
        }

        disposables += vm.isMapGestureEnabled.subscribe { enabled ->
            googleMap.uiSettings.setAllGesturesEnabled(enabled)
        }

        disposables += vm.mapPadding.subscribe { rect ->
            googleMap.setPadding(rect.left, rect.top, rect.right, rect.bottom)
        }

        // googleMap.clear removes every marker including the customer pin, so both local
        // references are dropped too, and the next emissions add fresh markers.
        disposables += vm.removeAllMarkers.subscribe {
            visibleMarkers.clear()
            customerMarker = None
            googleMap.clear()
        }

        // Keeps the info window marker observed while the view is alive
        vm.infoWindowMarker.observe(viewLifecycleOwner) { }
    }

    private fun setupRestaurantSubscriptions(googleMap: GoogleMap, root: ViewGroup) {
        // Ids not in visibleMarkers map to None and are skipped; found markers are removed from
        // both the map and the table.
        disposables += vm.removeRestaurantMarkers.subscribe { ids ->
            ids.forEach { id ->
                visibleMarkers.remove(id)
                    .toOption()
                    .map { marker -> marker.remove() }
            }
        }
        // Adds a marker for an unknown id, otherwise hands the existing one to updateMarker.
        disposables += vm.addRestaurantMarker.subscribe { markerData ->
            visibleMarkers[markerData.id].toOption()
                .fold(
                    { addMarker(googleMap, root, markerData) },
                    { marker ->
                        updateMarker(root, markerData, marker)
                    }
                )
        }
        // Same add-or-update rule as the single-marker stream, applied to each item in order.
        disposables += vm.addRestaurantMarkers.subscribe { restaurantList ->
            restaurantList.forEach { markerData ->
                visibleMarkers[markerData.id].toOption()
                    .fold(
                        { addMarker(googleMap, root, markerData) },
                        { marker ->
                            updateMarker(root, markerData, marker)
                        }
                    )
            }
        }
    }

    /**
     * An empty customer Option removes the pin. A present one creates the pin on first emission
     * and afterwards only moves it.
     */
    private fun setupCustomerSubscriptions(googleMap: GoogleMap) {
        disposables += vm.customerMarker.subscribe { marker ->
            marker.fold(
                {
                    // map is used only for its side effect; nothing happens when no pin exists.
                    customerMarker.map {
                        it.remove()
                        customerMarker = None
                    }
                },
                { markerData ->
                    when (val customerMark = customerMarker) {
                        // The icon size comes from resources, or 0 when the binding is gone. A
                        // null addMarker result leaves customerMarker as None, so the next
                        // emission tries again.
                        None -> {
                            customerMarker = ContextCompat.getDrawable(requireContext(), R.drawable.ic_pin_customer)!!
                                    .let {
                                    googleMap.addMarker(
                                        MarkerOptions()
                                            .position(markerData.position)
                                            .zIndex(markerData.index.toFloat())
                                            .anchor(MARKER_CENTER_ANCHOR, MARKER_CUSTOMER_ANCHOR)
                                            .icon(
                                                BitmapDescriptorFactory.fromBitmap(
                                                    BitmapUtils.getBitmapFromVectorDrawableWithSize(
                                                        it,
                                                        bindingOpt
                                                            .map { binding -> binding.root.resources.getDimensionPixelSize(R.dimen.map_customer_marker_size) }
                                                            .getOrElse { 0 }
                                                    )
                                                )
                                            )
                                    )
                                }.toOption()
                        }
                        is Some -> {
                            // An existing pin is only moved; its icon and z-index stay as first
                            // created.
                            customerMark.t.position = markerData.position
                        }
                    }
                }
            )
        }
    }

    /**
     * Every kind is centred horizontally and shares one info window anchor. Clusters and collapsed
     * dots are centred vertically, while expanded markers use the lower restaurant anchor.
     */
    private fun addMarker(googleMap: GoogleMap, root: ViewGroup, markerData: PickupMapMarker) {
        googleMap.addMarker(
            when (markerData) {
                is PickupMapMarker.ClusterMarker -> MarkerOptions()
                        .position(markerData.position)
                        .zIndex(markerData.index.toFloat())
                        .icon(createClusterMarker(root, markerData))
                        .anchor(MARKER_CENTER_ANCHOR, MARKER_CENTER_ANCHOR)
                        .infoWindowAnchor(MARKER_CENTER_ANCHOR, MARKER_INFO_WINDOW_ANCHOR)
                is PickupMapMarker.CollapsedMarker -> MarkerOptions()
                        .position(markerData.position)
                        .zIndex(markerData.index.toFloat())
                        .icon(createRestaurantCollapsedMarker(markerData.isOpen, root.context))
                        .anchor(MARKER_CENTER_ANCHOR, MARKER_CENTER_ANCHOR)
                        .infoWindowAnchor(MARKER_CENTER_ANCHOR, MARKER_INFO_WINDOW_ANCHOR)
                is PickupMapMarker.ExpandedMarker -> MarkerOptions()
                        .position(markerData.position)
                        .zIndex(markerData.index.toFloat())
                        .icon(createRestaurantExpandedMarker(root, markerData))
                        .anchor(MARKER_CENTER_ANCHOR, MARKER_RESTAURANT_ANCHOR)
                        .infoWindowAnchor(MARKER_CENTER_ANCHOR, MARKER_INFO_WINDOW_ANCHOR)
            })?.let { marker ->
            marker.tag = markerData
            // The tag and table entry are what updateMarker, the click listeners and the info
            // window adapter later read.
            visibleMarkers[markerData.id] = marker
            // New expanded markers get the short anchor animation.
            if (markerData is PickupMapMarker.ExpandedMarker) {
                animateRestaurantMarker(marker)
            }

            // Reopens the info window if this id is the one the view model recorded as open, for
            // example after markers were rebuilt.
            if (markerData.id == vm.infoWindowMarker.value?.id) {
                marker.showInfoWindow()
            }
        }
    }

    /**
     * Redraws an icon only when the marker kind changed or its shown property differs: the
     * restaurant count for clusters, isOpen for restaurants. A collapsed dot going from open to
     * closed is redrawn, while same-kind data with the same isOpen is only moved.
     */
    private fun updateMarker(root: ViewGroup, markerData: PickupMapMarker, marker: Marker) {
        when (markerData) {
            is PickupMapMarker.ClusterMarker -> {
                val oldMarker = marker.tag
                // Any redraw also hides a shown info window, since it was built for the old data.
                if (oldMarker !is PickupMapMarker.ClusterMarker || markerData.restaurants.size != oldMarker.restaurants.size) {
                    marker.setIcon(createClusterMarker(root, markerData))
                    marker.setAnchor(MARKER_CENTER_ANCHOR, MARKER_CENTER_ANCHOR)
                    if (marker.isInfoWindowShown) marker.hideInfoWindow()
                }
            }
            is PickupMapMarker.CollapsedMarker -> {
                val oldMarker = marker.tag
                if (oldMarker !is PickupMapMarker.CollapsedMarker || markerData.isOpen != oldMarker.isOpen) {
                    marker.setIcon(createRestaurantCollapsedMarker(markerData.isOpen, root.context))
                    marker.setAnchor(MARKER_CENTER_ANCHOR, MARKER_CENTER_ANCHOR)
                    if (marker.isInfoWindowShown) marker.hideInfoWindow()
                }
            }
            is PickupMapMarker.ExpandedMarker -> {
                val oldData = marker.tag
                if (oldData !is PickupMapMarker.ExpandedMarker || markerData.isOpen != oldData.isOpen) {
                    marker.setIcon(createRestaurantExpandedMarker(root, markerData))
                    marker.setAnchor(MARKER_CENTER_ANCHOR, MARKER_RESTAURANT_ANCHOR)
                    if (marker.isInfoWindowShown) marker.hideInfoWindow()
                    animateRestaurantMarker(marker)
                }
            }
        }

        // Tag and position are always refreshed, even when the icon is kept, so the next
        // comparison uses the latest data.
        marker.tag = markerData
        marker.position = markerData.position
    }

    /**
     * The lint suppression covers writing isMyLocationEnabled here without a permission check; it
     * is only ever set to false.
     */
    @SuppressLint("MissingPermission")
    private fun clearMapData() {
        googleMap?.isMyLocationEnabled = false
        googleMap?.setInfoWindowAdapter(null)

        // The saved padding is the Rect as it stands when vm.saveState is called, so it holds a
        // mapPadding value only if one is delivered during subscribe; otherwise it stays empty.
        var paddingRect = Rect()

        disposables += vm.mapPadding.subscribe {
            paddingRect = it
        }

        // State is saved before the map is cleared and nulled, because the camera position is read
        // from the live map.
        vm.saveState(
            googleMap?.cameraPosition,
            vm.infoWindowMarker.value,
            paddingRect
        )
        visibleMarkers.clear()
        customerMarker = None
        googleMap?.clear()
        googleMap = null

        // Destroys the MapView, detaches its children and drops the reference, so later lifecycle
        // forwards do nothing.
        mapView?.onDestroy()
        mapView?.removeAllViews()
        mapView = null
    }

    /**
     * Builds the large restaurant icon: open restaurants get the brand dot, full icon alpha and
     * brand offer tint, closed ones the default dot, half alpha and subdued tint.
     */
    private fun createRestaurantExpandedMarker(root: ViewGroup, restaurant: PickupMapMarker.ExpandedMarker): BitmapDescriptor {
        val inflater = LayoutInflater.from(root.context)

        // root is passed only for layout parameters; attachToParent is false, so the view is never
        // added to the hierarchy.
        val markerBinding = DataBindingUtil.inflate<ViewPickupMapRestaurantMarkerBinding>(
            inflater,
            R.layout.view_pickup_map_restaurant_marker,
            root,
            false,
            DataBindingComponentImpl(lifecycle)
        )

        markerBinding.apply {
            viewDot.setImageResource(if (restaurant.isOpen) R.drawable.ic_pin_brand_circle else R.drawable.ic_pin_default_circle)
            imageViewRestaurantIcon.alpha = if (restaurant.isOpen) ENABLED_ALPHA else DISABLED_ALPHA
            offerBackground.setBackgroundResource(if (restaurant.isOpen) R.drawable.bg_offer else R.drawable.bg_offer_disabled)
            ImageViewCompat.setImageTintList(
                offerIcon,
                ColorStateList.valueOf(offerIcon.context.getColorFromAttr(if (restaurant.isOpen) UikitR.attr.support_brand_01 else UikitR.attr.content_subdued))
            )
            offerBackground.setVisible(restaurant.hasOffer)

            // With no bitmap the layout's own icon image stays in place.
            when (val bm = restaurant.bitmap) {
                is None -> Unit
                is Some -> {
                    val bitmap = bm.t
                    imageViewRestaurantIcon.setImageDrawable(
                        BitmapUtils.createRoundedBitmapImageDrawableWithSize(
                            root.context,
                            bitmap,
                            root.context.resources.getDimension(R.dimen.map_restaurant_marker_img_radius),
                            root.context.resources.getDimensionPixelSize(R.dimen.map_restaurant_marker_img_size)
                        )
                    )
                }
            }
        }

        return createBitmapDescriptorFromView(markerBinding.root)
    }

    /**
     * Draws just the coloured dot at the resource size; the !! requires the drawable to exist.
     */
    private fun createRestaurantCollapsedMarker(isOpen: Boolean, context: Context): BitmapDescriptor {
        val markerRes = context.resources.getDimensionPixelSize(R.dimen.pickup_map_restaurant_dot_size)

        return BitmapDescriptorFactory.fromBitmap(
            BitmapUtils.getBitmapFromVectorDrawableWithSize(
                ContextCompat.getDrawable(context,
                    if (isOpen) {
                        R.drawable.ic_pin_brand_circle
                    } else {
                        R.drawable.ic_pin_default_circle
                    }
                )!!,
                markerRes
            )
        )
    }

    /**
     * Renders the cluster layout with the number of restaurants it groups, for example 4 for a
     * four-restaurant cluster.
     */
    private fun createClusterMarker(root: ViewGroup, cluster: PickupMapMarker.ClusterMarker): BitmapDescriptor {
        val inflater = LayoutInflater.from(root.context)

        val clusterBinding = DataBindingUtil.inflate<ViewPickupMapClusterMarkerBinding>(
            inflater,
            R.layout.view_pickup_map_cluster_marker,
            root,
            false,
            DataBindingComponentImpl(lifecycle)
        )
        clusterBinding.textViewCount.text = cluster.restaurants.size.toString()

        return createBitmapDescriptorFromView(clusterBinding.root)
    }

    /**
     * Renders a detached view offscreen: measure, lay out at the origin, then draw onto a bitmap
     * of the measured size.
     */
    private fun createBitmapDescriptorFromView(view: View): BitmapDescriptor {
        // UNSPECIFIED lets the view take its wanted size. A zero measured width or height makes
        // createBitmap throw.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.invalidate()

        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.layout(view.left, view.top, view.right, view.bottom)
        view.draw(canvas)

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Animated moves take MAP_ANIMATION_DURATION milliseconds and have no completion callback.
     */
    private fun moveCamera(googleMap: GoogleMap, cameraUpdate: CameraUpdate, animate: Boolean) {
        if (animate) {
            googleMap.animateCamera(cameraUpdate, MAP_ANIMATION_DURATION, null)
        } else {
            googleMap.moveCamera(cameraUpdate)
        }
    }

    /**
     * Fits the bounds inside the map minus the padding in pixels.
     */
    private fun moveCamera(googleMap: GoogleMap, bounds: LatLngBounds) {
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(
            bounds, bindingOpt.map {
                it.root.resources.getDimensionPixelOffset(R.dimen.pickup_map_bounds_padding)
            }.getOrElse { 0 }
        )

        moveCamera(googleMap, cameraUpdate, true)
    }

    /**
     * Two steps: a 50 ms animation that flattens tilt and bearing at the current target and zoom,
     * then an animated move to the requested target and zoom.
     */
    private fun resetCamera(googleMap: GoogleMap, cameraTarget: LatLng, cameraZoom: Float) {
        googleMap.animateCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition.Builder()
                    .tilt(0F)
                    .bearing(0F)
                    .zoom(googleMap.cameraPosition.zoom)
                    .target(googleMap.cameraPosition.target)
                    .build()
            ),
            RESET_ANIMATION_DURATION,
            object : GoogleMap.CancelableCallback {
                // If the first animation is cancelled, for example by another camera move,
                // onCancel does nothing and the second step never runs.
                override fun onFinish() {
                    moveCamera(googleMap, CameraUpdateFactory.newLatLngZoom(cameraTarget, cameraZoom), true)
                }

                override fun onCancel() {}
            }
        )
    }

    /**
     * Animates the vertical anchor from 0.96000004 down to 0.92 over 300 ms with deceleration,
     * shifting the icon by about 4% of its height relative to its position.
     */
    private fun animateRestaurantMarker(marker: Marker) {
        val valueAnimator = ValueAnimator.ofFloat(0.96000004F, MARKER_RESTAURANT_ANCHOR).apply {
            duration = RESTAURANT_MARKER_ANIMATION_DURATION
            interpolator = DecelerateInterpolator()

            addUpdateListener {
                marker.setAnchor(MARKER_CENTER_ANCHOR, it.animatedValue as Float)
            }
        }

        valueAnimator.start()
    }

    /**
     * The map draws info windows as a snapshot image, so everything is bound into a fresh view
     * before it is returned.
     */
    class InfoWindowAdapter(val context: Context, val getBinding: () -> ViewPickupMapRestaurantInfoWindowBinding) : GoogleMap.InfoWindowAdapter {
        /**
         * Never used for content, because getInfoWindow supplies the whole window for expanded
         * markers.
         */
        override fun getInfoContents(marker: Marker): View? = null
        override fun getInfoWindow(marker: Marker): View? {
            // Any other marker kind gets null, leaving the choice to the map's default behaviour.
            if (marker.tag !is PickupMapMarker.ExpandedMarker) return null

            val binding = getBinding()
            val expandedMarker = marker.tag as PickupMapMarker.ExpandedMarker

            when (val bm = expandedMarker.bitmap) {
                is None -> Unit
                is Some -> {
                    val bitmap = bm.t
                    binding.imageViewRestaurantIcon.setImageDrawable(
                        BitmapUtils.createRoundedBitmapImageDrawableWithSize(
                            context,
                            bitmap,
                            context.resources.getDimension(R.dimen.map_restaurant_marker_img_radius),
                            context.resources.getDimensionPixelSize(R.dimen.map_restaurant_marker_img_size)
                        )
                    )
                }
            }
            binding.offerBackground.setBackgroundResource(if (expandedMarker.isOpen) R.drawable.bg_offer else R.drawable.bg_offer_disabled)
            ImageViewCompat.setImageTintList(
                binding.offerIcon,
                ColorStateList.valueOf(binding.offerIcon.context.getColorFromAttr(if (expandedMarker.isOpen) UikitR.attr.support_brand_01 else UikitR.attr.content_subdued))
            )
            binding.offerBackground.setVisible(expandedMarker.hasOffer)
            binding.detail = expandedMarker.detail
            binding.restaurantName = expandedMarker.name
            binding.skipRating.text = expandedMarker.score
            binding.skipRating.visibility = if (expandedMarker.isNew) View.GONE else View.VISIBLE
            binding.skipRatingIcon.visibility = if (expandedMarker.isNew) View.GONE else View.VISIBLE
            binding.newTextView.visibility = if (expandedMarker.isNew) View.VISIBLE else View.GONE

            // Open restaurants use subdued detail text and default name colour. Closed ones set
            // detail, name and the new label all to the default colour and dim the icon.
            if (expandedMarker.isOpen) {
                updateTextColor(listOf(binding.textViewDetail), UikitR.attr.content_subdued)
                updateTextColor(listOf(binding.textViewRestaurantName), UikitR.attr.content_default)
                binding.viewDot.setImageResource(R.drawable.ic_pin_brand_circle)
                binding.imageViewRestaurantIcon.alpha = ENABLED_ALPHA
            } else {
                updateTextColor(listOf(binding.textViewDetail, binding.textViewRestaurantName, binding.newTextView), UikitR.attr.content_default)
                binding.viewDot.setImageResource(R.drawable.ic_pin_default_circle)
                binding.imageViewRestaurantIcon.alpha = DISABLED_ALPHA
            }

            // Bindings must be applied now, because the map captures the view immediately and
            // later updates would not show.
            binding.executePendingBindings()

            return binding.root
        }

        private fun updateTextColor(textViews: List<TextView>, attrId: Int) {
            textViews.forEach {
                it.setTextColor(context.getColorFromAttr(attrId))
            }
        }
    }

    companion object {
        /**
         * Durations are in milliseconds: int for camera animations, long for the ValueAnimator.
         */
        private const val MAP_ANIMATION_DURATION = 300
        private const val RESTAURANT_MARKER_ANIMATION_DURATION = 300L

        private const val DISABLED_ALPHA = 0.5F
        private const val ENABLED_ALPHA = 1.0F

        /**
         * Anchors are fractions of the icon size: 0.5 centres it, and values above 1 put the
         * anchor point below the icon's bottom edge, so the icon sits above its position.
         */
        private const val MARKER_CENTER_ANCHOR = 0.5F
        private const val MARKER_CUSTOMER_ANCHOR = 1.12F
        private const val MARKER_RESTAURANT_ANCHOR = 0.92F
        /**
         * Info window anchor used for every restaurant and cluster marker.
         */
        private const val MARKER_INFO_WINDOW_ANCHOR = 1.06F

        private const val RESET_ANIMATION_DURATION = 50
    }
}
