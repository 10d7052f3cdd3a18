/*
 * Runs the order history tab inside the home screen, binding its layout to an order history view
 * model and a search bar view model and joining them to the views with Rx subscriptions. View
 * events such as list scrolls and drags, search focus, text and key presses, and dialog buttons
 * are pushed into view-model relays. In turn, view-model streams drive navigation, dialogs, the
 * keyboard, list contents, padding and header sizing. All subscriptions are added to the
 * disposables set. onViewCreated binds the view before the three setup methods run, since each
 * reads binding, and visibility reaches vm.viewBecomeVisible from onHiddenChanged, onResume and
 * setupActions.
 */
package ca.lorsazo.customer.features.order.ui.history
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.activities.MainActivity.Destination.ORDER_CANCELLED
import ca.lorsazo.customer.activities.MainActivity.Destination.ORDER_DETAILS
import ca.lorsazo.customer.activities.MainActivity.Destination.ORDER_REVIEW
import ca.lorsazo.customer.components.profileicon.ProfileIconInterface
import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentNavigationOrigin
import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentParams
import ca.lorsazo.customer.uikit.extensions.dp
import ca.lorsazo.customer.core_android.extensions.fastSmoothScrollToPosition
import ca.lorsazo.customer.core_android.extensions.hideKeyboard
import ca.lorsazo.customer.core_android.extensions.setMarginBottom
import ca.lorsazo.customer.core_android.extensions.showAlertDialog
import ca.lorsazo.customer.core_android.extensions.showKeyboard
import ca.lorsazo.customer.dialogs.NetworkErrorDialogFragment
import ca.lorsazo.customer.dialogs.ReorderDialogFragment
import ca.lorsazo.customer.dialogs.ReorderDialogParams
import ca.lorsazo.customer.dialogs.ReorderDialogType
import ca.lorsazo.customer.dialogs.WarningDialogFragment
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.features.home.ui.header.HeaderNavigation
import ca.lorsazo.customer.features.home.ui.home.HomeFragment
import ca.lorsazo.customer.features.home.ui.home.HomeFragmentDirections
import ca.lorsazo.customer.features.home.ui.home.HomeTab
import ca.lorsazo.customer.features.home.ui.home.HomeTabFragment
import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs
import ca.lorsazo.customer.features.order.ui.history.OrderHistoryNavigation.Home
import ca.lorsazo.customer.features.order.ui.history.OrderHistoryNavigation.ItemsUnavailableDialog
import ca.lorsazo.customer.features.order.ui.history.OrderHistoryNavigation.OrderChat
import ca.lorsazo.customer.features.order.ui.history.OrderHistoryNavigation.OrderHelp
import ca.lorsazo.customer.features.order.ui.history.OrderHistoryNavigation.OrderReceipt
import ca.lorsazo.customer.features.order.ui.history.OrderHistoryNavigation.OrderReview
import ca.lorsazo.customer.features.order.ui.history.OrderHistoryNavigation.OrderTracker
import ca.lorsazo.customer.features.order.ui.history.OrderHistoryNavigation.PickupUnavailableDialog
import ca.lorsazo.customer.features.order.ui.history.OrderHistoryNavigation.RestaurantDetails
import ca.lorsazo.customer.features.order.ui.history.OrderHistoryNavigation.RestaurantList
import ca.lorsazo.customer.features.order.ui.tracker.controller.OrderTrackerControllerParams
import ca.lorsazo.customer.features.order.ui.tracker.navigation.OrderTrackerParams
import ca.lorsazo.customer.features.restaurantdetails.ui.step3trampoline.Step3Params
import ca.lorsazo.customer.core_android.extensions.exhaustive
import ca.lorsazo.customer.location.Coordinates
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.profile.ProfileParams
import ca.lorsazo.customer.uikit.R as UiKitR
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import ca.lorsazo.customer.views.DividerItemDecoration
import com.jakewharton.rxbinding.widget.RxTextView
import com.jakewharton.rxbinding3.recyclerview.scrollEvents
import com.jakewharton.rxbinding3.recyclerview.scrollStateChanges
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.editorActions
import com.jakewharton.rxrelay2.BehaviorRelay
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.WelcomeNavDirections
import com.lorretor.lorsazo_android.databinding.FragmentOrderHistoryAltBinding
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Observable
import org.koin.androidx.viewmodel.ext.android.viewModel

const val ACCOUNT_BOTTOM_OFFSET = 4
const val RATE_BUTTON_DEFAULT_SIZE = 1.0f
const val RATE_BUTTON_RATED_SIZE = 0.5f
const val SWIPE_HEIGHT_OFFSET = 32

/**
 * Binding is assigned only in onViewCreated, so every member that reads it, including scrollToTop
 * and updateAdapter, must not run before the view exists.
 */
class OrderHistoryFragment :
    HomeTabFragment<FragmentOrderHistoryAltBinding>(
        R.layout.fragment_order_history_alt
    ) {

    /**
     * Resolved through Koin's viewModel delegate on first access; internal rather than private, so
     * other code in this module can read it.
     */
    internal val vm: OrderHistoryViewModel by viewModel()
    /**
     * Owns search focus, query and back-press handling; setupSearchView forwards its query into
     * vm.
     */
    private val searchBarVM: OrderHistorySearchBarViewModel by viewModel()

    /**
     * Lazily created and then reused for every list connection error; its positive button feeds
     * vm.retryButtonPressed, while its negative one only dismisses.
     */
    private val networkErrorDialog by lazy {
        NetworkErrorDialogFragment.createDefault()
    }

    /**
     * A second, independent instance for reorder errors, so its button streams reach the reorder
     * relays and never the list retry.
     */
    private val reorderNetworkErrorDialog by lazy {
        NetworkErrorDialogFragment.createDefault()
    }

    /**
     * Looked up through findHomeFragment on every access instead of being cached.
     */
    private val homeFragment: HomeFragment
        get() = findHomeFragment()

    /**
     * The child fragment in the accountButton container, fetched and cast on first use; a missing
     * fragment or one of another type makes the cast throw.
     */
    private val profileIconFragment: ProfileIconInterface by lazy {
        childFragmentManager.findFragmentById(
            R.id.accountButton
        ) as ProfileIconInterface
    }

    /**
     * A BehaviorRelay seeded with 0, so a new subscriber to scrollOffset immediately gets the
     * latest value.
     */
    private val scrollOffsetRelay = BehaviorRelay.createDefault(0)

    override var shouldModifyStatusBar = false

    override fun scrollOffset(): Observable<Int> = scrollOffsetRelay

    /**
     * Also reached through searchBarVM.scrollToTop, which passes DEFAULT_SCROLL_DELAY.
     */
    override fun scrollToTop(delay: Long) {
        binding.recyclerView.fastSmoothScrollToPosition(targetItem = 0)
    }

    /**
     * Whether the press is consumed is decided entirely by the search bar view model.
     */
    override fun onBackPressed(): Boolean {
        return searchBarVM.backPressed()
    }

    /**
     * Signals visibility only when a view binding exists and the tab is being shown; with no
     * binding, or when hiding, the empty branch of fold runs.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        bindingOpt
            .filter { !hidden }
            .fold({}, {
                vm.viewBecomeVisible.accept(Unit)
            })
    }

    override fun onResume() {
        super.onResume()
        // A tab already shown gets no onHiddenChanged when the app comes back to it, for example
        // from a tapped notification, so it announces itself here too.
        if (!isHidden) {
            vm.viewBecomeVisible.accept(Unit)
        }
    }

    /**
     * Order matters: binding is assigned first because every later step reads it.
     */
    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the view the base class already inflated, with a binding component tied to the
        // view lifecycle; the !! throws if bind returns null.
        binding = DataBindingUtil.bind(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!
        binding.vm = vm
        binding.searchBarVM = searchBarVM

        // The refresh spinner takes its colour from the theme's interactive_brand attribute, so it
        // follows the active theme.
        binding.swipeRefresh.setColorSchemeColors(
            requireActivity().getColorFromAttr(
                UiKitR.attr.interactive_brand
            )
        )

        setupRecyclerView()
        // Pushes every visibility change of the home screen's cart button into
        // vm.cartButtonVisibility; the host HomeFragment must be found at this point.
        disposables.add(
            homeFragment
                .cartButton
                .isComponentVisibleObservable
                .subscribe(vm.cartButtonVisibility)
        )
        setupActions()
        setupSearchView()
        // First access to profileIconFragment happens here, so its lookup and cast run during view
        // creation; profile taps go to vm.yourAccountButtonClicked.
        disposables.add(
            profileIconFragment
                .openProfile
                .subscribe(vm.yourAccountButtonClicked)
        )
    }

    /**
     * Connects vm and dialog outputs to navigation and dialogs, and dialog inputs back to vm
     * relays; called from onViewCreated after the list is set up.
     */
    private fun setupActions() {
        // Announces a tab that starts out shown and so gets no onHiddenChanged call; onResume runs
        // later and sends the same signal, so vm receives it twice on start.
        if (!isHidden) {
            vm.viewBecomeVisible.accept(Unit)
        }

        // Because .exhaustive turns the when into an expression with no else, the compiler
        // requires a branch for every OrderHistoryNavigation case.
        disposables.add(
            vm.navigateTo
                .subscribe {
                    when (it) {
                        is Home -> {
                            // Returns to home on the Restaurants tab; unlike the other branches it
                            // uses a WelcomeNavDirections action rather than a
                            // HomeFragmentDirections one.
                            val homeViewParams = HomeViewArgs(
                                HomeTab.Restaurants,
                                false,
                                false
                            )
                            val direction = WelcomeNavDirections.toHome(homeViewParams)
                            safeNavigate(direction)
                        }
                        is OrderTracker -> {
                            val direction = HomeFragmentDirections.homeToOrderTracker(
                                OrderTrackerParams(
                                    orderId = it.order.id,
                                    orderNumber = it.order.number,
                                    orderType = it.order.type,
                                    customerCoordinates = it.order.coordinates,
                                    restaurantName = it.order.restaurantName
                                )
                            )
                            safeNavigate(direction)
                        }
                        is OrderReview -> {
                            // Review, receipt and cancelled all open the tracker controller for
                            // the order number and differ only in destination; only review also
                            // passes the rating already selected.
                            val direction = HomeFragmentDirections.homeToOrderTrackerController(
                                OrderTrackerControllerParams(
                                    orderNumber = it.order.number,
                                    destination = ORDER_REVIEW,
                                    ratingSelection = it.ratingSelection
                                )
                            )
                            safeNavigate(direction)
                        }
                        is OrderChat -> {
                            // Chat opens the help route and help opens the self-serve route, both
                            // with the event's helpParams unchanged.
                            val direction = HomeFragmentDirections.homeToHelp(
                                it.helpParams
                            )
                            safeNavigate(direction)
                        }
                        is OrderHelp -> {
                            val direction = HomeFragmentDirections.homeToSelfServe(
                                it.helpParams
                            )
                            safeNavigate(direction)
                        }
                        is OrderReceipt -> {
                            val direction = HomeFragmentDirections.homeToOrderTrackerController(
                                OrderTrackerControllerParams(
                                    orderNumber = it.order.number,
                                    destination = ORDER_DETAILS
                                )
                            )
                            safeNavigate(direction)
                        }
                        is RestaurantList -> {
                            // Despite the branch name, this uses the cart direction, passing the
                            // restaurant summary and shouldRestartOnAddMore.
                            val direction = HomeFragmentDirections.restaurantListToCart(
                                it.restaurantSummary,
                                it.shouldRestartOnAddMore
                            )
                            safeNavigate(direction)
                        }
                        is RestaurantDetails -> {
                            // The home screen's bottom navigation and cart button are shared with
                            // the next screen for the transition; the names given must match the
                            // transition names there.
                            val sharedElementBuilder = FragmentNavigator.Extras.Builder()
                            sharedElementBuilder.addSharedElement(
                                homeFragment.binding.bottomNavigation,
                                "bottom_navigation"
                            )

                            sharedElementBuilder.addSharedElement(
                                homeFragment.binding.cartButtonContainer,
                                "cart_button"
                            )

                            val direction = HomeFragmentDirections.toStep3Trampoline(
                                Step3Params(restaurantSummary = it.restaurantSummary)
                            )
                            @Suppress("UNCHECKED_CAST")
                            val extras = sharedElementBuilder.build()

                            safeNavigate(direction, extras)
                        }
                        is OrderHistoryNavigation.OrderTrackerReplay -> {
                            // Only orderId, replayJson and replaySpeed come from the event;
                            // number, type and coordinates are fixed at 0, DELIVERY and (0.0,
                            // 0.0), and no restaurant name is passed.
                            safeNavigate(
                                HomeFragmentDirections.homeToOrderTracker(
                                    OrderTrackerParams(
                                        orderNumber = 0,
                                        orderType = OrderType.DELIVERY,
                                        customerCoordinates = Coordinates(
                                            latitude = 0.0,
                                            longitude = 0.0
                                        ),
                                        orderId = it.orderId,
                                        replayJson = it.json,
                                        replaySpeed = it.speed
                                    )
                                )
                            )
                        }
                        is OrderHistoryNavigation.OrderCancelled -> {
                            val direction = HomeFragmentDirections.homeToOrderTrackerController(
                                OrderTrackerControllerParams(
                                    orderNumber = it.order.number,
                                    destination = ORDER_CANCELLED
                                )
                            )
                            safeNavigate(direction)
                        }
                        is ItemsUnavailableDialog -> {
                            // Both reorder dialogs share one route; the type set here is what the
                            // ReorderDialogFragment button streams below report back, so it
                            // decides which vm relay answers.
                            safeNavigate(
                                HomeFragmentDirections.homeToReorderDialog(
                                    ReorderDialogParams(
                                        title = getString(R.string.frhd_all_unavailable_items),
                                        secondaryAction = getString(R.string.frhd_view_menu),
                                        reorderDialogType = ReorderDialogType.ITEMS_UNAVAILABLE
                                    )
                                )
                            )
                        }
                        is PickupUnavailableDialog -> {
                            safeNavigate(
                                HomeFragmentDirections.homeToReorderDialog(
                                    ReorderDialogParams(
                                        title = getString(R.string.frhd_pickup_unavailable),
                                        secondaryAction = getString(R.string.frhd_switch_delivery),
                                        reorderDialogType = ReorderDialogType.PICKUP_UNAVAILABLE
                                    )
                                )
                            )
                        }
                    }.exhaustive
                }
        )

        // These streams are read from the ReorderDialogFragment class itself, not from an
        // instance, so events from any reorder dialog arrive here and the event's type picks the
        // relay.
        disposables.add(
            ReorderDialogFragment.onPrimaryButtonClicked.subscribe {
                when (it) {
                    ReorderDialogType.ITEMS_UNAVAILABLE -> vm.onReorderItemsUnavailableViewRestosPressed.accept(Unit)
                    ReorderDialogType.PICKUP_UNAVAILABLE -> vm.onPickupUnavailableViewAllRestaurantsPressed.accept(Unit)
                }
            }
        )

        // The secondary button matches the secondaryAction label set above: view menu for
        // unavailable items, switch to delivery for pickup.
        disposables.add(
            ReorderDialogFragment.onSecondaryButtonClicked.subscribe {
                when (it) {
                    ReorderDialogType.ITEMS_UNAVAILABLE -> vm.onReorderItemsUnavailableViewMenuPressed.accept(Unit)
                    ReorderDialogType.PICKUP_UNAVAILABLE -> vm.onPickupUnavailableSwitchToDeliveryPressed.accept(Unit)
                }
            }
        )

        disposables.add(
            ReorderDialogFragment.onCancelClicked.subscribe {
                when (it) {
                    ReorderDialogType.ITEMS_UNAVAILABLE -> vm.onReorderItemsUnavailableCancelPressed.accept(Unit)
                    ReorderDialogType.PICKUP_UNAVAILABLE -> vm.onPickupUnavailableCancelPressed.accept(Unit)
                }
            }
        )

        // Fires without a type whenever any reorder dialog's view is destroyed, so vm learns the
        // dialog is gone however it was closed.
        disposables.add(
            ReorderDialogFragment.onViewDestroyed.subscribe {
                vm.onReorderDialogDestroyed.accept(Unit)
            }
        )

        // Header actions
        disposables.add(
            vm.headerNavigateTo
                .subscribe { navigationTarget ->

                    val direction = when (navigationTarget) {
                        is HeaderNavigation.Profile -> {
                            // Header targets from vm each map to one direction; profile opens with
                            // default ProfileParams and cookie consent with PROFILE as origin,
                            // then one safeNavigate call serves all three.
                            HomeFragmentDirections.restaurantListToProfile(ProfileParams())
                        }
                        is HeaderNavigation.OnboardingPickupMap -> {
                            HomeFragmentDirections.pickupTabToOnboardingPickupMap()
                        }
                        is HeaderNavigation.CookieConsent -> {
                            HomeFragmentDirections.toCookieConsent(
                                CookieConsentParams(CookieConsentNavigationOrigin.PROFILE)
                            )
                        }
                    }.exhaustive

                    safeNavigate(direction)
                }
        )

        disposables.add(
            vm.showConnectionErrorDialog
                .subscribe {
                    networkErrorDialog.show(childFragmentManager)
                }
        )

        disposables.add(
            networkErrorDialog
                .positiveButtonClicked
                .subscribe(vm.retryButtonPressed)
        )

        // Cancelling only closes the dialog; vm is not told, so no retry happens.
        disposables.add(
            networkErrorDialog.negativeButtonClicked.subscribe {
                networkErrorDialog.dismiss()
            }
        )

        // Reorder connection errors use the second dialog, so its retry goes to
        // reorderConnectionRetryPressed.
        disposables.add(
            vm.showReorderConnectionErrorDialog
                .subscribe {
                    reorderNetworkErrorDialog.show(childFragmentManager)
                }
        )

        disposables.add(
            reorderNetworkErrorDialog.positiveButtonClicked.subscribe {
                vm.reorderConnectionRetryPressed.accept(Unit)
            }
        )

        // As with the list error dialog, cancelling only dismisses without telling vm.
        disposables.add(
            reorderNetworkErrorDialog.negativeButtonClicked.subscribe {
                reorderNetworkErrorDialog.dismiss()
            }
        )

        // A new OrderHistoryFragmentSetupActions is built for each event and invoked with that
        // event's value.
        disposables.add(
            vm.showImportRecordingDialog
                .subscribe { OrderHistoryFragmentSetupActions(this)(it) }
        )

        // Each event opens a new warning dialog built from the restaurant name.
        disposables.add(
            vm.showRestaurantSwitchingDialog
                .subscribe { restaurantName ->
                    showRestaurantSwitchingDialog(restaurantName)
                }
        )

        // Cart message, restaurant-unavailable and reorder hazard events each show a plain alert
        // whose acknowledgement goes to its own vm relay, through the three callbacks below.
        disposables.add(
            vm.showCartMessagesDialog
                .subscribe { cartMessage ->
                    showReorderCartMessage(cartMessage)
                }
        )
        disposables.add(
            vm.showRestaurantNotAvailableDialog
                .subscribe { hazardMessage ->
                    showRestaurantNotAvailableDialog(hazardMessage)
                }
        )
        disposables.add(
            vm.showReorderHazardDialog
                .subscribe { hazardMessage ->
                    showReorderHazardDialog(hazardMessage)
                }
        )
    }

    /**
     * Passed by reference to showAlertDialog; each of these three handlers feeds a different vm
     * relay, so acknowledgements of different alerts never mix.
     */
    private fun onCartMessageAcknowledged() {
        vm.onReorderCartMessageAcknowledged.accept(Unit)
    }

    private fun onHazardMessageAcknowledged() {
        vm.reorderHazardMessageAcknowledged.accept(Unit)
    }

    private fun onRestoNotAvailableAcknowledged() {
        vm.reorderRestaurantUnavailableAcknowledged.accept(Unit)
    }

    private fun showReorderCartMessage(cartMessage: String) {
        showAlertDialog(cartMessage, ::onCartMessageAcknowledged)
    }

    private fun showReorderHazardDialog(hazardMessage: String) {
        showAlertDialog(hazardMessage, ::onHazardMessageAcknowledged)
    }

    private fun showRestaurantNotAvailableDialog(hazardMessage: String) {
        showAlertDialog(hazardMessage, ::onRestoNotAvailableAcknowledged)
    }

    /**
     * The message is a formatted string naming the restaurant; only the positive button asks vm to
     * clear the cart, while the negative button and cancelling both report
     * restaurantSwitchingDismissed.
     */
    private fun showRestaurantSwitchingDialog(restaurantName: String) {
        val description = resources.getString(
            R.string.frd_cart_switch_message,
            restaurantName
        )

        val dialogData = WarningDialogFragment.DialogData(
            title = null,
            message = description,
            positiveButton = R.string.frd_cart_switch_discard,
            negativeButton = android.R.string.cancel
        )

        // Every callback notifies vm first and then dismisses the dialog itself.
        WarningDialogFragment.createDefault(
            childFragmentManager,
            dialogData,
            object : WarningDialogFragment.DialogActionListener {
                override fun onPositiveButtonClicked(dialog: WarningDialogFragment) {
                    vm.clearCartOnRestaurantSwitch.accept(Unit)
                    dialog.dismiss()
                }

                override fun onNegativeButtonClicked(dialog: WarningDialogFragment) {
                    vm.restaurantSwitchingDismissed.accept(Unit)
                    dialog.dismiss()
                }

                override fun onCancel(dialog: WarningDialogFragment) {
                    vm.restaurantSwitchingDismissed.accept(Unit)
                    dialog.dismiss()
                }
            }
        )
    }

    /**
     * Links the search field both ways: focus, text and the search key go into searchBarVM, and
     * searchBarVM in turn drives focus, keyboard and scroll-to-top and hands its query to vm.
     */
    private fun setupSearchView() {
        disposables.add(
            binding.searchEditText.focusChanges()
                .subscribe(searchBarVM.searchFocused)
        )
        // RxTextView here comes from the RxJava 1 rxbinding, so its stream is converted to RxJava
        // 2 before mapping; textChanges also emits the current text when subscribed.
        disposables.add(
            RxJavaInterop.toV2Observable(RxTextView.textChanges(binding.searchEditText))
                .map { it.toString() }
                .subscribe(searchBarVM.searchQueryChanged)
        )
        // Only the search key is consumed and emitted; other editor actions are not handled here
        // and keep the field's default behaviour.
        disposables.add(
            binding.searchEditText.editorActions { it == EditorInfo.IME_ACTION_SEARCH }
                .filter { it == EditorInfo.IME_ACTION_SEARCH }
                .map { Unit }
                .subscribe(searchBarVM.searchActionDone)
        )
        disposables.add(
            searchBarVM.scrollToTop
                .subscribe {
                    scrollToTop(DEFAULT_SCROLL_DELAY)
                }
        )

        // Focus follows searchBarVM: requesting or clearing focus here also makes focusChanges
        // above emit, so the new state flows back into searchFocused.
        disposables.add(
            searchBarVM.isFocused
                .subscribe { focused ->
                    when (focused) {
                        true -> {
                            binding.searchEditText.requestFocus()
                            showKeyboard()
                        }
                        false -> {
                            binding.searchEditText.clearFocus()
                            hideKeyboard()
                        }
                    }
                }
        )
        // vm filters on the query as searchBarVM publishes it, not straight from the text field.
        disposables.add(
            searchBarVM.searchQuery.subscribe(vm.searchQueryChanged)
        )
    }

    /**
     * Creates the adapter and links scrolling, list contents, padding and header height between
     * the RecyclerView and vm; the local adapter is captured by the subscriptions below.
     */
    @SuppressLint("CheckResult")
    private fun setupRecyclerView() {
        val adapter = OrderHistoryAdapter(vm, lifecycle)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), R.drawable.order_history_line_divider))

        // True only while the user drags the list; idle and settling both map to false.
        disposables.add(
            binding.recyclerView.scrollStateChanges()
                .map { it == RecyclerView.SCROLL_STATE_DRAGGING }
                .subscribe(vm.listBeingDragged)
        )

        disposables.add(
            vm.hideKeyboard
                .subscribe {
                    hideKeyboard()
                }
        )

        // dy is the vertical change of one scroll event, not the accumulated position, so
        // scrollOffset consumers receive deltas.
        disposables.add(
            binding.recyclerView.scrollEvents()
                .map { it.dy }
                .subscribe(scrollOffsetRelay)
        )

        // The cast throws if another layout manager is set; findFirstCompletelyVisibleItemPosition
        // gives RecyclerView.NO_POSITION (-1) when no item is fully visible.
        disposables.add(
            binding.recyclerView.scrollEvents()
                .map {
                    val lm = it.view.layoutManager as LinearLayoutManager
                    lm.findFirstCompletelyVisibleItemPosition()
                }
                .subscribe(vm.listScrollPosition)
        )

        disposables.add(
            vm.ordersListItems.subscribe {
                adapter.submitList(it)
            }
        )

        // Only the bottom padding comes from vm; the other three sides are reread so they stay
        // unchanged.
        disposables.add(
            vm.bottomPadding
                .subscribe { padding ->
                    binding.recyclerView.setPadding(
                        binding.recyclerView.paddingLeft,
                        binding.recyclerView.paddingTop,
                        binding.recyclerView.paddingRight,
                        padding
                    )
                }
        )

        // Pixel sizes are read once here and reused by every updateAdapter call.
        val collapsedHeaderHeight = resources.getDimensionPixelSize(R.dimen.header_collapsed)
        // Despite the name, this is the distance between the expanded and collapsed sizes, not the
        // expanded height: for example, 136px expanded and 56px collapsed give 80.
        val expandedHeaderHeight = resources.getDimensionPixelSize(R.dimen.header_expanded) - collapsedHeaderHeight
        // Heights arriving while the adapter is empty are dropped; the check runs at each
        // emission, separately for each subscription below.
        val adapterHeaderUpdates: Observable<Int> =
            vm.headerHeight.filter {
                adapter.itemCount > 0
            }

        // Every passing height after the first resizes the empty header and margin without a full
        // refresh.
        disposables.add(
            adapterHeaderUpdates
                .skip(1)
                .subscribe { updateAdapter(false, adapter, it, collapsedHeaderHeight, expandedHeaderHeight) }
        )
        // The first passing height also posts a full notifyDataSetChanged, after which this
        // subscription completes.
        disposables.add(
            adapterHeaderUpdates
                .take(1)
                .subscribe { updateAdapter(true, adapter, it, collapsedHeaderHeight, expandedHeaderHeight) }
        )

        // Moves the pull-to-refresh spinner below the search field and header: it starts at their
        // combined height and ends 32dp lower, so 48px plus 200px gives a start of 248. Until the
        // field is measured, its measuredHeight is 0.
        disposables.add(
            vm.headerHeight
                .subscribe {
                    val offset = binding.searchEditText.measuredHeight + it
                    binding.swipeRefresh.setProgressViewOffset(
                        false,
                        offset,
                        32.dp + offset
                    )
                }
        )
    }

    /**
     * Sets the empty header to the search field plus header height minus one divider, stores that
     * in vm.searchHeaderHeight, optionally posts a full refresh, and moves the account button by
     * how far the header is expanded.
     */
    private fun updateAdapter(
        shouldNotify: Boolean,
        adapter: OrderHistoryAdapter,
        height: Int,
        collapsedHeaderHeight: Int,
        expandedHeaderHeight: Int
    ) {
        // Does nothing while the RecyclerView has no adapter; inside run, notifyDataSetChanged
        // goes to the RecyclerView's adapter and updateEmptyHeaderHeight to the one passed in.
        binding.recyclerView.adapter?.run {
            // For example, a 48px search field, a 200px header and a 1px divider give 247.
            val finalHeight = binding.searchEditText.measuredHeight + height - resources.getDimensionPixelSize(
                R.dimen.oh_item_divider_height
            )
            vm.searchHeaderHeight = finalHeight
            adapter.updateEmptyHeaderHeight(finalHeight)
            if (shouldNotify) {
                // Posted to the view's queue, so the full refresh runs after the current callback
                // returns rather than inside it.
                binding.recyclerView.post {
                    notifyDataSetChanged()
                }
            }

            // The margin grows linearly from 0 at the collapsed height to 4dp at full expansion.
            // With 4dp = 12px, a range of 80 and a header 40px above collapsed, 12 * 40 / 80 =
            // 6px. The product becomes a Float before dividing, the result is truncated, and
            // heights below collapsed give a negative margin.
            val heightProgress = height - collapsedHeaderHeight
            val profileToHeaderMargin = ((4.dp * heightProgress).toFloat() / expandedHeaderHeight).toInt()
            binding.accountButton.setMarginBottom(profileToHeaderMargin)
        }
    }

    companion object {
        /**
         * Delay handed to scrollToTop when the search bar requests it.
         */
        const val DEFAULT_SCROLL_DELAY = 100L
    }
}
