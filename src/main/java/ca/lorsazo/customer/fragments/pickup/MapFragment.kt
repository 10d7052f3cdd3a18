/*
 * Shows pickup restaurants on a Google map. It turns streams from MapViewModel into camera moves,
 * padding, gesture settings and markers, and sends camera, marker and info-window events back to
 * it. Once the map is ready, onCreateView wires every listener and subscription and only then
 * tells the view model it may start emitting. Restaurant markers are kept in visibleMarkers by id,
 * so a later event for the same id updates the marker instead of adding a duplicate. Each marker's
 * tag holds the PickupMapMarker it was drawn from, and the click, close and update paths read that
 * tag back. Marker icons are made by inflating layouts and rendering them to bitmaps.
 */
package ca.lorsazo.customer.fragments.pickup

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.getOrElse
import arrow.core.toOption

import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.ifPresent
import ca.lorsazo.customer.core_android.extensions.setMarginBottom
import ca.lorsazo.customer.fragments.DisposableBindingFragment
import ca.lorsazo.customer.model.RestaurantSummary
import ca.lorsazo.customer.view.pickup.MapFragmentComponent
import ca.lorsazo.customer.view.pickup.MapViewModel
import ca.lorsazo.customer.view.pickup.PickupMapMarker

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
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
import com.lorretor.lorsazo_android.utilities.ImageUtilities

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.getViewModel

class MapFragment : DisposableBindingFragment<FragmentPickupMapBinding>(), MapFragmentComponent {
    companion object {}
    /**
     * Resolved through Koin on first access, which happens in onCreateView before any subscription
     * is made.
     */
    private val vm by lazy { getViewModel<MapViewModel>() }

    /**
     * Restaurant and cluster markers on the map, keyed by PickupMapMarker id. The customer marker
     * is kept apart in customerMarker. Entries are added in addMarker and removed by
     * removeRestaurantMarkers and removeAllMarkers.
     */
    internal val visibleMarkers = HashMap<String, Marker>()

    /**
     * None until the first Some arrives from vm.customerMarker. After that the same Marker is
     * moved rather than recreated.
     */
    internal var customerMarker: Option<Marker> = None

    /**
     * Holds the 300 ms delayed single-marker actions. The no-argument constructor binds it to the
     * looper of the thread that builds the fragment.
     */
    private val markerHandler = Handler()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val bindingComponent = DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_pickup_map, container, false, bindingComponent)
        binding.vm = vm
        // Binds the view model's lifecycle state before the map is ready, so the state does not
        // depend on the asynchronous map callback.
        bindLifeCycleState(vm.fragmentLifeCycleState)

        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { googleMap ->
            setupMapUI(googleMap)
            setupInfoWindowAdapter(googleMap)
            setupMapSubscriptions(googleMap)
            setupCustomerSubscriptions(googleMap)
            setupRestaurantSubscriptions(googleMap, binding.root as ViewGroup)
            // Sent last, after every subscription exists, so nothing the view model emits in
            // response is missed.
            vm.finishedSubscription.accept(Unit)
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Drops pending delayed marker actions so they cannot run against a map whose view is
        // gone.
        markerHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun setupMapUI(googleMap: GoogleMap) {
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.default_map_style))
        googleMap.isIndoorEnabled = false
        googleMap.isTrafficEnabled = false
        googleMap.isBuildingsEnabled = false
        googleMap.uiSettings.isCompassEnabled = false
        // All gestures start disabled. isMapGestureEnabled turns them back on, together with the
        // compass.
        googleMap.uiSettings.setAllGesturesEnabled(false)
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.uiSettings.isMyLocationButtonEnabled = false

        // Any earlier zoom limits are cleared first, then the camera is held between zoom 13 and
        // 20.
        googleMap.resetMinMaxZoomPreference()
        googleMap.setMinZoomPreference(13f)
        googleMap.setMaxZoomPreference(20f)
    }

    private fun setupInfoWindowAdapter(googleMap: GoogleMap) {
        // Each getInfoWindow call runs this lambda, so every info window gets a freshly inflated
        // binding. The context!! throws if the fragment is detached when the map becomes ready.
        googleMap.setInfoWindowAdapter(InfoWindowAdapter(context!!) {
            val binding = DataBindingUtil.inflate<ViewPickupMapRestaurantInfoWindowBinding>(
                    layoutInflater,
                    R.layout.view_pickup_map_restaurant_info_window,
                    null,
                    false,
                    DataBindingComponentImpl(viewLifecycleOwner.lifecycle))
            binding
        })


        // While an expanded marker's info window is open, its icon is the collapsed dot (set in
        // the click listener). Closing the window restores the full expanded icon and its 0.92
        // anchor.
        googleMap.setOnInfoWindowCloseListener { marker ->
            when (val data = marker.tag) {
                is PickupMapMarker.ExpandedMarker -> {
                    marker.setAnchor(0.5f, 0.92f)
                    marker.setIcon(createRestaurantExpandedMarker(binding.root as ViewGroup, data))
                }
            }
        }

        // Only expanded markers carry info windows, so clicks on any other kind are ignored here.
        googleMap.setOnInfoWindowClickListener { marker ->
            when (val data = marker.tag) {
                is PickupMapMarker.ExpandedMarker -> vm.infoWindowClicked.accept(data)
            }
        }
    }

    private fun setupMapSubscriptions(googleMap: GoogleMap) {
        // Reports the settled camera and the visible bounds each time movement stops. The view
        // model gets the same pair again when the map is expanded.
        googleMap.setOnCameraIdleListener {
            vm.cameraMoved.accept(Pair(googleMap.cameraPosition, googleMap.projection.visibleRegion.latLngBounds))
        }

        // Returning true consumes the click. The map then neither centres on the marker nor opens
        // a window by itself. Only expanded markers get a window, shown explicitly, and their icon
        // shrinks to the dot while it is open.
        googleMap.setOnMarkerClickListener { marker ->
            marker.tag?.let { markerData ->
                when (markerData) {
                    is PickupMapMarker.ExpandedMarker -> {
                        marker.showInfoWindow()
                        marker.setIcon(createRestaurantCollapsedMarker(markerData.isOpen))
                        marker.setAnchor(0.5f, 0.5f)
                    }
                }
            }

            // Every tagged marker click is forwarded, expanded or not. An untagged marker is
            // ignored.
            marker.tag?.let { markerData ->
                when (markerData) {
                    is PickupMapMarker -> vm.markerClicked.accept(markerData)
                }
            }

            true
        }

        // Expanding the map changes its visible region, so the current camera and bounds are
        // pushed without waiting for an idle event.
        disposables += vm.isMapExpanded.filter { it }.subscribe {
            vm.cameraMoved.accept(Pair(googleMap.cameraPosition, googleMap.projection.visibleRegion.latLngBounds))
        }

        disposables += vm.moveMapToLocation.subscribe { (latLng, camera, animate) ->
            val cameraUpdate = camera.map { CameraUpdateFactory.newLatLngZoom(latLng, it) }.getOrElse {
                CameraUpdateFactory.newLatLng(latLng)
            }

            moveCamera(googleMap, cameraUpdate, animate)
        }

        disposables += vm.moveMapToBounds.subscribe { bounds ->
            moveCamera(googleMap, bounds)
        }

        disposables += vm.resetMapCamera.subscribe { (latLng, zoom) ->
            resetCamera(googleMap, latLng, zoom)
        }

        disposables += vm.isMyLocationEnabled.subscribe { enabled ->
            googleMap.isMyLocationEnabled = enabled
        }

        disposables += vm.isMapGestureEnabled.subscribe {enabled ->
            googleMap.uiSettings.isCompassEnabled = enabled
            googleMap.uiSettings.setAllGesturesEnabled(enabled)
        }

        disposables += vm.mapPadding.subscribe { rectangle ->
            googleMap.setPadding(rectangle.left, rectangle.top, rectangle.right, rectangle.bottom)
            // The my-location button is raised by the bottom padding plus a fixed dimension, so it
            // stays above whatever covers the bottom of the map.
            binding.fabMyLocation.setMarginBottom(rectangle.bottom + resources.getDimensionPixelSize(R.dimen.checkout_scroll_border_radius))
        }

        disposables += vm.removeAllMarkers.subscribe {
            // Pending delayed adds are cancelled first. Otherwise one could run after the clear
            // and leave a marker that was meant to be removed.
            markerHandler.removeCallbacksAndMessages(null)
            visibleMarkers.clear()
            customerMarker = None
            // This also removes the customer marker from the map, which is why customerMarker is
            // reset to None just before.
            googleMap.clear()
        }
    }

    private fun setupCustomerSubscriptions(googleMap: GoogleMap) {
        disposables += vm.customerMarker.subscribe { marker ->
            when (marker) {
                // A None event removes the pin if there is one. Repeated None events do nothing.
                None -> customerMarker.ifPresent { it.remove(); customerMarker = None }
                is Some -> when (customerMarker) {
                    None -> {
                        // The pin is created only on the first Some. Later Some events move it,
                        // and any new zIndex they carry is not applied.
                        val icon = ContextCompat.getDrawable(context!!, R.drawable.ic_pin_customer)!!
                        val size = resources.getDimensionPixelSize(R.dimen.map_customer_marker_size)
                        // An anchor v of 1.12 puts the anchor point below the bottom edge of the
                        // image, so the pin is drawn slightly above the position.
                        customerMarker = googleMap.addMarker(
                                MarkerOptions()
                                        .position(marker.t.position)
                                        .zIndex(marker.t.index)
                                        .anchor(0.5f, 1.12f)
                                        .icon(BitmapDescriptorFactory.fromBitmap(ImageUtilities.getBitmapFromVectorDrawableWithSize(icon, size)))
                        ).toOption()
                    }
                    is Some -> customerMarker.ifPresent { it.position = marker.t.position }
                }
            }
        }
    }

    private fun setupRestaurantSubscriptions(googleMap: GoogleMap, root: ViewGroup) {
        disposables += vm.removeRestaurantMarkers.subscribe {
            // Ids with no visible marker are skipped. The map entry is removed before the Marker
            // itself.
            it.forEach { id ->
                visibleMarkers.remove(id).toOption().ifPresent { marker -> marker.remove() }
            }
        }

        // Single marker changes are applied with a short delay
        disposables += vm.addRestaurantMarker.subscribe { marker ->
            markerHandler.postDelayed({
                // Each event gets its own delayed post. Two events for the same id within 300 ms
                // both run, and the second updates the marker the first added.
                when (val existing = visibleMarkers[marker.id].toOption()) {
                    // Whether the marker exists is checked when the delayed action runs, 300 ms
                    // after the event arrives.
                    None -> addMarker(googleMap, root, marker)
                    is Some -> updateMarker(root, marker, existing.t)
                }
            }, 300)
        }

        // Batch events are applied at once, with no delay. A single-marker action still pending
        // for one of these ids will later find the marker and update it.
        disposables += vm.addRestaurantMarkers.subscribe { markers ->
            markers.forEach { marker ->
                when (val existing = visibleMarkers[marker.id].toOption()) {
                    None -> addMarker(googleMap, root, marker)
                    is Some -> updateMarker(root, marker, existing.t)
                }
            }
        }
    }

    /**
     * Draws a marker for data whose id is not yet in visibleMarkers. Clusters and collapsed dots
     * are centred on the position. Expanded markers anchor near their bottom (v 0.92), so the pin
     * tip sits on the position. All three open info windows just below the icon (v 1.06).
     */
    internal fun addMarker(
            googleMap: GoogleMap,
            root: ViewGroup,
            markerData: PickupMapMarker
    ) {
        val marker = when (markerData) {
            is PickupMapMarker.ClusterMarker -> googleMap.addMarker(
                    MarkerOptions()
                            .position(markerData.position)
                            .zIndex(markerData.index)
                            .icon(createClusterMarker(root, markerData))
                            .anchor(0.5f, 0.5f)
                            .infoWindowAnchor(0.5f, 1.06f)
            )

            is PickupMapMarker.CollapsedMarker -> googleMap.addMarker(
                    MarkerOptions()
                            .position(markerData.position)
                            .zIndex(markerData.index)
                            .icon(createRestaurantCollapsedMarker(markerData.isOpen))
                            .anchor(0.5f, 0.5f)
                            .infoWindowAnchor(0.5f, 1.06f)
            )

            is PickupMapMarker.ExpandedMarker -> googleMap.addMarker(
                    MarkerOptions()
                            .position(markerData.position)
                            .zIndex(markerData.index)
                            .icon(createRestaurantExpandedMarker(root, markerData))
                            .anchor(0.5f, 0.92f)
                            .infoWindowAnchor(0.5f, 1.06f)
            )
        }

        // The tag links the Marker back to its data, which the click and close listeners and
        // updateMarker all read.
        marker.tag = markerData
        visibleMarkers[markerData.id] = marker

        when (markerData) {
            is PickupMapMarker.ExpandedMarker -> {
                // Only expanded markers play the anchor animation when they appear. It ends at
                // 0.92, matching the anchor set just above.
                animateRestaurantMarker(marker)
            }
        }
    }

    /**
     * Redraws the icon only when what it shows has changed, or when the marker switches kind.
     * Whenever it redraws, it also resets the anchor and hides an open info window, since that
     * window was built from the old data. The tag and position are updated in every case.
     */
    internal fun updateMarker(
            root: ViewGroup,
            markerData: PickupMapMarker,
            marker: Marker
    ) {
        when (markerData) {
            is PickupMapMarker.CollapsedMarker -> {
                when (val previousData = marker.tag) {
                    is PickupMapMarker.CollapsedMarker -> {
                        // A collapsed dot shows only open or closed, so no other change redraws
                        // it.
                        if (markerData.isOpen != previousData.isOpen) {
                            marker.setIcon(createRestaurantCollapsedMarker(markerData.isOpen))
                            marker.setAnchor(0.5f, 0.5f)
                            if (marker.isInfoWindowShown)
                                marker.hideInfoWindow()
                        }
                    }

                    else -> {
                        marker.setIcon(createRestaurantCollapsedMarker(markerData.isOpen))
                        marker.setAnchor(0.5f, 0.5f)

                        if (marker.isInfoWindowShown)
                            marker.hideInfoWindow()
                    }
                }
            }

            is PickupMapMarker.ExpandedMarker -> {
                when (val previousData = marker.tag) {
                    is PickupMapMarker.ExpandedMarker -> {
                        // The expanded icon shows the open state and the image, so it is redrawn
                        // only when one of these changes. A redraw replays the drop animation.
                        if (markerData.isOpen != previousData.isOpen || markerData.bitmap != previousData.bitmap) {
                            marker.setIcon(createRestaurantExpandedMarker(root, markerData))
                            marker.setAnchor(0.5f, 0.92f)

                            if (marker.isInfoWindowShown)
                                marker.hideInfoWindow()

                            animateRestaurantMarker(marker)
                        }
                    }

                    else -> {
                        marker.setIcon(createRestaurantExpandedMarker(root, markerData))
                        marker.setAnchor(0.5f, 0.92f)

                        if (marker.isInfoWindowShown)
                            marker.hideInfoWindow()

                        animateRestaurantMarker(marker)
                    }
                }
            }

            is PickupMapMarker.ClusterMarker -> {
                when (val previousData = marker.tag) {
                    is PickupMapMarker.ClusterMarker -> {
                        // Only the count is drawn on a cluster. For example, 3 then 5 restaurants
                        // redraws the icon with "5", while a change of members with the count
                        // still 3 keeps the old icon.
                        if (markerData.restaurants.size != previousData.restaurants.size) {
                            marker.setIcon(createClusterMarker(root, markerData))
                            marker.setAnchor(0.5f, 0.5f)

                            if (marker.isInfoWindowShown)
                                marker.hideInfoWindow()
                        }
                    }

                    else -> {
                        marker.setIcon(createClusterMarker(root, markerData))
                        marker.setAnchor(0.5f, 0.5f)

                        if (marker.isInfoWindowShown)
                            marker.hideInfoWindow()
                    }
                }
            }
        }

        // The tag is stored after the comparisons above, because they read the previous data from
        // it.
        marker.tag = markerData
        marker.position = markerData.position
    }

    private fun moveCamera(googleMap: GoogleMap, bounds: LatLngBounds) {
        // Bounds moves are always animated, with a fixed pixel inset so markers at the edge stay
        // inside the view.
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, resources.getDimensionPixelOffset(R.dimen.pickup_map_bounds_padding))
        moveCamera(googleMap, cameraUpdate, true)
    }

    private fun moveCamera(googleMap: GoogleMap, cameraUpdate: CameraUpdate, animate: Boolean) {
        if (animate) {
            // Animated moves take 300 ms and have no completion callback.
            googleMap.animateCamera(cameraUpdate, 300, null)
        } else {
            googleMap.moveCamera(cameraUpdate)
        }
    }

    // Levels tilt and bearing first, then moves to the requested position
    private fun resetCamera(googleMap: GoogleMap, latLng: LatLng, zoom: Float) {
        // The second step runs only if the levelling animation finishes. If another camera move
        // cancels it, onCancel does nothing and the requested position is never reached.
        val cancellableCallback = object : GoogleMap.CancelableCallback {
            override fun onFinish() {
                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoom)
                moveCamera(googleMap, cameraUpdate, true)
            }

            override fun onCancel() {}

        }

        // Keeps the current target and zoom and changes only tilt and bearing to 0, over 50 ms.
        val tiltCamera = CameraUpdateFactory.newCameraPosition(CameraPosition.Builder().tilt(0f).bearing(0f).zoom(googleMap.cameraPosition.zoom).target(googleMap.cameraPosition.target).build())
        googleMap.animateCamera(tiltCamera, 50, cancellableCallback)
    }

    private fun createClusterMarker(root: ViewGroup, cluster: PickupMapMarker.ClusterMarker): BitmapDescriptor {
        val layoutInflater = LayoutInflater.from(context)
        // The root is passed so the layout gets its layout params, but the view is not attached.
        // It exists only to be rendered to a bitmap.
        val binding = DataBindingUtil.inflate<ViewPickupMapClusterMarkerBinding>(layoutInflater, R.layout.view_pickup_map_cluster_marker, root, false, DataBindingComponentImpl(lifecycle))
        binding.textViewCount.text = cluster.restaurants.size.toString()
        return createBitmapDescriptorFromView(binding.root)
    }

    private fun createRestaurantCollapsedMarker(isOpen: Boolean): BitmapDescriptor {
        val size = resources.getDimensionPixelSize(R.dimen.pickup_map_restaurant_dot_size)
        // A red dot for open restaurants and a grey dot for closed ones, drawn at a fixed pixel
        // size.
        val icon = ContextCompat.getDrawable(context!!, if (isOpen) R.drawable.ic_pin_red_circle else R.drawable.ic_pin_grey_circle)!!
        return BitmapDescriptorFactory.fromBitmap(ImageUtilities.getBitmapFromVectorDrawableWithSize(icon, size))
    }

    private fun createRestaurantExpandedMarker(root: ViewGroup, restaurant: PickupMapMarker.ExpandedMarker): BitmapDescriptor {
        val layoutInflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<ViewPickupMapRestaurantMarkerBinding>(layoutInflater, R.layout.view_pickup_map_restaurant_marker, root, false, DataBindingComponentImpl(lifecycle))

        // Closed restaurants get the grey dot and a half-transparent image.
        if (restaurant.isOpen) {
            binding.viewDot.setImageResource(R.drawable.ic_pin_red_circle)
            binding.imageViewRestaurantIcon.alpha = 1.0f
        } else {
            binding.viewDot.setImageResource(R.drawable.ic_pin_grey_circle)
            binding.imageViewRestaurantIcon.alpha = 0.5f
        }

        // Without a bitmap, the image view keeps whatever the layout gives it. With one, it shows
        // the bitmap rounded at a fixed size and corner radius.
        restaurant.bitmap.ifPresent { bitmap: Bitmap ->
            val size = resources.getDimensionPixelSize(R.dimen.map_restaurant_marker_img_size)
            val corner = resources.getDimension(R.dimen.map_restaurant_marker_img_radius)
            binding.imageViewRestaurantIcon.setImageDrawable(ImageUtilities.createRoundedBitmapImageDrawableWithSize(resources, bitmap, corner, size))
        }

        return createBitmapDescriptorFromView(binding.root)
    }

    private fun createBitmapDescriptorFromView(view: View): BitmapDescriptor {
        // Zero measure specs are UNSPECIFIED, so the detached view takes its natural wrap-content
        // size. That size then becomes the bitmap size.
        view.measure(0, 0)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.invalidate()

        // ARGB_8888 keeps transparency, so areas outside the drawn shapes stay see-through on the
        // map.
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.layout(view.left, view.top, view.right, view.bottom)
        view.draw(canvas)

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    private fun animateRestaurantMarker(marker: Marker) {
        // Moves the anchor from 0.96 to 0.92 over 300 ms, decelerating. The image shifts down by
        // 4% of its height and settles where the static anchor puts it.
        ObjectAnimator.ofFloat(0.96f, 0.92f).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
            addUpdateListener { animator  -> marker.setAnchor(0.5f, animator.animatedValue as Float) }
        }.start()
    }

    private class InfoWindowAdapter(
            private val context: Context,
            private val getBinding: () -> ViewPickupMapRestaurantInfoWindowBinding
    ) : GoogleMap.InfoWindowAdapter {
        /**
         * Returning null here, along with a null from getInfoWindow, leaves non-expanded markers
         * with the map's default window. Clicks never open one for them, since the click listener
         * consumes the event.
         */
        override fun getInfoContents(marker: Marker?): View? = null

        override fun getInfoWindow(marker: Marker?): View? {
            return when {
                // The tag is checked for null and type before the cast below, so the cast cannot
                // fail.
                marker != null && marker.tag is PickupMapMarker.ExpandedMarker -> {
                    getBinding().apply {
                        val data = marker.tag as PickupMapMarker.ExpandedMarker

                        data.bitmap.ifPresent { bitmap: Bitmap ->
                            val size = context.resources.getDimensionPixelSize(R.dimen.map_restaurant_marker_img_size)
                            val corner = context.resources.getDimension(R.dimen.map_restaurant_marker_img_radius)
                            imageViewRestaurantIcon.setImageDrawable(ImageUtilities.createRoundedBitmapImageDrawableWithSize(context.resources, bitmap, corner, size))
                        }

                        // detail and restaurantName are binding variables. They reach the views
                        // only when executePendingBindings runs below.
                        detail = data.detail
                        restaurantName = data.name
                        skipRating.score = data.score
                        // New restaurants show the badge instead of a rating, and exactly one of
                        // the two is visible.
                        skipRating.isVisible = !data.isNew
                        newTextView.isVisible = data.isNew

                        // Open restaurants use normal text colours, the red dot and the brand
                        // rating background. Closed ones grey out all text, the dot and the
                        // rating, and dim the image to half opacity.
                        if (data.isOpen) {
                            updateTextColor(listOf(textViewDetail), R.color.greyText)
                            updateTextColor(listOf(textViewRestaurantName), R.color.primaryBlack)
                            updateTextColor(listOf(newTextView), R.color.primaryRed)
                            viewDot.setImageResource(R.drawable.ic_pin_red_circle)
                            imageViewRestaurantIcon.alpha = 1.0f
                            skipRating.setPaintBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                            newTextView.setBackgroundResource(R.drawable.bg_new_resto_badge)
                        } else {
                            updateTextColor(listOf(textViewDetail, textViewRestaurantName, newTextView), R.color.greyText)
                            viewDot.setImageResource(R.drawable.ic_pin_grey_circle)
                            imageViewRestaurantIcon.alpha = 0.5f
                            skipRating.setPaintBackgroundColor(ContextCompat.getColor(context, R.color.greyText))
                            newTextView.setBackgroundResource(R.drawable.bg_new_resto_badge_closed)
                        }

                    }.run {
                        // The map draws info windows as a snapshot image, so pending bindings must
                        // be applied now or the snapshot would miss the name and detail.
                        executePendingBindings()
                        root
                    }
                }
                else -> null
            }
        }

        private fun updateTextColor(textViews: List<TextView>, color: Int) {
            textViews.forEach { textView -> textView.setTextColor(ContextCompat.getColor(context, color)) }
        }
    }

    /**
     * These members expose the view model's relays through MapFragmentComponent, so other screens
     * can drive the map and hear restaurant selections without touching the view model.
     */
    override val mapExpanded: Consumer<Boolean> get() = vm.mapExpanded
    override val mapPaddingUpdated: Consumer<Rect> get() = vm.mapPaddingUpdated
    override val restaurantSelected: Observable<RestaurantSummary> get() = vm.restaurantSelected
    override val restaurantClusterSelected: Observable<List<RestaurantSummary>> get() = vm.restaurantClusterSelected
}
