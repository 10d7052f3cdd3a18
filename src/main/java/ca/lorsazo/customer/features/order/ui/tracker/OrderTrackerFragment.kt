/*
 * Shows a live order-tracking screen by binding a view model's reactive outputs to a Google map, a
 * pager of status tiles, a flippable detail tile, a refer-a-friend tile, a toolbar menu and a
 * courier chat widget, and by feeding taps, drags and dialog results back into the view model's
 * relays. onCreate starts the view model once with the navigation arguments. onViewCreated then
 * runs a chain of setup methods whose Rx subscriptions all go into one CompositeDisposable, which
 * onDestroyView clears. LiveData observers are tied to the view lifecycle instead. Map
 * subscriptions are made only inside the async map callback, which then signals mapIsReady.
 * Navigation events are turned into calls on an injected delegate.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.animation.doOnEnd
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.transition.Fade
import androidx.transition.TransitionManager
import arrow.core.None
import arrow.core.Some
import arrow.core.Tuple3
import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.core_android.extensions.clicks
import ca.lorsazo.customer.core_android.extensions.hide
import ca.lorsazo.customer.core_android.extensions.show
import ca.lorsazo.customer.core_android.extensions.showMessageDialog
import ca.lorsazo.customer.core_android.maps.openDirections
import ca.lorsazo.customer.courier.chat.api.domain.model.CourierChatChannelStatusTypes
import ca.lorsazo.customer.courier.chat.api.navigation.ICourierChatNavigator
import ca.lorsazo.customer.features.order.ui.tracker.adapters.OrderTrackerInfoWindowAdapter
import ca.lorsazo.customer.features.order.ui.tracker.adapters.OrderTrackerTilesAdapter
import ca.lorsazo.customer.features.order.ui.tracker.map.IMarkerClickListener
import ca.lorsazo.customer.features.order.ui.tracker.map.IOrderTrackerMap
import ca.lorsazo.customer.features.order.ui.tracker.map.OrderTrackerMap
import ca.lorsazo.customer.features.order.ui.tracker.navigation.IOrderTrackerNavigationDelegate
import ca.lorsazo.customer.features.order.ui.tracker.navigation.OrderTrackerNavigation
import ca.lorsazo.customer.location.maps.dragged
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.navigation.BackPressedAware
import ca.lorsazo.customer.order.tracker.api.factory.IMultiPoolingBannerFactory
import ca.lorsazo.customer.order.tracker.concrete.delegates.IOrderTrackerAnalyticsDelegate
import ca.lorsazo.customer.reactive.autoReplay
import ca.lorsazo.customer.reactive.filterMap
import ca.lorsazo.customer.uikit.animators.FlipViewAnimatorFactory
import ca.lorsazo.customer.webview.ui.WebViewBottomSheet
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.jakewharton.rxbinding3.appcompat.itemClicks
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.jakewharton.rxbinding3.view.clicks
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentOrderTrackerBinding
import com.lorretor.lorsazo_android.fragments.ordertracker.DialogCancelOrderV2
import com.lorretor.lorsazo_android.fragments.ordertracker.DialogCancelOrderV2Event
import com.lorretor.lorsazo_android.fragments.ordertracker.DialogResponsibilityV2
import com.lorretor.lorsazo_android.views.animations.SkipTransition
import common.feature.orderTracker.model.TileMode
import ca.lorsazo.customer.features.order.ui.tracker.OrderTrackerAndroidViewModelImpl.Companion.addToMap
import ca.lorsazo.customer.uikit.extensions.dp
import arrow.core.getOrElse
import common.feature.orderTracker.services.OrderTrackerEffect
import common.model.Coordinates
import common.view.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Implements BackPressedAware by forwarding the press to the view model and returning false.
 */
class OrderTrackerFragment : OrderTrackerLifecycleFragment(), BackPressedAware {
    private val args: OrderTrackerFragmentArgs by navArgs()
    private val vm: OrderTrackerAndroidViewModel by viewModel()
    private val binding by viewBindingFragment<FragmentOrderTrackerBinding> { FragmentOrderTrackerBinding.inflate(layoutInflater) }
    /**
     * Created along with the fragment, so it outlives each view. onDestroyView clears it rather
     * than replacing it, and every use goes through a safe call.
     */
    private var orderTrackerMap: IOrderTrackerMap? = OrderTrackerMap()
    private val orderTrackerAnalyticsDelegate: IOrderTrackerAnalyticsDelegate by inject()
    /**
     * Koin resolves this lazily, so the hosting activity is passed in the first time a navigation
     * event reaches the delegate.
     */
    private val navigationDelegate: IOrderTrackerNavigationDelegate by inject { parametersOf(activity) }
    /**
     * Cleared rather than disposed in onDestroyView, so the same container accepts new
     * subscriptions when the view is created again.
     */
    val disposables = CompositeDisposable()
    private val courierChatNavigator: ICourierChatNavigator by inject()
    /**
     * Kept so that later navigation events can dismiss the consent sheet; it is dropped with the
     * view.
     */
    private var webViewBottomSheet: WebViewBottomSheet? = null

    /**
     * Supplies the base class with the view model's shared common view model.
     */
    override val commonVm: ViewModel
        get() = vm.commonVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate rather than onViewCreated, so the view model starts once per fragment
        // instance and not again when only the view is rebuilt.
        vm.start(args.params)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each setup call subscribes the current binding to view-model streams.
        // setupToolbarAndNavigation also registers the navigation handler, so navigation events
        // are handled from this point on.
        setupToolbarAndNavigation()
        setupMap()
        setupTiles()
        setupOverviewAndRafButtons()
        setupDetailTiles()
        setUpOrderSharing()
        setupOverlay()
        setUpCourierChat()
        listenForCourierChatState()
        setupMPPDialog()
        setupUI()
    }

    override fun onBackPressed(): Boolean {
        // The press is only reported here; whatever the view model does with it arrives later
        // through its own output streams.
        vm.backButtonClicked.accept(Unit)

        return false
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including a return from another screen, and not only when the
        // fragment is first created.
        orderTrackerAnalyticsDelegate.onOrderTrackerScreenCreated()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated with the fragment's own layoutInflater, so the container and
        // inflater arguments are not used.
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Subscriptions are cleared before the view goes away because their callbacks write into
        // this binding. The map is cleared and snowfall stopped so nothing keeps drawing into the
        // old view.
        webViewBottomSheet = null
        disposables.clear()
        orderTrackerMap?.clear()
        binding.orderTrackerSnowLayout.stopSnowfall()
    }

    private fun setupUI() {
        disposables += vm.hazardMessageText.subscribe {
            binding.hazardLayout.vHazardMessage.text = it
        }

        disposables += vm.hazardMessageVisibility
            .map { mapBooleanToVisibility(it) }
            .subscribe { binding.hazardLayout.vHazardMessage.visibility = it }

        disposables += vm.isLoadingVisible
            .map { mapBooleanToVisibility(it) }
            .subscribe { binding.loadingIndicator.visibility = it }

        disposables += vm.nonDelcoMessageVisibility
            .subscribe { nonDelcoMessage ->
                binding.nonDelcoWarning.visibility = mapBooleanToVisibility(nonDelcoMessage.first)
                // The pair carries visibility first and the restaurant name second. A null or
                // blank name gets the generic warning; any other name is formatted into the
                // checkout string, for example "Pizza Place".
                binding.textviewNonDelcoWarning.text = nonDelcoMessage.second.let { restaurantName ->
                    if (restaurantName.isNullOrBlank()) {
                        getString(R.string.vcop_non_delco_warning)
                    } else {
                        getString(R.string.checkout_non_delco_warning)
                            .format(restaurantName)
                    }
                }
            }

        disposables += vm.rafShortDescription.subscribe { binding.frtotShortDescription.text = it }
        disposables += vm.rafLongDescription.subscribe { binding.frtotLongDescription.text = it }

        // A tap on the dimming view and a tap on the raf tile send the same signal, so tapping
        // outside the expanded tile acts like tapping the tile.
        binding.frtotDimmingView.setOnClickListener { vm.rafButtonClicked.accept(Unit) }
        binding.shareButton.setOnClickListener { vm.shareButtonClicked.accept(Unit) }
        binding.frtotRafTile.setOnClickListener { vm.rafButtonClicked.accept(Unit) }
        binding.frtotInviteFriend.setOnClickListener { vm.referAFriendClicked.accept(Unit) }
        binding.overviewButton.setOnClickListener { vm.overviewButtonClicked.accept(Unit) }
    }

    private fun setupMPPDialog() {
        // The factory is resolved from Koin inside the composition. Invoking it yields a function,
        // which is called with the dismiss callback carrying this order's id.
        binding.composeView.setContent {
            val factory: IMultiPoolingBannerFactory = get()
            factory()({ vm.onMPPDialogDismissed(args.params.orderId) })
        }
        // The analytics event fires on every true emission, so repeated true values are counted
        // again.
        disposables += vm.mppDialogVisibility
            .subscribe { visible ->
                binding.composeView.visibility = if (visible) {
                    orderTrackerAnalyticsDelegate.onMPPDialogDisplayed(args.params.orderId)
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
    }

    /**
     * The effect is read once per view creation. Any exception from it or from the snow layout is
     * logged and swallowed, so the screen still loads without the overlay.
     */
    private fun setupOverlay() {
        try {
            when (vm.effect) {
                OrderTrackerEffect.SNOW -> {
                    Timber.d("Showing snow")

                    // Start the snowfall after a short delay
                    viewLifecycleOwner.lifecycleScope.launch {
                        // Launched in the view lifecycle scope, so if the view is destroyed within
                        // the 5 seconds the coroutine is cancelled and snowfall never starts on
                        // the dead binding.
                        delay(5_000)
                        binding.orderTrackerSnowLayout.startSnowfall()
                    }
                }
                else -> {
                    Timber.d("Not Showing snow")
                    binding.orderTrackerSnowLayout.stopSnowfall()
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun setupOverviewAndRafButtons() {
        disposables += vm.overviewAndRafVisibility.subscribe { (overviewButton, rafButton) ->
            TransitionManager.beginDelayedTransition(binding.root as ViewGroup, Fade())
            binding.overviewButton.visibility = if (overviewButton) View.VISIBLE else View.INVISIBLE
            binding.frtotRafTile.visibility = if (rafButton) View.VISIBLE else View.INVISIBLE
        }
        // Toggles the refer-a-friend tile between its inline and expanded layouts by editing a
        // clone of the container's constraints, animated through applyTransformation.
        disposables += vm.isRafExpanded.subscribe { expanded ->
            binding.container.applyTransformation {
                setVisibility(R.id.overviewButton, if (expanded) ConstraintSet.GONE else ConstraintSet.VISIBLE)
                setVisibility(R.id.shareButton, if (expanded) ConstraintSet.GONE else ConstraintSet.VISIBLE)
                setVisibility(R.id.pagerLayout, if (expanded) ConstraintSet.GONE else ConstraintSet.VISIBLE)

                // Expanded: the other tile shrinks to zero max size and loses its anchors, the raf
                // tile is pinned to the bottom of the warning, and the dimming view grows to start
                // under the toolbar.
                if (expanded) {
                    clear(R.id.frtotTile, ConstraintSet.TOP)
                    clear(R.id.frtotTile, ConstraintSet.START)
                    constrainMaxHeight(R.id.frtotTile, 0)
                    constrainMaxWidth(R.id.frtotTile, 0)

                    clear(R.id.frtotRafTile, ConstraintSet.START)

                    clear(R.id.frtotHeightSpace, ConstraintSet.TOP)

                    connect(R.id.dimmingView, ConstraintSet.TOP, R.id.toolbar, ConstraintSet.BOTTOM)
                    connect(R.id.frtotRafTile, ConstraintSet.BOTTOM, R.id.nonDelcoWarning, ConstraintSet.BOTTOM)
                } else {
                    connect(R.id.frtotTile, ConstraintSet.TOP, R.id.toolbar, ConstraintSet.BOTTOM, textMarginBig)
                    connect(R.id.frtotTile, ConstraintSet.START, R.id.shareButton, ConstraintSet.END)
                    constrainMaxHeight(R.id.frtotTile, ConstraintSet.WRAP_CONTENT)
                    constrainMaxWidth(R.id.frtotTile, ConstraintSet.WRAP_CONTENT)

                    connect(R.id.frtotRafTile, ConstraintSet.START, R.id.overviewButton, ConstraintSet.END)

                    connect(R.id.frtotHeightSpace, ConstraintSet.TOP, R.id.frtotTile, ConstraintSet.BOTTOM)

                    connect(R.id.dimmingView, ConstraintSet.TOP, R.id.map, ConstraintSet.TOP)
                    clear(R.id.frtotRafTile, ConstraintSet.BOTTOM)
                }
            }
        }
        // Applied without animation. ConstraintSet margins are pixels; textMarginBig is 24
        // converted through dp, and 60 is converted the same way.
        disposables += vm.nonDelcoMessageVisibility.subscribe { visibleToRestaurant ->
            binding.container.applyTransformation(animated = false) {
                // Listens to the same pair as setupUI but only reads its first value, which picks
                // the raf tile's top anchor.
                if (visibleToRestaurant.first) {
                    connect(R.id.frtotRafTile, ConstraintSet.TOP, R.id.nonDelcoWarning, ConstraintSet.BOTTOM, textMarginBig)
                } else {
                    connect(R.id.frtotRafTile, ConstraintSet.TOP, R.id.toolbar, ConstraintSet.BOTTOM, (60).dp)
                }
            }
        }
    }

    private fun setupTiles() {
        binding.tilesPager.apply {
            adapter = OrderTrackerTilesAdapter(vm)
            // Keeps pages on either side of the current one laid out, so swipes between nearby
            // tiles do not re-create them.
            offscreenPageLimit = 3
            // Position is given in page widths, so with this transformer a page one full page away
            // is shifted only 1 pixel.
            setPageTransformer { page, position ->
                page.translationX = position
            }
        }
        // The cast holds because the adapter is assigned just above and is never replaced.
        disposables += vm.tiles.subscribe { tilesStubs ->
            (binding.tilesPager.adapter as OrderTrackerTilesAdapter).submitList(tilesStubs)
        }
        disposables += vm.selectedPage.subscribe { page ->
            binding.tilesPager.currentItem = page
        }
    }

    private fun setupMap() {
        // The cast fails if the map container does not hold a SupportMapFragment. Everything below
        // runs only once the map is ready.
        childFragmentManager.findFragmentById(R.id.map).let { it as SupportMapFragment }.getMapAsync { googleMap ->
            context?.let { contextNotNull ->
                googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                        contextNotNull,
                        R.raw.default_map_style
                    )
                )
            }
            // If the fragment has detached before the callback runs, the custom style is skipped,
            // but requireContext below would then throw.
            googleMap.isIndoorEnabled = false
            googleMap.isBuildingsEnabled = false
            googleMap.uiSettings.isCompassEnabled = false
            googleMap.setMaxZoomPreference(MAX_ZOOM_LEVEL)
            googleMap.setInfoWindowAdapter(OrderTrackerInfoWindowAdapter(requireContext()))
            // A tap on the info window and a tap on the marker both reach the same handler.
            // Returning true consumes the marker tap, so the map's default behaviour of centring
            // the camera and opening the info window is skipped.
            googleMap.setOnInfoWindowClickListener(::onMarkerClickListener)
            googleMap.setOnMapClickListener { orderTrackerMap?.onMapClickListener(binding.root) }
            googleMap.setOnMarkerClickListener { marker ->
                onMarkerClickListener(marker)
                true
            }
            disposables += vm.moveCamera.subscribe { orderTrackerMap?.moveCamera(googleMap, it) }
            // Each camera drag is converted to the shared Coordinates type before it reaches the
            // view model.
            disposables += googleMap.dragged.map { Coordinates(it.latitude, it.longitude) }.subscribe(vm.mapDragged)
            // The Option from each marker stream is unwrapped with orNull, so None reaches the map
            // as null.
            disposables += vm.customerMarker.subscribe { orderTrackerMap?.setCustomerMarker(googleMap, requireContext(), it.orNull(), vm.theme) }
            disposables += vm.restaurantMarker.subscribe { orderTrackerMap?.setRestaurantMarker(binding.root, googleMap, requireContext(), vm.theme, it.orNull()) }
            disposables += vm.courierMarker.subscribe { orderTrackerMap?.setCourierMarker(googleMap, vm.courierIcon, it.orNull()) }
            // The current path objects and a setter are passed along with a drawing callback.
            // Given the colours, the callback removes the previously drawn paths, then draws each
            // new path using its list index and stores the result back on the view model.
            disposables += vm.courierPath.subscribe { paths ->
                orderTrackerMap?.setCourierPaths(googleMap, requireContext(), paths, vm.courierPaths, vm::setPointsToCourierPaths) { colors ->
                    // Paths drawn earlier are removed before the new ones are added
                    vm.courierPaths.forEach { it.remove() }
                    vm.courierPaths = paths.map { path -> path.addToMap(googleMap, paths.indexOf(path), colors) }.toMutableList()
                }
            }
            disposables += vm.courierExtraSteps.subscribe { orderTrackerMap?.setCourierExtraSteps(googleMap, requireContext(), it, vm.isMultiPartnerPoolingBannerEnabled) }
            // The heights are read when the event fires, so the padding follows the toolbar's and
            // pager's current laid-out sizes and keeps markers clear of both.
            disposables += vm.updateMapPadding.subscribe {
                googleMap.setPadding(0, binding.toolbar.height, 0, binding.tilesPager.height)
            }
            // Signalled last, after every map subscription exists, so no view-model output sent in
            // response is missed.
            vm.mapIsReady.accept(Unit)
        }
    }

    private fun setupDetailTiles() {
        disposables += vm.detailTileItem.subscribe { tileStub ->
            binding.detailTile.item = tileStub
            // Progress is written only when it is non-null, so a stub without progress leaves the
            // bar at its previous value.
            binding.detailTile.progressBar.isIndeterminate = tileStub.isProgressIntermediate
            tileStub.progress?.let { progress ->
                binding.detailTile.progressBar.progress = progress.toInt()
            }
            // Set again on every emission, replacing the previous listener.
            binding.detailTile.body.setOnClickListener { vm.getDirectionsClicked.accept(Unit) }
        }
        // Each mode becomes a from, to and direction triple: VIEW_PAGER flips from the detail tile
        // back to the pager with upMotion false, and DETAIL flips from the pager to the detail
        // tile with upMotion true.
        disposables += vm.cardFlipState.map { cardMode ->
            when (cardMode) {
                TileMode.VIEW_PAGER -> Tuple3(binding.detailTile.root, binding.tilesPager, false)
                TileMode.DETAIL -> Tuple3(binding.tilesPager, binding.detailTile.root, true)
            }
        }.subscribe { (fromView, toView, direction) ->
            flipView(fromView, toView, direction)
        }
        disposables += vm.openDirections.subscribe { requireContext().openDirections(it) }
        disposables += binding.detailTile.cancelOrderButton.clicks().subscribe(vm.cancelOrderButtonClicked)
    }

    private fun setUpOrderSharing() {
        disposables += vm.shareOrder.subscribe { shareText ->
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, shareText)
            }
            // A null chooser title leaves the system's default share sheet header.
            startActivity(Intent.createChooser(intent, null))
        }
    }

    private fun setUpCourierChat() {
        disposables += vm.courierName
            .subscribe { courierName ->
                val name = when (courierName) {
                    is Some -> courierName.t
                    None -> ""
                }
                vm.setCourierChatName(name)
                binding.courierChat.setCourierName(name)
            }

        disposables += vm.courierChatNewMessageUpdate.subscribe {
            // Every new-message update sends -1, the same value a nonzero unread count sends
            // below.
            binding.courierChat.setMessageCount(-1)
        }
    }

    private fun listenForCourierChatState() {
        // LiveData observers bound to viewLifecycleOwner are removed with the view, so they are
        // not added to the disposables. States that match no branch are ignored.
        vm.courierChatViewState.observe(viewLifecycleOwner, { state ->
            when {
                state is OrderTrackerCourierChatViewState.UpdateCourierChatWidget ->
                    updateCourierChatWidget(state.status)
                state == OrderTrackerCourierChatViewState.CourierChatUnavailable ->
                    showUnavailableCourierChatWidget()
                state == OrderTrackerCourierChatViewState.ShowErrorDialog -> showMessageDialog(
                    title = getString(R.string.misr_error_name),
                    message = getString(R.string.fsla_unknown_error_message)
                )
            }
        })

        vm.courierChatUnreadMessageCount.observe(viewLifecycleOwner, { unreadMessagesCount ->
            binding.courierChat.setMessageCount(if (unreadMessagesCount.getOrElse { 0 } != 0) -1 else -2)
        })

        vm.openCourierChatUrlLiveData.observe(viewLifecycleOwner, { event ->
            event?.let { urlString ->
                courierChatNavigator.startChatFromURL(
                    context = requireContext(),
                    channelURL = urlString
                )
            }
        })
    }

    private fun updateCourierChatWidget(courierChatState: CourierChatChannelStatusTypes) {
        // Unavailable returns early with the banner shown. The two available states fall through
        // to hide the banner, show the widget and subscribe to its clicks.
        when (courierChatState) {
            is CourierChatChannelStatusTypes.Unavailable -> {
                showUnavailableCourierChatWidget()
                return
            }
            is CourierChatChannelStatusTypes.AvailableCanCreateChannel -> {
                binding.courierChat.setMessageCount(-2)
            }
            is CourierChatChannelStatusTypes.AvailableChannelAlreadyExists -> {
                // The navigator connects here, before the widget is shown.
                courierChatNavigator.connectBeforeChat()
            }
        }

        binding.unavailableChatBanner.hide()
        binding.courierChat.show()
        // Each call adds a fresh click subscription, and a click passes this order's number to the
        // view model.
        binding.courierChat.clicks(1000)
            .subscribe {
                vm.handleChatClick(orderNumber = args.params.orderNumber)
            }
    }

    private fun showUnavailableCourierChatWidget() {
        binding.unavailableChatBanner.show()
        binding.courierChat.hide()
    }

    private fun handleNavigation() {
        disposables += vm.navigateTo.subscribe {
            // Maps each navigation event onto one delegate call, dismissing the consent sheet
            // where the flow moves to a final screen.
            when (it) {
                is OrderTrackerNavigation.ToOrderHistory -> {
                    // The sheet is dismissed only when the delegate reports that it navigated
                    // home.
                    if (navigationDelegate.navigateToHome()) {
                        webViewBottomSheet?.dismiss()
                    }
                }
                is OrderTrackerNavigation.ToReferAFriend -> {
                    navigationDelegate.navigateToReferAFriend()
                }
                is OrderTrackerNavigation.ToResponsibilityDialog -> {
                    navigationDelegate.openResponsibilityDialog(dialog = it.dialog)
                }
                is OrderTrackerNavigation.ToCancelOrderDialog -> {
                    navigationDelegate.openCancelOrderDialog(dialog = it.dialog)
                }
                is OrderTrackerNavigation.ToRestrictedItemDialog -> {
                    navigationDelegate.openRestrictedItemDialog()
                }
                is OrderTrackerNavigation.ToSupportChat -> {
                    navigationDelegate.navigateToSupportChat(orderNumber = it.orderNumber)
                }
                is OrderTrackerNavigation.ToOrderCancelled -> {
                    webViewBottomSheet?.dismiss()
                    navigationDelegate.navigateToOrderCancelled(orderNumber = it.orderNumber)
                }
                is OrderTrackerNavigation.ToOrderCompleted -> {
                    webViewBottomSheet?.dismiss()
                    navigationDelegate.navigateToOrderCompleted(orderNumber = it.orderNumber)
                }
                is OrderTrackerNavigation.ToReceipt -> {
                    navigationDelegate.navigateToReceipt(orderNumber = it.orderNumber)
                }
                is OrderTrackerNavigation.ToConsentWebView -> {
                    // Replaces the held reference, so a later dismiss only reaches the most
                    // recently shown sheet.
                    webViewBottomSheet = WebViewBottomSheet.newInstance(
                        it.webViewData.pageURL,
                        false,
                        true
                    )
                    webViewBottomSheet?.show(childFragmentManager, "WebViewBottomSheet")
                }
            }
        }
    }

    private fun setupToolbarAndNavigation() {
        // The menu must be inflated before the export visibility lookup and the item-click streams
        // below can find its items.
        binding.toolbar.inflateMenu(R.menu.menu_order_tracker_v2)

        disposables += binding.toolbar
            .navigationClicks()
            .subscribe(vm.backButtonClicked)

        handleNavigation()

        // Only results that pass the predicate reach the view model, turned into Unit: true for
        // the responsibility dialog, CANCEL_CLICKED for the cancel dialog.
        disposables += DialogResponsibilityV2
            .result
            .filterMap({ it }) { Unit }
            .subscribe(vm.responsibilityButtonClicked)

        disposables += DialogCancelOrderV2
            .result
            .filterMap({ it == DialogCancelOrderV2Event.CANCEL_CLICKED }) { Unit }
            .subscribe(vm.cancelConfirmedButtonClicked)

        disposables += vm.updateCancelOrderDialog.subscribe { CancelDialogUpdater(it) }

        disposables += vm.showConnectionErrorDialog.subscribe {
            showMessageDialog(
                title = getString(R.string.misr_error_name),
                message = getString(R.string.fsla_unknown_error_message)
            )
        }

        disposables += vm.showCancelOrderErrorDialog.subscribe { dialog ->
            showMessageDialog(
                title = dialog.title,
                message = dialog.message
            )
        }

        disposables += vm.exportButtonVisibility.subscribe { visible ->
            binding.toolbar.menu.findItem(R.id.action_import_export)?.isVisible = visible
        }

        // One item-click stream is split three ways by item id, and each branch feeds the matching
        // view-model relay.
        binding.toolbar.itemClicks()
            .autoReplay().let { menuItemClicks ->
                disposables += menuItemClicks
                    .filterMap({ it.itemId == R.id.action_import_export }) { Unit }
                    .subscribe(vm.exportButtonClicked)
                disposables += menuItemClicks
                    .filterMap({ it.itemId == R.id.action_show_receipt }) { Unit }
                    .subscribe(vm.receiptButtonClicked)
                disposables += menuItemClicks
                    .filterMap({ it.itemId == R.id.action_help }) { Unit }
                    .subscribe(vm.helpButtonClicked)
            }

        disposables += vm.showExportDialog.subscribe {
            // Shares the emitted text as a JSON payload through the system chooser.
            Intent().also { intent ->
                intent.action = Intent.ACTION_SEND
                intent.type = "application/json"
                intent.putExtra(Intent.EXTRA_TEXT, it)

                startActivity(Intent.createChooser(intent, "Session Recording"))
            }
        }
    }

    private fun onMarkerClickListener(marker: Marker) {
        // The map object decides which kind of marker was hit and calls back the matching method,
        // which forwards it to the view model.
        orderTrackerMap?.onMarkerClickListener(
            binding.root,
            marker,
            object : IMarkerClickListener {
                override fun courierMarkerClicked() {
                    vm.courierMarkerClicked.accept(Unit)
                }

                override fun customerMarkerClicked() {
                    vm.customerMarkerClicked.accept(Unit)
                }

                override fun restaurantMarkerClicked() {
                    vm.restaurantMarkerClicked.accept(Unit)
                }
            }
        )
    }

    /**
     * GONE removes the view from layout, unlike the INVISIBLE used for the overview and raf
     * buttons.
     */
    private fun mapBooleanToVisibility(isVisible: Boolean): Int {
        return if (isVisible) View.VISIBLE else View.GONE
    }

    private fun ConstraintLayout.applyTransformation(
        animated: Boolean = true,
        transformations: ConstraintSet.() -> Unit
    ) {
        // The transition must begin before the new constraints are applied, or the change jumps
        // instead of animating.
        if (animated) {
            TransitionManager.beginDelayedTransition(
                this,
                SkipTransition().apply { interpolator = FastOutSlowInInterpolator() }
            )
        }
        ConstraintSet().apply {
            // Cloning copies the container's current constraints first, so the block edits only
            // what it names and every other child keeps its layout.
            clone(this@applyTransformation)
            transformations()
            applyTo(this@applyTransformation)
        }
    }

    private fun flipView(fromView: View, toView: View, upMotion: Boolean, duration: Long = 300) {
        // The target is shown before the animation starts so both views are on screen during the
        // flip; only when the animation ends is the source removed from layout.
        toView.visibility = View.VISIBLE

        FlipViewAnimatorFactory()
            .flipViewAnimator(fromView, toView, upMotion, duration)
            .apply {
                doOnEnd {
                    toView.visibility = View.VISIBLE
                    fromView.visibility = View.GONE
                }
            }
            .start()
    }

    companion object {
        const val MAX_ZOOM_LEVEL = 18f
        /**
         * Higher z-index draws on top: customer 9 over courier 8 over restaurant 7.
         */
        const val CUSTOMER_MARKER_Z_INDEX = 9f
        const val COURIER_MARKER_Z_INDEX = 8f
        const val RESTAURANT_MARKER_Z_INDEX = 7f
        const val ANCHOR_CENTER = 0.5f
        const val INFO_WINDOW_RESTAURANT_ANCHOR_CENTER_Y = 0.2f

        /**
         * Lazy, so the conversion from dp to pixels runs on first use and not when the class
         * loads; 24 and 16 dp become pixel margins.
         */
        val textMarginBig by lazy { (24).dp }
        val textMarginRegular by lazy { (16).dp }
    }
}
