/*
 * Shows a live order-tracking screen: a map with customer, restaurant, courier and extra-stop
 * markers plus courier paths, a pager of status tiles, a detail tile that flips with the pager,
 * and a toolbar with menu actions and dialogs. The view model exposes observables that the setup
 * methods subscribe to during onViewCreated, and each subscription renders into the binding or the
 * map. User input goes back to the view model through its relays, either by accept or by
 * subscribing a UI stream to them. Marker handles are kept in fields so later emissions can move
 * or replace them, and the fields are cleared when the view is destroyed. Map-related streams are
 * subscribed only inside the async map callback, which ends by signalling mapIsReady.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager

import arrow.core.None
import arrow.core.Some
import arrow.core.Tuple3
import arrow.core.some

import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.components.openInGoogleMaps
import ca.lorsazo.customer.core_android.extensions.clicks
import ca.lorsazo.customer.uikit.extensions.dp
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.core_android.extensions.showMessageDialog
import ca.lorsazo.customer.core_rx.filterMap
import ca.lorsazo.customer.core_rx.autoReplay
import ca.lorsazo.customer.extras.extensions.FragmentDataBindingProperty
import ca.lorsazo.customer.extras.extensions.dragged
import ca.lorsazo.customer.extras.extensions.getResource
import ca.lorsazo.customer.extras.extensions.setText
import ca.lorsazo.customer.features.checkout.ui.AlcoholInstructionsParams
import ca.lorsazo.customer.features.help.ui.HelpParams
import ca.lorsazo.customer.features.home.ui.home.HomeTab
import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs
import ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment
import ca.lorsazo.customer.features.order.ui.TilesStub
import ca.lorsazo.customer.navigation.BackPressedAware
import ca.lorsazo.customer.navigation.navigateTo
import ca.lorsazo.customer.ui.animators.FlipViewAnimatorFactory
import ca.lorsazo.customer.ui.extensions.getColorFromAttr

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding3.appcompat.itemClicks
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.jakewharton.rxbinding3.view.clicks
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentOrderTrackerV2Binding
import com.lorretor.lorsazo_android.databinding.ViewOrderTrackerTileBinding
import com.lorretor.lorsazo_android.fragments.ordertracker.DialogCancelOrderV2
import com.lorretor.lorsazo_android.fragments.ordertracker.DialogCancelOrderV2Params
import com.lorretor.lorsazo_android.fragments.ordertracker.DialogResponsibilityV2
import com.lorretor.lorsazo_android.fragments.ordertracker.DialogResponsibilityV2Params
import com.lorretor.lorsazo_android.utilities.HelpChatIssueType
import com.lorretor.lorsazo_android.views.animations.SkipTransition

import common.feature.orderTracker.model.CameraMovement
import common.feature.orderTracker.model.CancelOrderDialog
import common.feature.orderTracker.model.CourierExtraStep
import common.feature.orderTracker.model.CourierMarker
import common.feature.orderTracker.model.CustomerMarker
import common.feature.orderTracker.model.DetailTileStub
import common.feature.orderTracker.model.MapPath
import common.feature.orderTracker.model.MarkerType
import common.feature.orderTracker.model.MovementType
import common.feature.orderTracker.model.OrderCancellationErrorDialog
import common.feature.orderTracker.model.RestaurantMarker
import common.feature.orderTracker.model.TileMode
import common.feature.orderTracker.services.OrderTrackerEffect
import common.model.Coordinates
import common.model.RichText
import common.view.ViewModel

import io.reactivex.rxkotlin.addTo

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

/**
 * Passes its layout to the base class and implements BackPressedAware, so system back presses
 * reach the view model as well as the toolbar's navigation icon.
 */
class OrderTrackerFragment :
    OrderTrackerLifecycleFragment(R.layout.fragment_order_tracker_v2),
    BackPressedAware {

    /**
     * Navigation arguments; their params are handed to the view model once in onCreate.
     */
    private val args by navArgs<OrderTrackerFragmentArgs>()
    private val binding: FragmentOrderTrackerV2Binding by FragmentDataBindingProperty()
    private val vm: OrderTrackerAndroidViewModel by viewModel()

    /**
     * Handle to the customer marker on the current map, or null when none is shown; it is removed
     * and re-added on every customer emission.
     */
    private var customerMarker: Marker? = null
    private var restaurantMarker: Marker? = null
    /**
     * Handle to the courier marker; unlike the other two it is moved and rotated in place once
     * created.
     */
    private var courierMarker: Marker? = null
    /**
     * Elements are nullable because addMarker's result is kept as is; every element is removed
     * before a new list replaces it.
     */
    private var extraStepsMarkers: List<Marker?> = emptyList()
    /**
     * Set only when a posted show or hide block runs, not when showRestaurantInfoWindow or
     * hideRestaurantInfoWindow is called.
     */
    private var isRestaurantInfoWindowVisible: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not again when only the view is recreated.
        vm.start(args.params)
    }

    /**
     * Markers belong to the map of the destroyed view, so clearing the handles makes the set
     * functions add fresh markers on the next view's map instead of moving or removing old ones.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        customerMarker = null
        restaurantMarker = null
        courierMarker = null
        extraStepsMarkers = emptyList()
    }

    override fun onResume() {
        super.onResume()
        // Emits on every resume, so the relay can fire several times for one view.
        vm.viewCreated.accept(Unit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The binding gets the view model before any setup runs, so the layout's binding
            // expressions can read it.
            this.vm = this@OrderTrackerFragment.vm
        }

        // Each setup subscribes to view model streams and adds the subscription to the base
        // class's disposables.
        setupToolbarAndNavigation()
        setupMap()
        setupTiles()
        setupOverviewAndRafButtons()
        setupDetailTiles()
        setUpOrderSharing()
        setupOverlay()
    }

    /**
     * Reads vm.effect once per view creation; it is not observed, so a later change only shows
     * after the view is recreated.
     */
    fun setupOverlay() {
        if (vm.effect == OrderTrackerEffect.SNOW) {
            Timber.d("Showing snow")
            binding.orderTrackerSnowLayout.startSnowing()
        } else {
            Timber.d("Not Showing snow")
            binding.orderTrackerSnowLayout.stopSnowing()
        }
    }

    private fun setUpOrderSharing() {
        // Each emitted share text is passed straight to shareText.
        vm.shareOrder
            .subscribe(::shareText)
            .addTo(disposables)
    }

    /**
     * Wires the toolbar menu, navigation commands, dialog results, error dialogs, menu item clicks
     * and the export chooser.
     */
    private fun setupToolbarAndNavigation() {
        // The menu must be inflated before the exportButtonVisibility subscription below looks up
        // its item.
        binding.toolbar.inflateMenu(R.menu.menu_order_tracker_v2)
        binding.toolbar.navigationClicks().subscribe(vm.backButtonClicked).addTo(disposables)
        // Each command is turned into NavDirections, or into null when nothing more should happen;
        // only non-null directions are navigated.
        vm.navigateTo
            .subscribe { command: OrderTrackerNavigation ->
                when (command) {
                    is OrderTrackerNavigation.ToOrderHistory -> {
                        // If the home destination is already on the back stack it is shown again
                        // by popping, keeping whatever tab it had; only when it is absent does
                        // this navigate to home with the OrderHistory tab.
                        if (!getNavController().popBackStack(R.id.homeFragment, false)) {
                            OrderTrackerFragmentDirections.orderTrackerToHome(
                                HomeViewArgs(HomeTab.OrderHistory, false)
                            )
                        } else {
                            null
                        }
                    }
                    is OrderTrackerNavigation.ToReferAFriend -> OrderTrackerFragmentDirections.orderTrackerToInviteFriends(
                        InviteFriendsFragment.Source.ORDER_TRACKER
                    )
                    is OrderTrackerNavigation.ToResponsibilityDialog -> OrderTrackerFragmentDirections.orderTrackerToResponsibilityDialog(
                        DialogResponsibilityV2Params(
                            command.dialog.title,
                            command.dialog.body
                        )
                    )
                    is OrderTrackerNavigation.ToCancelOrderDialog -> OrderTrackerFragmentDirections.orderTrackerToCancelOrderDialog(
                        with(command.dialog) {
                            // The cancel dialog arguments are copied field by field, in the order
                            // title, message, action text, dismiss text.
                            DialogCancelOrderV2Params(
                                title,
                                message,
                                actionText,
                                dismissText,
                            )
                        }
                    )
                    is OrderTrackerNavigation.ToAlcoholDialog -> OrderTrackerFragmentDirections.orderTrackerToAlcoholInstructions(
                        AlcoholInstructionsParams(
                            false,
                            false,
                            "",
                            "",
                        )
                    )
                    is OrderTrackerNavigation.ToSupportChat -> OrderTrackerFragmentDirections.orderTrackerToHelp(
                        HelpParams(
                            Some(command.orderNumber),
                            Some(HelpChatIssueType.SELF_REJECTION)
                        )
                    )
                    is OrderTrackerNavigation.ToOrderCancelled -> OrderTrackerFragmentDirections.orderTrackerToController(
                        getControllerParams(
                            orderNumber = command.orderNumber,
                            destination = MainActivity.Destination.ORDER_CANCELLED,
                            shouldReturnOnBackPressed = false
                        )
                    )
                    is OrderTrackerNavigation.ToOrderCompleted -> OrderTrackerFragmentDirections.orderTrackerToController(
                        getControllerParams(
                            orderNumber = command.orderNumber,
                            destination = MainActivity.Destination.ORDER_REVIEW
                        )
                    )
                    is OrderTrackerNavigation.ToReceipt -> OrderTrackerFragmentDirections.orderTrackerToController(
                        getControllerParams(
                            orderNumber = command.orderNumber,
                            destination = MainActivity.Destination.ORDER_DETAILS,
                            shouldReturnOnBackPressed = true
                        )
                    )
                }?.let { direction: NavDirections ->
                    getNavController().navigateTo(direction)
                }
            }
            .addTo(disposables)

        // The dialog result stream is filtered by request key, so only this dialog's results reach
        // responsibilityButtonClicked, each carrying its bundle.
        DialogResponsibilityV2.result.filterMap({ (requestKey: String) ->
            requestKey == DialogResponsibilityV2.REQUEST_KEY
        }, { (_: String, bundle: Bundle) ->
            bundle.some()
        }).subscribe(vm.responsibilityButtonClicked).addTo(disposables)

        // Same pattern for the cancel dialog: only results with its request key are forwarded,
        // with their bundle, to cancelConfirmedButtonClicked.
        DialogCancelOrderV2.result.filterMap(
            { (requestKey: String) -> requestKey == DialogCancelOrderV2.REQUEST_KEY },
            { (_: String, bundle: Bundle) ->
                bundle.some()
            }
        ).subscribe(vm.cancelConfirmedButtonClicked).addTo(disposables)

        // Refreshes the cancel dialog's texts through DialogCancelOrderV2.update rather than
        // navigating to the dialog again.
        vm.updateCancelOrderDialog
            .subscribe { dialog: CancelOrderDialog ->
                DialogCancelOrderV2.update(
                    DialogCancelOrderV2Params(dialog.title, dialog.message, dialog.actionText, dialog.dismissText)
                )
            }
            .addTo(disposables)
        vm.showConnectionErrorDialog
            .subscribe {
                // With no attached context the emission is dropped and no dialog is shown.
                context?.let { context: Context ->
                    MaterialAlertDialogBuilder(context)
                        .setMessage(getString(R.string.aot_connection_error_message))
                        .setPositiveButton(R.string.aot_connection_error_retry) { dialog, _ ->
                            vm.retryButtonClicked.accept(Unit)
                            // The retry relay fires before the dialog closes; the exit button
                            // follows the same order with its own relay.
                            dialog.dismiss()
                        }
                        .setNegativeButton(R.string.aot_connection_error_exit) { dialog, _ ->
                            vm.exitButtonClicked.accept(Unit)
                            dialog.dismiss()
                        }
                        .show()
                }
            }
            .addTo(disposables)
        // Cancellation failures show a plain message dialog built from the emitted title and
        // message.
        vm.showCancelOrderErrorDialog
            .subscribe { dialog: OrderCancellationErrorDialog ->
                showMessageDialog(dialog.title, dialog.message)
            }
            .addTo(disposables)
        // findItem may return null, and the safe call then ignores the visibility change.
        vm.exportButtonVisibility
            .subscribe { visible: Boolean ->
                binding.toolbar.menu.findItem(R.id.action_import_export)
                    ?.isVisible = visible
            }
            .addTo(disposables)
        // One click stream feeds three filters, and each forwards clicks on a single menu item id
        // to its own relay.
        binding.toolbar
            .itemClicks()
            .autoReplay()
            .apply {
                filterMap({ it.itemId == R.id.action_import_export }, {})
                    .subscribe(vm.exportButtonClicked)
                    .addTo(disposables)

                filterMap({ it.itemId == R.id.button_receipts }, {})
                    .subscribe(vm.receiptButtonClicked)
                    .addTo(disposables)

                // The feedback item drives helpButtonClicked.
                filterMap({ it.itemId == R.id.button_feedback }, {})
                    .subscribe(vm.helpButtonClicked)
                    .addTo(disposables)
            }
        // Each emitted export text is sent as an ACTION_SEND intent through a chooser.
        vm.showExportDialog
            .subscribe { text ->
                val sessionRecordingIntent: Intent = Intent(Intent.ACTION_SEND)

                // Marks the shared text as JSON, so the chooser offers apps that accept that type.
                sessionRecordingIntent.type = "application/json"
                sessionRecordingIntent.putExtra(Intent.EXTRA_TEXT, text)
                startActivity(Intent.createChooser(sessionRecordingIntent, "Session Recording"))
            }
            .addTo(disposables)
    }

    /**
     * orderNumber must be a decimal integer string: "1234" becomes 1234, while a non-numeric value
     * makes toInt throw NumberFormatException. shouldReturnOnBackPressed defaults to false.
     */
    private fun getControllerParams(
        orderNumber: String,
        destination: MainActivity.Destination,
        shouldReturnOnBackPressed: Boolean = false
    ): OrderTrackerControllerParams = OrderTrackerControllerParams(
        orderNumber.toInt(),
        destination,
        shouldReturnOnBackPressed,
        None,
        true
    )

    /**
     * The cast requires the layout's map child fragment; if it is missing, this line throws.
     */
    private fun setupMap() {
        val map = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // Everything in this block runs once the map is ready, so no map stream is subscribed
        // before that, and mapIsReady is emitted last, after all of them exist.
        map.getMapAsync { googleMap: GoogleMap ->
            context?.let { context: Context ->
                googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                        context,
                        R.raw.default_map_style
                    )
                )
            }
            // Turns off indoor maps, 3D buildings and the compass on the styled map.
            googleMap.isIndoorEnabled = false
            googleMap.isBuildingsEnabled = false
            googleMap.uiSettings.isCompassEnabled = false
            googleMap.setMaxZoomPreference(MAX_ZOOM_LEVEL)
            // Info windows are drawn by OrderTrackerInfoWindowAdapter; clicking one is handled
            // like clicking its marker.
            googleMap.setInfoWindowAdapter(OrderTrackerInfoWindowAdapter(requireContext()))

            // Click listeners
            googleMap.setOnInfoWindowClickListener { marker: Marker ->
                onMarkerClickListener(marker)
            }
            // A tap on the map closes an open info window, so this reopens the restaurant window
            // when the flag says it was showing.
            googleMap.setOnMapClickListener { onMapClickListener() }
            // Returning true consumes the click, so the map does not center on the marker or open
            // its info window by default; all handling is left to onMarkerClickListener.
            googleMap.setOnMarkerClickListener { marker: Marker ->
                onMarkerClickListener(marker)
                return@setOnMarkerClickListener true
            }

            // Move camera
            vm.moveCamera
                .subscribe { movement: CameraMovement ->
                    googleMap.moveCamera(movement)
                }
                .addTo(disposables)

            // Map dragged observable
            googleMap.dragged
                .map { target: LatLng -> Coordinates(target.latitude, target.longitude) }
                .subscribe(vm.mapDragged)
                .addTo(disposables)

            // Customer marker
            vm.customerMarker
                .subscribe { marker: CustomerMarker? ->
                    googleMap.setCustomerMarker(marker)
                }
                .addTo(disposables)

            // Restaurant marker
            vm.restaurantMarker
                .subscribe { marker: RestaurantMarker? ->
                    googleMap.setRestaurantMarker(marker)
                }
                .addTo(disposables)

            // Courier marker
            vm.courierMarker
                .subscribe { marker: CourierMarker? ->
                    googleMap.setCourierMarker(marker)
                }
                .addTo(disposables)

            // Paths
            vm.courierPath
                .subscribe { paths: List<MapPath> ->
                    googleMap.setCourierPaths(paths)
                }
                .addTo(disposables)

            // Extra steps markers
            vm.courierExtraSteps
                .subscribe { markers: List<CourierExtraStep> ->
                    googleMap.setCourierExtraSteps(markers)
                }
                .addTo(disposables)

            // Padding when the cards change
            vm.updateMapPadding
                .subscribe {
                    // Keep the map content clear of the card shown at the bottom
                    val bottomCard = if (binding.tilesPager.isVisible) binding.tilesPager else binding.detailTile.root
                    // Bottom padding equals the height of whichever card is visible: the pager if
                    // visible, otherwise the detail tile. A 300 px pager gives padding (0, 0, 0,
                    // 300).
                    googleMap.setPadding(0, 0, 0, bottomCard.height)
                }
                .addTo(disposables)

            // Output the map readiness
            vm.mapIsReady.accept(Unit)
        }
    }

    /**
     * Overload of the map's moveCamera: it turns the movement into a CameraUpdate and then calls
     * the member moveCamera or animateCamera. For bounds, end is the south-west corner and start
     * the north-east corner; LatLngBounds rejects a south-west latitude above the north-east one,
     * and the 32 dp padding keeps both corners inside the view.
     */
    private fun GoogleMap.moveCamera(cameraMovement: CameraMovement) {
        val cameraUpdate = when (cameraMovement) {
            is CameraMovement.MoveToCoordinates -> CameraUpdateFactory.newLatLng(
                cameraMovement.coordinates.toLatLng()
            )
            is CameraMovement.MoveToCoordinatesWithZoom -> CameraUpdateFactory.newLatLngZoom(
                cameraMovement.coordinates.toLatLng(),
                cameraMovement.zoom
            )
            is CameraMovement.MoveToBoundaries -> CameraUpdateFactory.newLatLngBounds(
                LatLngBounds(
                    cameraMovement.end.toLatLng(),
                    cameraMovement.start.toLatLng()
                ),
                32.dp
            )
        }
        // An animated movement's duration is narrowed to Int milliseconds with no completion
        // callback; an instant one jumps at once.
        when (val type = cameraMovement.type) {
            is MovementType.Animated -> animateCamera(
                cameraUpdate,
                type.durationInMilli.toInt(),
                null
            )
            is MovementType.Instant -> moveCamera(cameraUpdate)
        }
    }

    /**
     * Resolves one color per path, falling back to red when detached, then either updates existing
     * polylines or rebuilds them all.
     */
    private fun GoogleMap.setCourierPaths(paths: List<MapPath>) {
        val colors: List<Int> = paths.map { mapPath ->
            context?.let { context: Context -> mapPath.colorId.getResource(context) } ?: Color.RED
        }

        when {
            // Holds only when courierPaths is non-empty and sizeAndColorMatch(colors) is true; in
            // that case the existing polylines get new points.
            vm.courierPaths.isEmpty().not() && (vm.courierPaths.isEmpty() || vm.sizeAndColorMatch(colors)) -> {
                vm.setPointsToCourierPaths(paths)
            }
            else -> {
                // Otherwise, for example with two stored polylines and three new paths that don't
                // match, both old polylines are removed and three new ones are added with their
                // colors.
                vm.courierPaths.forEach { polyline -> polyline.remove() }
                // indexOf finds each path's position by equality, so equal entries all get the
                // first one's index.
                vm.courierPaths = paths.map { path: MapPath ->
                    OrderTrackerAndroidViewModelImpl.addToMap(path, this, paths.indexOf(path), colors)
                }
                    .toMutableList()
            }
        }
    }

    /**
     * Replaces all extra-stop markers on every emission; an empty list just clears them.
     */
    private fun GoogleMap.setCourierExtraSteps(extraSteps: List<CourierExtraStep>) {
        extraStepsMarkers.forEach { marker: Marker? ->
            marker?.remove()
        }
        extraStepsMarkers = extraSteps.map { step: CourierExtraStep ->
            addMarker(
                MarkerOptions()
                    .position(step.coordinates.toLatLng())
                    .icon(
                        BitmapDescriptorFactory.fromResource(
                            when (step.enabled) {
                                // Enabled stops use the normal icon and disabled stops the dimmed
                                // one. These markers share the courier's z-index and get no tag.
                                true -> R.drawable.ic_ot_otherstop
                                else -> R.drawable.ic_ot_otherstop_disabled
                            }
                        )
                    )
                    .anchor(ANCHOR_CENTER, ANCHOR_CENTER)
                    .zIndex(COURIER_MARKER_Z_INDEX)
            )
        }
    }

    /**
     * Creates the courier marker on first emission, then only moves and rotates it; a null
     * emission removes it and clears the handle.
     */
    private fun GoogleMap.setCourierMarker(courierMarker: CourierMarker?) {
        if (courierMarker != null) {
            if (this@OrderTrackerFragment.courierMarker == null) {
                // If addMarker yields null, the handle stays null and the next emission tries to
                // create the marker again.
                this@OrderTrackerFragment.courierMarker = addMarker(
                    MarkerOptions()
                        .flat(true)
                        .position(courierMarker.coordinates.toLatLng())
                        .rotation(courierMarker.angle.toFloat())
                        .icon(BitmapDescriptorFactory.fromResource(vm.courierIcon))
                        .anchor(ANCHOR_CENTER, ANCHOR_CENTER)
                        .zIndex(COURIER_MARKER_Z_INDEX)
                )
                    ?.apply { tag = MarkerType.COURIER }
            } else {
                // Position and rotation are updated in place, so the courier marker keeps its
                // identity and tag.
                this@OrderTrackerFragment.courierMarker?.position =
                    LatLng(courierMarker.coordinates.latitude, courierMarker.coordinates.longitude)
                this@OrderTrackerFragment.courierMarker?.rotation = courierMarker.angle.toFloat()
            }
        } else {
            // Clearing the handle after removal makes a later non-null emission create a new
            // marker.
            this@OrderTrackerFragment.courierMarker?.remove()
            this@OrderTrackerFragment.courierMarker = null
        }
    }

    /**
     * Always removes the previous restaurant marker, then adds a new one tagged RESTAURANT when
     * the emission is not null.
     */
    private fun GoogleMap.setRestaurantMarker(restaurantMarker: RestaurantMarker?) {
        this@OrderTrackerFragment.restaurantMarker?.remove()
        if (restaurantMarker != null) {
            this@OrderTrackerFragment.restaurantMarker = addMarker(
                MarkerOptions()
                    .position(restaurantMarker.coordinates.toLatLng())
                    .icon(createMapMarker(requireContext(), restaurantMarker, vm.theme))
                    .anchor(ANCHOR_CENTER, ANCHOR_CENTER)
                    .zIndex(RESTAURANT_MARKER_Z_INDEX)
            )
                ?.apply { tag = MarkerType.RESTAURANT }
            // The info window is opened through a post on the root view, after this marker has
            // been added.
            if (restaurantMarker.isInfoWindowVisible) {
                showRestaurantInfoWindow()
            }
        }
    }

    /**
     * Same replace pattern for the customer, tagged CUSTOMER so clicks on it are recognised.
     */
    private fun GoogleMap.setCustomerMarker(customerMarker: CustomerMarker?) {
        this@OrderTrackerFragment.customerMarker?.remove()
        if (customerMarker != null) {
            this@OrderTrackerFragment.customerMarker =
                addMarker(
                    MarkerOptions()
                        .position(customerMarker.coordinates.toLatLng())
                        .icon(createMapMarker(requireContext(), customerMarker, vm.theme))
                        .anchor(ANCHOR_CENTER, ANCHOR_CENTER)
                        .zIndex(CUSTOMER_MARKER_Z_INDEX)
                )?.apply { tag = MarkerType.CUSTOMER }
        }
    }

    /**
     * Sets up the tile pager with a tiles adapter, a custom page transformer and three offscreen
     * pages.
     */
    private fun setupTiles() {
        // View pager
        with(binding.tilesPager) {
            // The adapter gets the view model so each tile can send chevron and cancel clicks.
            adapter = OrderTrackerTilesAdapter(vm)
            offscreenPageLimit = OFFSCREEN_PAGE_LIMIT
            setPageTransformer { page: View, position: Float ->
                page.translationX = position
            }
        }

        // Observables
        vm.tiles
            .subscribe { tiles: List<TilesStub> ->
                (binding.tilesPager.adapter as OrderTrackerTilesAdapter).submitList(tiles)
            }
            .addTo(disposables)
        // Each emitted index becomes the pager's current page.
        vm.selectedPage
            .subscribe { page: Int -> binding.tilesPager.currentItem = page }
            .addTo(disposables)
    }

    private fun setupOverviewAndRafButtons() {
        // Observables
        vm.overviewAndRafVisibility.subscribe { (overview: Boolean, raf: Boolean) ->
            val transition = Fade()
            // Starting a delayed fade before the visibility changes animates them.
            TransitionManager.beginDelayedTransition(binding.root as ViewGroup, transition)

            // isInvisible keeps the views' layout space, so constraints tied to them stay valid
            // while hidden.
            binding.overviewButton.isInvisible = !overview
            binding.frtotRafTile.isInvisible = !raf
        }.addTo(disposables)
        // The overview button is centered vertically on the RAF tile by tying both its top and
        // bottom to it. Its end goes to the pager's end when RAF is expanded and to the
        // container's end otherwise, with 16 dp margin in both cases.
        vm.isRafExpanded
            .subscribe { rafExpanded: Boolean ->
                binding.container.applyTransformation {
                    connect(
                        R.id.overview_button,
                        ConstraintSet.TOP,
                        R.id.frtot_raf_tile,
                        ConstraintSet.TOP
                    )
                    connect(
                        R.id.overview_button,
                        ConstraintSet.BOTTOM,
                        R.id.frtot_raf_tile,
                        ConstraintSet.BOTTOM
                    )
                    when (rafExpanded) {
                        true -> connect(
                            R.id.overview_button,
                            ConstraintSet.END,
                            R.id.tiles_pager,
                            ConstraintSet.END,
                            16.dp
                        )
                        else -> connect(
                            R.id.overview_button,
                            ConstraintSet.END,
                            R.id.container,
                            ConstraintSet.END,
                            16.dp
                        )
                    }
                }
            }
            .addTo(disposables)
        // Applied without animation. When visible, the message sits 48 dp below the container top
        // and the overview button 12 dp under the message; otherwise the button takes the 48 dp
        // top slot itself.
        vm.nonDelcoMessageVisibility
            .subscribe { isVisible: Boolean ->
                binding.container.applyTransformation(
                    animated = false,
                    transformations = {
                        when (isVisible) {
                            true -> {
                                connect(
                                    R.id.message,
                                    ConstraintSet.TOP,
                                    R.id.container,
                                    ConstraintSet.TOP,
                                    48.dp
                                )
                                connect(
                                    R.id.overview_button,
                                    ConstraintSet.TOP,
                                    R.id.message,
                                    ConstraintSet.BOTTOM,
                                    12.dp
                                )
                            }
                            else -> {
                                // When hidden, only the button is re-constrained; the message's
                                // own constraints are left as they were.
                                connect(
                                    R.id.overview_button,
                                    ConstraintSet.TOP,
                                    R.id.container,
                                    ConstraintSet.TOP,
                                    48.dp
                                )
                            }
                        }
                    }
                )
            }
            .addTo(disposables)
    }

    /**
     * Copies the layout's current constraints, lets the caller change the copy, then applies it
     * back; when animated is true, the transition starts first so the new constraints animate.
     */
    private fun ConstraintLayout.applyTransformation(
        animated: Boolean = true,
        transformations: ConstraintSet.() -> Unit
    ) {
        if (animated) {
            // Start the animation
            TransitionManager.beginDelayedTransition(
                this,
                SkipTransition().apply {
                    interpolator = FastOutSlowInInterpolator()
                }
            )
        }

        // Apply the transformations to the layout
        ConstraintSet().let { set: ConstraintSet ->
            set.clone(this)
            // Constraints not touched by the lambda keep the values cloned from the layout.
            transformations(set)
            set.applyTo(this)
        }
    }

    /**
     * Binds the detail tile's content and progress, flips between pager and detail tile on mode
     * changes, and wires directions and cancel.
     */
    private fun setupDetailTiles() {
        // Observables
        vm.detailTileItem
            .subscribe { tile: DetailTileStub ->
                binding.detailTile.item = tile
                // A null progress leaves the bar at its previous value.
                binding.detailTile.progressBar.isIndeterminate = tile.isProgressIntermediate
                tile.progress?.toInt()?.let { progress: Int ->
                    binding.detailTile.progressBar.progress = progress
                }

                // The body click handler is set again for every emitted tile.
                binding.detailTile.body.clicks { vm.detailTileBodyClicked.accept(Unit) }
            }.addTo(disposables)
        vm.cardFlipState.map { state: TileMode ->
            when (state) {
                // VIEW_PAGER flips from the detail tile back to the pager with a downward motion;
                // DETAIL flips from the pager to the detail tile upward.
                TileMode.VIEW_PAGER -> Tuple3(binding.detailTile.root, binding.tilesPager, false)
                TileMode.DETAIL -> Tuple3(binding.tilesPager, binding.detailTile.root, true)
            }
        }.subscribe { (originView: View, nextView: View, isUpMovement: Boolean) ->
            flipView(originView, nextView, isUpMovement)
        }.addTo(disposables)

        // Open directions
        vm.openDirections.subscribe(::openDirections).addTo(disposables)
        binding.detailTile.cancelOrderButton.clicks().subscribe(vm.cancelOrderButtonClicked)
            .addTo(disposables)
    }

    /**
     * Shows the target view before the flip so both are visible while it animates, and hides the
     * origin only when the animation ends. Duration defaults to 300 ms.
     */
    private fun flipView(
        fromView: View,
        toView: View,
        upMotion: Boolean,
        duration: Long = 300
    ) {
        toView.isVisible = true
        FlipViewAnimatorFactory().flipViewAnimator(
            fromView,
            toView,
            upMotion,
            duration
        ).apply {
            doOnEnd {
                fromView.isVisible = false
            }
        }.start()
    }

    /**
     * Tries to open the address in Google Maps; if that throws, it shows a dialog whose positive
     * button opens the store listing.
     */
    private fun openDirections(address: String) {
        context?.let { context: Context ->
            runCatching {
                context.openInGoogleMaps(address)
            }.recover {
                // Views the store listing for the Google Maps app through a market URI.
                val directionsIntent = Intent(Intent.ACTION_VIEW, Uri.parse(URL_MAPS))
                MaterialAlertDialogBuilder(context).apply {
                    setTitle(R.string.alert_directions_title)
                    setMessage(R.string.alert_google_maps_msg)
                    setPositiveButton(R.string.alert_download_maps_btn) { _, _ ->
                        context.startActivity(directionsIntent)
                    }
                    setNegativeButton(R.string.alert_cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                    show()
                }
            }
        }
    }

    /**
     * Pager adapter that replaces its whole list on each submit and redraws every item.
     */
    class OrderTrackerTilesAdapter(
        val vm: OrderTrackerAndroidViewModel
    ) : RecyclerView.Adapter<OrderTrackerTilesAdapter.ViewHolder>() {

        private var tiles: List<TilesStub> = emptyList()

        fun submitList(tiles: List<TilesStub>) {
            this.tiles = tiles
            // Refreshes all items, since no per-item diff is computed.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ) = ViewHolder(
            ViewOrderTrackerTileBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            vm
        )

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Binds with the adapter position, which the chevron clicks later report.
            holder.bind(getItem(position), position)
        }

        // Positions wrap around the list of tiles
        private fun getItem(position: Int): TilesStub = tiles[position % tiles.size]

        /**
         * An empty list gives zero items, so getItem is never asked to take a position modulo
         * zero.
         */
        override fun getItemCount(): Int = tiles.size

        class ViewHolder(
            val binding: ViewOrderTrackerTileBinding,
            val vm: OrderTrackerAndroidViewModel
        ) : RecyclerView.ViewHolder(binding.root) {

            /**
             * Rebuilds the page dots, sets message and time text, and attaches clicks that report
             * this position.
             */
            fun bind(item: TilesStub, position: Int) {
                binding.item = item

                // Page indicator
                val params = LinearLayout.LayoutParams(4.dp, 4.dp).apply {
                    // One LayoutParams object of 4 by 4 dp with a 4 dp end margin is reused for
                    // every dot in this bind.
                    setMargins(0, 0, 4.dp, 0)
                }
                // Clearing first stops dots from piling up when a holder is rebound.
                binding.pageIndicator.removeAllViews()
                repeat(item.totalItems) { index: Int ->
                    // Create a page indicator dot
                    val indicator = View(binding.root.context).apply {
                        layoutParams = params
                    }
                    // newDrawable gives each dot its own drawable, so tinting one dot does not
                    // recolor others loaded from the same resource.
                    val background: Drawable? = ContextCompat.getDrawable(
                        indicator.context,
                        R.drawable.circle
                    )?.constantState?.newDrawable()
                    // With totalItems 3 and currentIndex 1, dot 1 gets the link color and dots 0
                    // and 2 the disabled color.
                    if (index == item.currentIndex) {
                        background?.setColorFilter(
                            indicator.context.getColorFromAttr(ca.lorsazo.customer.analytics.R.attr.content_link),
                            PorterDuff.Mode.SRC_ATOP
                        )
                    } else {
                        background?.setColorFilter(
                            indicator.context.getColorFromAttr(ca.lorsazo.customer.analytics.R.attr.content_disabled),
                            PorterDuff.Mode.SRC_ATOP
                        )
                    }
                    indicator.background = background

                    binding.pageIndicator.addView(indicator)
                }
                // The message is always set; when timeText is empty, the time view is not touched
                // in this bind.
                binding.message.setText(item.messageText)
                item.timeText.fold({}) { timeText: List<RichText> ->
                    binding.time.setText(timeText)
                }

                // Chevron and cancel clicks
                binding.chevronLeft.clicks { vm.leftChevronButtonClicked.accept(position) }
                // Chevrons report the position captured at bind time.
                binding.chevronRight.clicks { vm.rightChevronButtonClicked.accept(position) }
                // Tile cancel clicks feed the same relay as the detail tile's cancel button.
                binding.cancelOrder.clicks { vm.cancelOrderButtonClicked.accept(Unit) }

                // Applies the binding's pending values now rather than waiting for the next frame.
                binding.executePendingBindings()
            }
        }
    }

    /**
     * Posting defers the call to the root view's message queue, so it runs after the current work
     * such as adding the marker. The anchor puts the window at half the icon's width and a fifth
     * of its height.
     */
    private fun showRestaurantInfoWindow() {
        binding.root.post {
            restaurantMarker?.setInfoWindowAnchor(ANCHOR_CENTER, INFO_WINDOW_RESTAURANT_ANCHOR_CENTER_Y)
            restaurantMarker?.showInfoWindow()
            isRestaurantInfoWindowVisible = true
        }
    }

    /**
     * Hides through a post as well, so the flag changes only when the block runs.
     */
    private fun hideRestaurantInfoWindow() {
        binding.root.post {
            restaurantMarker?.hideInfoWindow()
            isRestaurantInfoWindowVisible = false
        }
    }

    /**
     * Gives the base class the view model's shared part.
     */
    override fun getCommonVm(): ViewModel = vm.commonVM

    companion object {

        /**
         * Keeps three pages on each side of the current tile alive.
         */
        private const val OFFSCREEN_PAGE_LIMIT = 3
        private const val URL_MAPS = "market://details?id=com.google.android.apps.maps"
        /**
         * Z-order from bottom to top: restaurant 7, courier and extra stops 8, customer 9.
         */
        const val RESTAURANT_MARKER_Z_INDEX: Float = 7F
        const val COURIER_MARKER_Z_INDEX: Float = 8F
        const val CUSTOMER_MARKER_Z_INDEX: Float = 9F
        /**
         * An anchor of 0.5 on both axes centers a marker icon on its coordinate.
         */
        const val ANCHOR_CENTER: Float = 0.5F
        const val INFO_WINDOW_RESTAURANT_ANCHOR_CENTER_Y: Float = 0.2f

        // Max zoom level allowed to the map
        const val MAX_ZOOM_LEVEL = 18F

        // Text margins in pixels
        val textMarginRegular: Int by lazy { 8.dp }
        /**
         * Converted to pixels on first access, not when the class loads.
         */
        val textMarginBig: Int by lazy { 16.dp }
    }

    override fun onBackPressed(): Boolean {
        vm.backButtonClicked.accept(Unit)
        // Always returns false, after sending the same signal the toolbar's navigation icon does.
        return false
    }

    private fun onMapClickListener() {
        // Does nothing unless the flag is set.
        if (isRestaurantInfoWindowVisible) {
            showRestaurantInfoWindow()
        }
    }

    private fun onMarkerClickListener(clickedMarker: Marker) {
        // Markers without a MarkerType tag, such as the extra-stop markers, are ignored.
        val type: MarkerType = clickedMarker.tag as? MarkerType ?: return

        when {
            // While the flag is set, tapping another marker reopens the restaurant window and
            // tapping the restaurant hides it; with the flag unset, nothing changes here.
            isRestaurantInfoWindowVisible && type != MarkerType.RESTAURANT -> showRestaurantInfoWindow()
            isRestaurantInfoWindowVisible && type == MarkerType.RESTAURANT -> hideRestaurantInfoWindow()
        }

        when (type) {
            // Each tagged marker type goes to its own relay, whether the marker or its info window
            // was tapped.
            MarkerType.COURIER -> vm.courierMarkerClicked.accept(Unit)
            MarkerType.CUSTOMER -> vm.customerMarkerClicked.accept(Unit)
            MarkerType.RESTAURANT -> vm.restaurantMarkerClicked.accept(Unit)
        }
    }
}
