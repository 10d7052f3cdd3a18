/*
 * Shows the order history tab inside the home screen and connects its views to two view models
 * through Rx streams. The list's scroll and drag events, the search field's focus, text and editor
 * actions, and the network dialog's button are pushed into the view models. Navigation, keyboard,
 * padding, list and dialog outputs from the view models are applied back to the views. Every
 * subscription is added to disposables from onCreateView, so the setup helpers must run after
 * binding is assigned. The header height stream sizes the adapter's empty header, the account
 * button's bottom padding and the refresh spinner's position.
 */
package ca.lorsazo.customer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import arrow.core.None
import arrow.core.Some
import arrow.core.toOption
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.dialogs.NetworkErrorDialogFragment
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.uikit.extensions.dp
import ca.lorsazo.customer.extras.extensions.exhaustive
import ca.lorsazo.customer.extras.extensions.fastSmoothScrollToPosition
import ca.lorsazo.customer.core_android.extensions.hideKeyboard
import ca.lorsazo.customer.extras.extensions.ifPresent
import ca.lorsazo.customer.core_android.extensions.showKeyboard
import ca.lorsazo.customer.extras.extensions.windowInsets
import ca.lorsazo.customer.model.OrderTrackerParams
import ca.lorsazo.customer.model.bridge.toJava
import ca.lorsazo.customer.ui.views.VerticalSpaceItemDecoration
import ca.lorsazo.customer.view.HeaderNavigation
import ca.lorsazo.customer.view.HelpParams
import ca.lorsazo.customer.view.OrderHistoryNavigation
import ca.lorsazo.customer.view.OrderHistorySearchBarViewModel
import ca.lorsazo.customer.view.OrderHistoryViewModel
import ca.lorsazo.customer.view.OrderTrackerControllerParams
import ca.lorsazo.customer.view.YourAccountParams
import com.jakewharton.rxbinding2.support.v7.widget.scrollEvents
import com.jakewharton.rxbinding2.support.v7.widget.scrollStateChanges
import com.jakewharton.rxbinding2.view.focusChanges
import com.jakewharton.rxbinding2.widget.editorActions
import com.jakewharton.rxbinding2.widget.textChanges
import com.jakewharton.rxrelay2.BehaviorRelay
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentOrderHistoryAltBinding
import com.lorretor.lorsazo_android.utilities.HelpChatIssueType
import io.reactivex.Observable
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderHistoryFragment: HomeTabFragment<FragmentOrderHistoryAltBinding>() {
    override val shouldModifyStatusBar: Boolean = false

    /**
     * Looked up again on each access rather than cached, so it reflects the enclosing home
     * fragment at call time.
     */
    private val homeFragment get() = findHomeFragment(this)
    private val vm: OrderHistoryViewModel by viewModel()
    private val searchBarVM: OrderHistorySearchBarViewModel by viewModel()
    /**
     * Created once on first use, so the dialog shown on connection errors is the same instance
     * whose positive button is subscribed in setupActions.
     */
    private val networkErrorDialog: NetworkErrorDialogFragment by lazy { NetworkErrorDialogFragment.createDefault() }

    // Tracks the RecyclerView's current scroll offset (Pixels from top)
    private val scrollOffsetRelay = BehaviorRelay.createDefault(0)

    /**
     * Last top system inset seen on the container, or 0 until insets arrive or when there are
     * none; read only when navigating to restaurant details.
     */
    private var systemWindowInsetTop = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding component is tied to the view lifecycle, not the fragment's, so bound work
        // follows the view.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_order_history_alt,
                container, false, DataBindingComponentImpl(viewLifecycleOwner.lifecycle))

        binding.vm = vm
        binding.searchBarVM = searchBarVM

        // Requires an attached activity, because the color lookup dereferences activity with !!.
        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(activity!!, R.color.colorPrimary))

        setupRecyclerView()

        // Forwards the home fragment's cart button visibility into the view model so the list can
        // account for it.
        disposables += homeFragment.cartButton.isComponentVisibleObservable().subscribe(vm.cartButtonVisibility)
        setupActions()
        setupSearchView()

        // An empty Option from windowInsets means no insets, which is stored as 0.
        disposables += binding.container.windowInsets().map { when(it) {
            None -> 0
            is Some -> it.t.systemWindowInsetTop
        } }.subscribe { systemWindowInsetTop = it }

        return binding.root
    }

    /**
     * The search bar view model's answer is returned unchanged.
     */
    override fun onBackPressed(): Boolean {
        return searchBarVM.backPressed()
    }

    private fun setupActions() {
        // Announces visibility only when not hidden at setup; later shows are announced from
        // onHiddenChanged.
        if (!isHidden) {
            vm.viewBecomeVisible.accept(Unit)
        }

        // Maps each OrderHistoryNavigation case to a HomeFragmentDirections action built from the
        // order's data.
        disposables += vm.navigateTo.subscribe {
            when (it) {
                is OrderHistoryNavigation.OrderTracker -> safeNavigate(HomeFragmentDirections.homeToOrderTracker(
                        OrderTrackerParams(it.order.toJava(), it.customerId, isFromOrderHistory = true)))
                is OrderHistoryNavigation.OrderReceipt -> safeNavigate(
                        HomeFragmentDirections.homeToOrderTrackerController(
                                OrderTrackerControllerParams(it.order.number, MainActivity.Destination.ORDER_DETAILS)))
                is OrderHistoryNavigation.OrderReview -> safeNavigate(
                        HomeFragmentDirections.homeToOrderTrackerController(
                                OrderTrackerControllerParams(it.order.number, MainActivity.Destination.ORDER_REVIEW,
                                        true, it.ratingSelection)))
                is OrderHistoryNavigation.OrderHelp -> safeNavigate(HomeFragmentDirections.toHelp(
                        HelpParams(it.order.number.toOption(), HelpChatIssueType.GENERIC.toOption(), true)))
                is OrderHistoryNavigation.OrderCancelled -> safeNavigate(
                        HomeFragmentDirections.homeToOrderTrackerController(
                                OrderTrackerControllerParams(it.order.number, MainActivity.Destination.ORDER_CANCELLED)))
                is OrderHistoryNavigation.RestaurantDetails -> {
                    // The bottom navigation and cart button are passed as shared elements, and the
                    // destination also gets the last recorded top inset.
                    val extras = FragmentNavigator.Extras.Builder().apply {
                        addSharedElement(homeFragment.bottomNavigation, "bottom_navigation")
                        addSharedElement(homeFragment.cartButtonContainer, "cart_button")
                    }.build()
                    safeNavigate(HomeFragmentDirections.restaurantListToDetails(it.restaurantSummary)
                            .setWindowInsetTop(systemWindowInsetTop), extras)
                }
            }.exhaustive
        }

        disposables += vm.headerNavigateTo.subscribe {
            safeNavigate(when (it) {
                is HeaderNavigation.YourAccount -> HomeFragmentDirections.restaurantListToYourAccount(YourAccountParams(false))
                is HeaderNavigation.OnboardingPickupMap -> HomeFragmentDirections.pickupTabToOnboardingPickupMap()
            })
        }

        // Only shows the dialog; retry and dismissal are handled by the two subscriptions below.
        disposables += vm.showConnectionErrorDialog.subscribe {
            networkErrorDialog.show(childFragmentManager)
        }
        // A single positive click both tells the view model to retry and closes the dialog,
        // through two separate subscriptions.
        disposables += networkErrorDialog.positiveButtonClicked.subscribe(vm.retryButtonPressed)
        disposables += networkErrorDialog.positiveButtonClicked.subscribe { networkErrorDialog.dismiss() }
    }

    private fun setupRecyclerView() {
        // The adapter receives the fragment's lifecycle here, not the view lifecycle used for the
        // binding component.
        val adapter = OrderHistoryAdapter(vm, lifecycle)
        binding.recyclerView.adapter = adapter
        val dividerHeight = resources.getDimensionPixelSize(R.dimen.oh_item_divider_height)
        binding.recyclerView.addItemDecoration(VerticalSpaceItemDecoration(dividerHeight))

        // True only while the user's finger drags the list; settling and idle states both send
        // false.
        disposables += binding.recyclerView.scrollStateChanges().map { it == RecyclerView.SCROLL_STATE_DRAGGING }.subscribe(vm.listBeingDragged)

        disposables += vm.hideKeyboard.subscribe { hideKeyboard() }

        // The same offset is read on each scroll event for two consumers: this relay, exposed
        // through scrollOffset, and the view model.
        disposables += binding.recyclerView.scrollEvents().map { it.view().computeVerticalScrollOffset() }.subscribe(scrollOffsetRelay)
        disposables += binding.recyclerView.scrollEvents().map { it.view().computeVerticalScrollOffset() }.subscribe(vm.listScrollPosition)
        disposables += vm.ordersListItems.subscribe(adapter::submitList)

        // Replaces only the bottom padding and keeps the other three sides.
        disposables += vm.bottomPadding.subscribe {
            binding.recyclerView.setPadding(
                binding.recyclerView.paddingLeft,
                binding.recyclerView.paddingTop,
                binding.recyclerView.paddingRight,
                it
            )
        }

        val headerCollapsedHeight = resources.getDimensionPixelSize(R.dimen.header_collapsed)
        // Holds the span between expanded and collapsed, not the full expanded height; for example
        // 136 minus 56 gives 80.
        val headerExpandedHeight = resources
            .getDimensionPixelSize(R.dimen.header_expanded) - headerCollapsedHeight

        // Header heights are ignored while the adapter is empty.
        val updateOnScroll = vm.headerHeight
                .filter { adapter.itemCount > 0 }

        // Heights after the first accepted one only resize the empty header and the padding, with
        // no full notify.
        disposables += updateOnScroll.skip(1)
                .subscribe {
                    updateAdapter(false, adapter, it, headerCollapsedHeight, headerExpandedHeight)
                }

        // The first accepted height also triggers notifyDataSetChanged so existing rows pick up
        // the new header size.
        disposables += updateOnScroll.take(1)
                .subscribe {
                    updateAdapter(true, adapter, it, headerCollapsedHeight, headerExpandedHeight)
                }

        disposables += vm.headerHeight.subscribe {
            // Places the refresh spinner just below the header plus the search field and lets it
            // travel 32dp further; measuredHeight is 0 before the field is measured.
            val offset = it + binding.searchEditText.measuredHeight
            binding.swipeRefresh.setProgressViewOffset(true, offset, offset + 32.dp)
        }
    }

    private fun updateAdapter(
        shouldNotify: Boolean,
        adapter: OrderHistoryAdapter,
        headerHeight: Int,
        collapsedHeight: Int,
        expandedHeight: Int
    ) {
        // Does nothing while the list has no adapter.
        binding.recyclerView.adapter?.let { recyclerAdapter ->
            val searchHeaderHeight = headerHeight + binding.searchEditText.measuredHeight -
                    resources.getDimensionPixelSize(R.dimen.oh_item_divider_height)
            vm.searchHeaderHeight = searchHeaderHeight
            adapter.updateEmptyHeaderHeight(searchHeaderHeight)

            if (shouldNotify) { recyclerAdapter.notifyDataSetChanged() }

            // User profile pic bottom padding
            val padding = ((4.dp * (headerHeight - collapsedHeight)).toFloat() / expandedHeight).toInt()
            with(binding.accountButton) {
                setPadding(paddingLeft, paddingTop, paddingRight, padding)
            }
        }
    }

    private fun setupSearchView() {
        disposables += binding.searchEditText.focusChanges().subscribe(searchBarVM.searchFocused)
        // skipInitialValue keeps the text present at subscription from being reported as a change.
        disposables += binding.searchEditText.textChanges()
                .skipInitialValue()
                .map { it.toString() }
                .subscribe(searchBarVM.searchQueryChanged)
        // Both the predicate and the filter restrict events to IME_ACTION_DONE, which is then
        // reduced to Unit.
        disposables += binding.searchEditText.editorActions(Predicate { it == EditorInfo.IME_ACTION_DONE })
                .filter { it == EditorInfo.IME_ACTION_DONE }
                .map { Unit }
                .subscribe(searchBarVM.searchActionDone)

        disposables += searchBarVM.scrollToTop.subscribe { scrollToTop(DEFAULT_SCROLL_DELAY) }

        // Focus and keyboard follow the search bar view model's state, not the raw focus events
        // sent to it above.
        disposables += searchBarVM.isFocused().subscribe { isFocused -> when (isFocused) {
            true -> {
                binding.searchEditText.requestFocus()
                showKeyboard()
            }
            false -> {
                binding.searchEditText.clearFocus()
                hideKeyboard()
            }
        } }

        // Search text is routed through the search bar view model before reaching the order view
        // model.
        disposables += searchBarVM.searchQuery.subscribe(vm.searchQueryChanged)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Only acts when a binding exists and the fragment is becoming shown.
        getBindingOpt().filter { !hidden }.ifPresent { vm.viewBecomeVisible.accept(Unit) }
    }

    override fun scrollToTop(delay: Long) = binding.recyclerView.fastSmoothScrollToPosition(0)

    /**
     * The relay starts at 0 and replays the latest offset to each new subscriber.
     */
    override fun scrollOffset(): Observable<Int> = scrollOffsetRelay

    companion object { const val DEFAULT_SCROLL_DELAY = 100L }
}
