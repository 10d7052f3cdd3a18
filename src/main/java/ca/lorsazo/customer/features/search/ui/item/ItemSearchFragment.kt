/*
 * Shows item search results for the query passed in the navigation arguments and wires the view
 * model's Rx streams into the list, filter button, cart button, dialogs and navigation.
 * onViewCreated binds the layout first, then runs the setup helpers, each of which adds
 * subscriptions to disposables. Streams run both ways. View events such as scroll offsets, dialog
 * buttons, filter clicks and cart visibility go into view model relays. View model outputs come
 * back as list contents, padding, scrolling, alerts and navigation events. Cart warnings are
 * collected separately with a coroutine while the view is resumed.
 */
package ca.lorsazo.customer.features.search.ui.item

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.transition.TransitionManager
import arrow.core.Either
import arrow.core.None
import ca.lorsazo.customer.base.fragment.ScreenFragment
import ca.lorsazo.customer.cart.api.domain.usecase.ICartStateHandler
import ca.lorsazo.customer.cart.api.domain.usecase.ICartWarningManager
import ca.lorsazo.customer.cart.sharedui.ui.setupHandlerForCartErrors
import ca.lorsazo.customer.components.SharedElementTransition
import ca.lorsazo.customer.concrete.menuItem.ui.model.MenuScreenArguments
import ca.lorsazo.customer.core_android.extensions.hideKeyboard
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.core_android.extensions.showMessageDialog
import ca.lorsazo.customer.dialogs.NetworkErrorDialogFragment
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.features.cart.data.ICartBridge
import ca.lorsazo.customer.features.cart.ui.buttons.CartButtonFragment
import ca.lorsazo.customer.features.restaurantdetails.ui.step3trampoline.Step3Params
import ca.lorsazo.customer.features.restaurants.ui.filter.FilterButtonFragment
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantSortDialogParams
import ca.lorsazo.customer.kotlin.Do
import ca.lorsazo.customer.navigation.NavigationResult
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import com.jakewharton.rxbinding3.recyclerview.scrollEvents
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentItemSearchBinding
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ca.lorsazo.customer.uikit.R as UikitR

/**
 * Implementing NavigationResult lets a result bundle from a later screen reopen a restaurant
 * through onNavigationResult.
 */
class ItemSearchFragment : ScreenFragment(R.layout.fragment_item_search), NavigationResult {

    lateinit var binding: FragmentItemSearchBinding

    /**
     * Multiplies the per-pixel scroll time, so 0.5 halves the time per pixel and the smooth scroll
     * to the top runs at twice the default speed.
     */
    private val timeFactor = 0.5f
    private val args: ItemSearchFragmentArgs by navArgs()
    /**
     * The view model is created with the search query from the arguments, so the arguments must be
     * readable when vm is first touched.
     */
    override val vm: ItemSearchViewModel by viewModel { parametersOf(args.parameters.query) }
    private val cartButton = CartButtonFragment()
    private val orderManagerCartBridge: ICartBridge by inject()
    private val cartStateHandler: ICartStateHandler by inject()
    private val cartWarnings: ICartWarningManager by inject()
    /**
     * Lazy so one dialog instance is shown, dismissed and wired to the view model in
     * setUpNetworkErrorDialog.
     */
    private val networkErrorDialog: NetworkErrorDialogFragment by lazy {
        NetworkErrorDialogFragment.createDefault()
    }

    /**
     * Looked up on every access and cast, so the layout must host a FilterButtonFragment in the
     * container with id filterButton before any setup code reads it.
     */
    private val filterButtonFragment: FilterButtonFragment
        get() = childFragmentManager.findFragmentById(R.id.filterButton) as FilterButtonFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the already inflated view instead of inflating it again. The !! requires the
        // layout to be a data binding layout. Assigning vm lets layout expressions read the view
        // model.
        binding = DataBindingUtil.bind<FragmentItemSearchBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!.apply {
            vm = this@ItemSearchFragment.vm
        }

        setupHandlerForCartErrors(cartStateHandler)

        setUpSharedElementTransition()

        val title = String.format(getString(R.string.item_search_toolbar_title), args.parameters.query)
        setupNavigation(
            binding.toolbar,
            UikitR.drawable.ic_arrow_left,
            title,
            None
        )

        // Tints the pull-to-refresh spinner with the brand colour resolved from the current theme.
        binding.swipeRefreshLayout.setColorSchemeColors(binding.root.context.getColorFromAttr(UikitR.attr.interactive_brand))
        hideKeyboard()

        setUpCollectCartWarnings()
        setUpRecyclerView()
        setUpCartButton()
        setUpFilterButton()
        setUpNetworkErrorDialog()
        setUpNavigation()

        // Every list emitted by itemsStubs is handed to the adapter whole through submitList.
        val adapter = ItemSearchAdapter(vm)
        binding.recyclerView.adapter = adapter
        disposables += vm.itemsStubs.subscribe {
            adapter.submitList(it)
        }

        // The same bottomPadding stream also drives the filter button's padding in
        // setUpFilterButton, so the list and the button move together.
        disposables += vm.bottomPadding.subscribe { padding ->
            binding.recyclerView.setPadding(
                binding.recyclerView.paddingLeft,
                binding.recyclerView.paddingTop,
                binding.recyclerView.paddingRight,
                padding
            )
        }

        // Ends the scroll with the target item aligned to the top of the list, and moves faster
        // than the default by timeFactor.
        val linearSmoothScroller = object : LinearSmoothScroller(binding.recyclerView.context) {
            override fun getVerticalSnapPreference(): Int {
                return LinearSmoothScroller.SNAP_TO_START
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return timeFactor * super.calculateSpeedPerPixel(displayMetrics)
            }
        }

        // Each emission registers a new listener. The listener removes itself on the first layout
        // pass that has a nonzero width and height, then smooth-scrolls to position 0. While the
        // list has no size, the listener stays attached.
        disposables += vm.scrollToTop.subscribe {
            val recyclerView = binding.recyclerView
            // Wait until the list has been measured before scrolling to the top
            val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (recyclerView.measuredWidth > 0 && recyclerView.measuredHeight > 0) {
                        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        linearSmoothScroller.targetPosition = 0
                        binding.recyclerView.layoutManager?.startSmoothScroll(linearSmoothScroller)
                    }
                }
            }
            recyclerView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        }

        // withLatestFrom pairs each alert with the latest hasItems value, so alerts emitted before
        // hasItems has produced a value are dropped. Alerts other than the two checked here are
        // ignored.
        disposables += vm.showAlerts.withLatestFrom(vm.hasItems).subscribe { (alert, hasItems) ->
            if (alert == ItemSearchAlerts.ConnectionError) {
                networkErrorDialog.show(parentFragmentManager, alert.title, alert.message)
            } else if (alert == ItemSearchAlerts.UnknownError) {
                // Accepting the unknown-error dialog leaves the screen only when there are no
                // items to show; otherwise the user stays on the current results.
                showMessageDialog(
                    getString(alert.title),
                    getString(alert.message),
                    false,
                    onAcceptListener = {
                        if (!hasItems) {
                            navController.navigateUp()
                        }
                    }
                )
            }
        }
    }

    /**
     * Gives the cart container and bottom navigation shared-element names, and uses one transform
     * for the delayed layout transition and for both enter and return transitions.
     */
    private fun setUpSharedElementTransition() {
        val transform = SharedElementTransition(resources)

        ViewCompat.setTransitionName(binding.cartButtonContainer, "cart_button")
        ViewCompat.setTransitionName(binding.bottomNavigation, "bottom_navigation")

        TransitionManager.beginDelayedTransition(binding.constraintLayout, transform)
        sharedElementEnterTransition = transform
        sharedElementReturnTransition = transform
    }

    private fun setUpRecyclerView() {
        // Turns every scroll event into the absolute vertical scroll offset in pixels and feeds it
        // into vm.scrollChanged.
        disposables += binding.recyclerView.scrollEvents()
            .map { binding.recyclerView.computeVerticalScrollOffset() }
            .subscribe(vm.scrollChanged)
    }

    private fun setUpNetworkErrorDialog() {
        disposables += vm.dismissConnectionErrorDialog.subscribe {
            networkErrorDialog.dismiss()
        }
        // The dialog's buttons only report clicks to the view model, and the view model decides
        // when to close the dialog through dismissConnectionErrorDialog.
        disposables += networkErrorDialog.positiveButtonClicked.subscribe(vm.retryButtonPressed)
        disposables += networkErrorDialog.negativeButtonClicked.subscribe(vm.dismissConnectionErrorDialogPressed)
    }

    private fun setUpFilterButton() {
        disposables += vm.scrollWithOffset.subscribe(filterButtonFragment.scrollWithOffset)
        disposables += vm.bottomPadding.subscribe(filterButtonFragment.filterButtonPadding)
        disposables += filterButtonFragment.filterButtonClicked.subscribe(vm.filterButtonClicked)
        disposables += vm.filterButtonVisibility.subscribe(filterButtonFragment.filterButtonVisibility)
        // Starts the filter button from default sort parameters, the same defaults used when
        // opening the sort dialog.
        filterButtonFragment.setFilterButtonFromCuisine(RestaurantSortDialogParams())

    }

    private fun setUpCartButton() {
        cartButton.setupInFragment(this, binding.cartButtonContainer, binding.cartMessage)

        // Each visibility change updates the container view, tells the view model, and reapplies
        // the constraint set so the layout matches.
        disposables += cartButton.isComponentVisibleObservable.subscribe { visible ->
            binding.cartButtonContainer.visibility = if (visible) View.VISIBLE else View.GONE
            vm.cartButtonVisibilityChanged.accept(visible)
            updateCartConstraints(visible)
        }
    }

    private fun setUpNavigation() {
        disposables += vm.navigateTo.subscribe { navigation ->
            Do.exhaustive(
                when (navigation) {
                    ItemSearchViewNavigation.Back -> navController.navigateUp()
                    ItemSearchViewNavigation.FilterDialog -> safeNavigate(
                        ItemSearchFragmentDirections.itemSearchToSortDialog(
                            RestaurantSortDialogParams()
                        )
                    )
                    is ItemSearchViewNavigation.GoToRestaurant -> navigateToRestaurant(navigation.restaurant)
                    is ItemSearchViewNavigation.GoToViewAllItems -> navigateToRestaurant(
                        navigation.restaurant,
                        navigation.query
                    )
                    is ItemSearchViewNavigation.GoToItemV2 -> {
                        // The item is either a left value carrying an id or a right value carrying
                        // a menuItemId, and both branches reduce to a single menu item id.
                        val menuItemId = when (val item = navigation.menuItemParams.item) {
                            is Either.Left -> item.a.id
                            is Either.Right -> item.b.menuItemId
                        }

                        // Null when there is no cart, so the menu screen then receives no order
                        // id.
                        val orderId = orderManagerCartBridge.getCart()?.id

                        val action = ItemSearchFragmentDirections.actionToMenuV2Item(
                            MenuScreenArguments(
                                navigation.menuItemParams.restaurantId,
                                menuItemId,
                                orderId,
                                null,
                                vm.requestedTime,
                                navigation.menuItemParams.orderType.name,
                                null,
                                navigation.menuItemParams.menuShowSpecialInstructions
                            )
                        )
                        safeNavigate(action)
                    }
                }
            )
        }
    }

    /**
     * repeatOnLifecycle starts collecting on each resume and cancels on pause.
     * distinctUntilChanged skips a warning equal to the one just shown, and clearWarnings runs
     * after each dialog is shown.
     */
    private fun setUpCollectCartWarnings() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                cartWarnings
                    .messages
                    .distinctUntilChanged()
                    .collect { cartWarningMessage ->
                        val type = cartWarningMessage.type
                        // Falls back to the generic unknown-error text when the warning has no
                        // text of its own.
                        val message = cartWarningMessage.text ?: getString(UikitR.string.default_alert_unknown_error_message)
                        showMessageDialog(type, message, false)
                        cartWarnings.clearWarnings()
                    }
            }
        }
    }

    /**
     * A restaurant counts as a flash deal when it has a promotionId. The query is null for a plain
     * restaurant visit and is set for the view-all case.
     */
    private fun navigateToRestaurant(restaurant: RestaurantSummary, query: String? = null) {
        val isFlashDeal = restaurant.promotionId != null
        val directions = ItemSearchFragmentDirections.toStep3Trampoline(
            Step3Params(restaurant, isFlashDeal, query)
        )

        safeNavigate(directions)
    }

    /**
     * Acts only on bundles flagged from_search that also contain a restaurantSummary; any other
     * bundle is ignored.
     */
    override fun onNavigationResult(result: Bundle) {
        if (result.getBoolean("from_search", false)) {
            result.getParcelable<RestaurantSummary>("restaurantSummary")?.let {
                navigateToRestaurant(it)
            }
        }
    }

    /**
     * Copies the current constraints, changes only the cart container's visibility, and applies
     * them back to the layout.
     */
    private fun updateCartConstraints(visible: Boolean) {
        ConstraintSet().apply {
            clone(binding.constraintLayout)
            setVisibility(R.id.cart_button_container, if (visible) ConstraintSet.VISIBLE else ConstraintSet.GONE)
            applyTo(binding.constraintLayout)
        }
    }
}
