/*
 * Shows menu-item search results for the query passed in the navigation arguments, through a view
 * model that emits items, padding, scroll-to-top requests, alerts and navigation targets.
 * onViewCreated binds the layout first, because every setup helper reads `binding`, then wires the
 * list, cart button, filter button, dialogs and navigation, adding each Rx subscription to
 * `disposables`. The fragment feeds back scroll offsets, cart button visibility, filter clicks and
 * dialog button presses into view model relays. Navigation results flagged `from_search` become
 * restaurant navigation.
 */
package ca.lorsazo.customer.features.search.ui

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.transition.TransitionManager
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
import ca.lorsazo.customer.features.menuitem.extensions.menuItemDetailsNavigation
import ca.lorsazo.customer.features.menuv2.remoteconfig.IMenuV2RemoteConfig
import ca.lorsazo.customer.features.restaurantdetails.ui.step3trampoline.Step3Params
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.features.restaurants.ui.FilterButtonFragment
import ca.lorsazo.customer.features.search.ui.ItemSearchViewNavigation.Back
import ca.lorsazo.customer.features.search.ui.ItemSearchViewNavigation.FilterDialog
import ca.lorsazo.customer.features.search.ui.ItemSearchViewNavigation.GoToItemV2
import ca.lorsazo.customer.features.search.ui.ItemSearchViewNavigation.GoToRestaurant
import ca.lorsazo.customer.features.search.ui.ItemSearchViewNavigation.GoToViewAllItems
import ca.lorsazo.customer.kotlin.Do
import ca.lorsazo.customer.model.bridge.toRestaurantSummary
import ca.lorsazo.customer.navigation.NavigationResult
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import com.jakewharton.rxbinding3.recyclerview.scrollEvents
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentItemSearchBinding
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ca.lorsazo.customer.uikit.R as UikitR

class ItemSearchFragment : ScreenFragment(R.layout.fragment_item_search), NavigationResult {
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentItemSearchBinding

    // Used for calculating how fast the list should scroll upon scroll-to-top
    private val timeFactor = 0.5f

    /**
     * Looked up on every call rather than cached; the cast throws if the child at
     * R.id.filterButton is missing or of another type.
     */
    private fun filterButtonFragment(): FilterButtonFragment = childFragmentManager.findFragmentById(R.id.filterButton) as FilterButtonFragment

    private val args: ItemSearchFragmentArgs by navArgs()

    /**
     * The query from the navigation arguments is the Koin parameter, so the arguments are read on
     * first access to vm.
     */
    override val vm: ItemSearchViewModel by viewModel {
        parametersOf(args.parameters.query)
    }

    /**
     * Created with the fragment and attached to the layout only in setUpCartButton.
     */
    private val cartButton = CartButtonFragment()

    /**
     * Resolved from Koin on first use, with synchronized lazy initialization.
     */
    private val menuV2RemoteConfig: IMenuV2RemoteConfig by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val orderManagerCartBridge: ICartBridge by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val cartStateHandler: ICartStateHandler by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val cartWarnings: ICartWarningManager by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * One dialog instance serves every connection error, so the dismiss request from the view
     * model reaches the same dialog that was shown.
     */
    private val networkErrorDialog by lazy {
        NetworkErrorDialogFragment.createDefault()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the view that ScreenFragment already inflated from the layout id; the !! throws if
        // that view is not a data-binding layout.
        binding = DataBindingUtil.bind<FragmentItemSearchBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!
        binding.vm = vm
        setupHandlerForCartErrors(cartStateHandler)
        setUpSharedElementTransition()

        setupNavigation(
            toolbar = binding.toolbar,
            navIcon = UikitR.drawable.ic_arrow_left,
            title = getString(R.string.item_search_toolbar_title).format(args.parameters.query),
            rightIcon = None
        )

        // The refresh spinner uses the theme's interactive_brand color.
        binding.swipeRefreshLayout.setColorSchemeColors(binding.root.context.getColorFromAttr(UikitR.attr.interactive_brand))

        // The helpers below all read `binding`, so they must stay after the bind call.
        hideKeyboard()
        setUpCollectCartWarnings()
        setUpRecyclerView()
        setUpCartButton()
        setUpFilterButton()
        setUpNetworkErrorDialog()
        setUpNavigation()

        val adapter = ItemSearchAdapter(vm)
        binding.recyclerView.adapter = adapter
        // Each emitted list replaces the adapter contents through submitList.
        disposables += vm.itemsStubs.subscribe(adapter::submitList)

        // Only the bottom padding changes; the other sides keep their current values. The same
        // stream also sets the filter button padding in setUpFilterButton.
        disposables += vm.bottomPadding.subscribe { bottomPadding ->
            binding.recyclerView.setPadding(
                binding.recyclerView.paddingLeft,
                binding.recyclerView.paddingTop,
                binding.recyclerView.paddingRight,
                bottomPadding
            )
        }

        val smoothScroller = object : LinearSmoothScroller(binding.recyclerView.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // LinearSmoothScroller's default is 25 ms per inch divided by densityDpi; at 420
                // dpi that is about 0.0595 ms per pixel, which becomes about 0.0298 here, so a
                // 1000 px scroll takes about 30 ms instead of 60.
                return super.calculateSpeedPerPixel(displayMetrics) * timeFactor
            }

            override fun getVerticalSnapPreference(): Int {
                // Snaps the target item to the top of the RecyclerView
                return SNAP_TO_START
            }
        }

        // Each emission adds a new listener. A listener keeps firing on every layout pass until
        // the list has a nonzero size, then removes itself and scrolls once.
        disposables += vm.scrollToTop.subscribe {
            // Wait until the list has been measured before scrolling back to the top
            binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (binding.recyclerView.measuredWidth > 0 && binding.recyclerView.measuredHeight > 0) {
                        binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // One scroller object serves every request, so the target is set again
                        // each time; with SNAP_TO_START the first item ends at the top.
                        smoothScroller.targetPosition = 0
                        // With no layout manager nothing scrolls, but the listener has already
                        // been removed.
                        binding.recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
                    }
                }
            })
        }

        // withLatestFrom pairs each alert with the latest hasItems value, so alerts emitted before
        // hasItems has emitted anything are dropped.
        disposables += vm.showAlerts
            .withLatestFrom(vm.hasItems)
            .subscribe { (event, isShowingLastResult) ->
                when (event) {
                    ItemSearchAlerts.ConnectionError -> {
                        networkErrorDialog.show(
                            parentFragmentManager,
                            event.title,
                            event.message
                        )
                    }
                    ItemSearchAlerts.UnknownError -> {
                        // Title and message are string resource ids here, resolved with getString.
                        showMessageDialog(
                            message = getString(event.title),
                            description = getString(event.message),
                            cancelable = false,
                            buttonAction = {
                                if (!isShowingLastResult) {
                                    // With no results on screen, closing the dialog leaves the
                                    // search; otherwise the user stays on the previous results.
                                    navController.navigateUp()
                                }
                            }
                        )
                    }
                }
            }
    }

    private fun setUpCartButton() {
        binding.cartButtonContainer.let {
            cartButton.setupInFragment(this, binding.cartButtonContainer, binding.cartMessage)
        }

        // Each visibility change sets the container, reports to the view model, and writes the
        // same visibility into the constraint set.
        disposables += cartButton
            .isComponentVisibleObservable
            .subscribe {
                binding.cartButtonContainer.isVisible = it
                vm.cartButtonVisibilityChanged.accept(it)
                updateCartConstraints(cartButtonVisible = it)
            }
    }

    private fun setUpNavigation() {
        // The when is an argument, so it is an expression and the compiler requires every
        // navigation type to be matched.
        disposables += vm.navigateTo.subscribe { navigation ->
            Do.exhaustive(
                when (navigation) {
                    // GoToViewAllItems passes the search query into Step3Params; GoToRestaurant
                    // passes null. GoToItemV2 chooses v1 or v2 details from remote config, and the
                    // v2 path takes the id from whichever side of the item's fold is present, with
                    // the current cart id, null when there is no cart.
                    Back -> navController.navigateUp()
                    is GoToViewAllItems -> navigateToRestaurant(navigation.restaurant, navigation.query)
                    is GoToRestaurant -> navigateToRestaurant(navigation.restaurant)
                    is GoToItemV2 -> menuItemDetailsNavigation(
                        isMenuV2Enabled = menuV2RemoteConfig.isMenuV2Enabled(),
                        v1Navigation = {
                            safeNavigate(
                                ItemSearchFragmentDirections.itemSearchToMenuItemDetails(
                                    navigation.menuItemParams
                                )
                            )
                        },
                        v2Navigation = {
                            val menuItemID = navigation.menuItemParams.item.fold({ it.id }, { it.menuItemId })
                            val inlineItems = MenuScreenArguments(
                                restaurantId = navigation.menuItemParams.restaurantId,
                                menuItemId = menuItemID,
                                cartId = orderManagerCartBridge.cart?.id,
                                serviceOption = null,
                                requestedTime = vm.requestedTime,
                                orderType = navigation.menuItemParams.orderType.name,
                                groupId = null
                            )

                            safeNavigate(ItemSearchFragmentDirections.actionToMenuV2Item(inlineItems))
                        }
                    )
                    FilterDialog -> {
                        // Opens the sort dialog through the generated directions.
                        val filterDialog = ItemSearchFragmentDirections.itemSearchToSortDialog()
                        safeNavigate(filterDialog)
                    }
                }
            )
        }
    }

    private fun setUpCollectCartWarnings() {
        // Collection follows the view lifecycle and runs only while RESUMED, restarting on each
        // resume; distinctUntilChanged starts fresh with each collection, so a repeated message
        // can show again after a resume.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                cartWarnings.messages
                    .distinctUntilChanged()
                    .collect { message ->
                        showMessageDialog(
                            message = message.type,
                            description = message.text ?: getString(UikitR.string.default_alert_unknown_error_message),
                            cancelable = false
                        )
                        // Cleared as soon as the dialog is shown, not when it is closed.
                        cartWarnings.clearWarnings()
                    }
            }
        }
    }

    /**
     * A null query opens the restaurant without a search filter.
     */
    private fun navigateToRestaurant(restaurant: RestaurantSummary, query: String? = null) {
        safeNavigate(ItemSearchFragmentDirections.toStep3Trampoline(Step3Params(restaurant, query)))
    }

    private fun setUpSharedElementTransition() {
        val transition = SharedElementTransition(resources)

        // These names must match the shared elements on the screen being navigated to or from.
        ViewCompat.setTransitionName(binding.cartButtonContainer, "cart_button")
        ViewCompat.setTransitionName(binding.bottomNavigation, "bottom_navigation")
        // Animates layout changes that constraintLayout makes before the next frame, using the
        // same transition.
        TransitionManager.beginDelayedTransition(binding.constraintLayout, transition)

        // The same transition object serves entering and returning.
        sharedElementEnterTransition = transition
        sharedElementReturnTransition = transition
    }

    private fun setUpNetworkErrorDialog() {
        // The dialog's buttons only forward presses to view model relays; the view model decides
        // when to dismiss.
        disposables += vm.dismissConnectionErrorDialog.subscribe { networkErrorDialog.dismiss() }
        disposables += networkErrorDialog.positiveButtonClicked.subscribe(vm.retryButtonPressed)
        disposables += networkErrorDialog.negativeButtonClicked.subscribe(vm.dismissConnectionErrorDialogPressed)
    }

    private fun setUpRecyclerView() {
        // Each scroll event is mapped to the absolute offset from the top, not the delta; after
        // scrolling 300 px and back 100 px, the view model receives 200.
        disposables += binding.recyclerView.scrollEvents()
            .map { binding.recyclerView.computeVerticalScrollOffset() }
            .subscribe(vm.scrollChanged)
    }

    private fun updateCartConstraints(cartButtonVisible: Boolean) {
        val constraintSet = ConstraintSet()
        // Clone copies the current constraints, so only the cart container's visibility changes
        // when applyTo writes them back.
        constraintSet.clone(binding.constraintLayout)
        constraintSet.setVisibility(R.id.cart_button_container, if (cartButtonVisible) View.VISIBLE else View.GONE)
        constraintSet.applyTo(binding.constraintLayout)
    }

    private fun setUpFilterButton() {
        // The filter fragment must already be attached when onViewCreated runs, since each line
        // looks it up again.
        disposables += vm.scrollWithOffset.subscribe(filterButtonFragment().scrollWithOffset)
        disposables += vm.bottomPadding.subscribe(filterButtonFragment().filterButtonPadding)
        disposables += filterButtonFragment().filterButtonClicked.subscribe(vm.filterButtonClicked)
        disposables += vm.filterButtonVisibility.subscribe(filterButtonFragment().filterButtonVisibility)
    }

    override fun onNavigationResult(result: Bundle) {
        // Results without the from_search flag are ignored.
        if (!result.getBoolean("from_search", false)) return
        result.getParcelable<RestaurantWithMenu>("restaurant")?.let {
            navigateToRestaurant(it.toRestaurantSummary())
        }
        // If both keys are present, both navigations run, the full restaurant first.
        result.getParcelable<RestaurantSummary>("restaurantSummary")?.let { navigateToRestaurant(it) }
    }
}
