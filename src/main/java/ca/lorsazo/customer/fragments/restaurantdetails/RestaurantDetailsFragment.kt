/*
 * Builds the restaurant details screen. onCreateView inflates the data-bound layout, gives it the
 * Koin view model built from the navigation argument, and then runs a fixed sequence of setup
 * steps. Those steps wire Rx streams between the view model, the child fragments (header, search
 * tab bar, order params dropdown, error view and cart button) and the views, and each subscription
 * is added to the base fragment's disposables. Data mostly flows from the view model into views
 * (rows, toolbar image, status bar, scroll targets), while view events and child fragment events
 * flow back into the view model's consumers. The motion layout's constraint sets are edited for
 * window insets and image height, and its transition progress feeds both the view model and the
 * pull-to-refresh offset.
 */
package ca.lorsazo.customer.fragments.restaurantdetails

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import arrow.core.None
import arrow.core.Some

import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.kotlin.Do
import ca.lorsazo.customer.uikit.extensions.dp
import ca.lorsazo.customer.extras.extensions.exhaustive
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.core_android.extensions.hideKeyboard
import ca.lorsazo.customer.extras.extensions.ifPresent
import ca.lorsazo.customer.core_android.extensions.setStatusBarLight
import ca.lorsazo.customer.extras.views.StatefulRecyclerView
import ca.lorsazo.customer.fragments.BackPressedAware
import ca.lorsazo.customer.features.cart.ui.buttons.CartButtonFragment
import ca.lorsazo.customer.fragments.DisposableBindingFragment
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailsFragmentArgs
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.ui.SharedElementTransition
import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailHeaderFragment
import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailNavigation
import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailRow
import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailsViewModel
import ca.lorsazo.customer.features.restaurantdetails.ui.OffersBannerInfoCollector
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView
import com.jakewharton.rxbinding2.view.clicks
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.utilities.ImageUtilities
import com.lorretor.lorsazo_android.databinding.FragmentRestaurantDetailsBinding
import com.lorretor.lorsazo_android.databinding.ViewRestarauntMenuItemBinding
import com.lorretor.lorsazo_android.databinding.ViewRestaurantMenuGroupItemBinding
import com.lorretor.lorsazo_android.fragments.OrderParamsFragment
import ca.lorsazo.customer.uikit.extensions.setImageUrl
import com.lorretor.lorsazo_android.views.LinearGradientDrawable
import ca.lorsazo.customer.views.SnappingLinearLayoutManager

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

import java.util.concurrent.TimeUnit

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Every setup method reads binding, so binding must be assigned in onCreateView before any of them
 * runs.
 */
class RestaurantDetailsFragment : DisposableBindingFragment<FragmentRestaurantDetailsBinding>(), BackPressedAware {
    private val args: RestaurantDetailsFragmentArgs by navArgs()
    /**
     * The view model is created with the restaurantDetailsParam argument through parametersOf, so
     * its first access reads navArgs and needs the fragment's arguments to be present.
     */
    internal val vm: RestaurantDetailsViewModel by viewModel { parametersOf(args.restaurantDetailsParam) }
    /**
     * Reuses an OrderParamsFragment already registered in childFragmentManager under its tagName,
     * for example after recreation, and otherwise uses the new instance; the new instance is
     * constructed even when an existing one is found.
     */
    private val dropdownFragment: OrderParamsFragment by lazy {
        val newFragment = OrderParamsFragment()
        childFragmentManager.findFragmentByTag(OrderParamsFragment.tagName) as? OrderParamsFragment
            ?: newFragment
    }

    /**
     * The unchecked cast throws if searchTabComponent does not hold a SearchTabBarFragment; being
     * lazy, the lookup happens at first use during setupHeader.
     */
    private val searchTabBarComponent: SearchTabBarFragment by lazy {
        childFragmentManager.findFragmentById(R.id.searchTabComponent) as SearchTabBarFragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The DataBindingComponentImpl is given the view lifecycle, so binding adapters are tied
        // to the view rather than to the fragment.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_restaurant_details, container, false, DataBindingComponentImpl(viewLifecycleOwner.lifecycle))
        binding.vm = vm

        hideKeyboard()
        setupSharedElementTransition()
        setupMotionLayout()
        setupInsets()
        setupCartButton()
        setupToolbar()
        setupOrderParam()
        setupHeader()
        setupMenuList()
        setupErrorView()
        setupTabBar()

        // Runs after all the other setup steps, so navigation and dialog events find the dropdown
        // and child components already wired.
        setupActions()

        return binding.root
    }

    private fun setupActions() {
        disposables += vm.navigateTo.subscribe {
            // Do exhaustive makes the when an expression, so every RestaurantDetailNavigation case
            // needs a branch: Back pops with navigateUp and OrderParams shows the dropdown.
            Do exhaustive when (it) {
                is RestaurantDetailNavigation.Back -> this.navController.navigateUp()
                is RestaurantDetailNavigation.OrderParams -> dropdownFragment.show()
                is RestaurantDetailNavigation.MenuDetail -> {
                    // Builds the NavDirections inline, using the menu item action with the item's
                    // params bundled under the key params.
                    safeNavigate(object : androidx.navigation.NavDirections { override val actionId = R.id.restaurant_detail_to_menu_item; override val arguments = androidx.core.os.bundleOf("params" to it.params) })
                }
                else -> Unit // age gate, allergy and free item routes belong to the newer screen
            }
        }
        // Dialog requests are handled by a consumer that holds this fragment.
        disposables += vm.showDialog.subscribe(RestaurantDetailsDialogConsumer(this))
    }

    private fun setupOrderParam() {
        // The dropdown is attached inside dropdown_container before its shown state is read, and
        // each shown or hidden change then goes into orderParamVisibility.
        dropdownFragment.setup(this, R.id.dropdown_container)
        disposables += dropdownFragment.isShown().subscribe(vm.orderParamVisibility)
    }

    private fun setupHeader() {
        // A single search click is sent to both the view model and the tab bar, so both react to
        // the same event.
        disposables += binding.appBarSearchComponent.clicks().subscribe {
            vm.searchButtonClicked.accept(Unit)
            searchTabBarComponent.searchButtonClicked.accept(Unit)
        }
        // The toolbar back button goes through onBackPressed, the same path as the system back
        // press.
        disposables += binding.backButton.clicks().subscribe { onBackPressed() }
        // The header first receives the RestaurantSummary from the navigation arguments, so it can
        // render before vm.restaurant emits the full RestaurantWithMenu.
        val fragment = childFragmentManager.findFragmentById(R.id.headerComponent) as RestaurantDetailHeaderFragment
        (fragment.summaryReceived as Consumer<Any>).accept(restaurant)
        // Later restaurant updates reach the header through restaurantUpdated.
        disposables += vm.restaurant.subscribe(fragment.restaurantUpdated)
        // Offers banner info comes from a coroutine Flow instead of Rx. Nulls are dropped, and
        // collection is scoped to the view lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { vm.offersBannerInfoFlow.filterNotNull().collect(OffersBannerInfoCollector(fragment)) }
        // Only true values collapse the toolbar; a false value does not expand it.
        disposables += vm.headerCollapsed.filter { it }.subscribe {
            collapseToolbar()
        }

        disposables += searchTabBarComponent.tabScrollState.subscribe(vm.tabScrollingState)
    }

    private fun setupToolbar() {
        // A gradient is drawn as the foreground on top of the toolbar image.
        binding.toolbarImage.setForeground(LinearGradientDrawable())
        disposables += vm.toolbarImage.subscribe {
            // None leaves the current image in place, while Some carries a low and high resolution
            // URL pair for ImageUtilities.
            when (it) {
                is None -> Single.just(Unit)
                is Some -> {
                    val (low, high) = it.t
                    ImageUtilities.setImageUrl(binding.toolbarImage, low, high)
                }
            }
        }

        // The 30 ms debounce folds quick light or dark flips, such as those during a transition,
        // into the last value. Debounce emits on RxJava's computation scheduler, so observeOn
        // switches to the main thread before the window is touched.
        disposables += vm.isStatusBarLight.debounce(30, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                setStatusBarLight(it)
            }
    }

    private fun setupTabBar() {
        // The restaurant and selected tab are pushed into the tab bar, while query, tab selection
        // and view mode come back into the view model.
        disposables += vm.restaurant.subscribe(searchTabBarComponent.restaurantsUpdated)
        disposables += vm.selectedTab.subscribe(searchTabBarComponent.scrollUpdated)
        disposables += searchTabBarComponent.searchQuery.subscribe(vm.searchQueryChanged)
        disposables += searchTabBarComponent.tabSelected.subscribe(vm.tabSelected)
        disposables += searchTabBarComponent.viewMode.subscribe(vm.updateViewMode)
        }

    private fun setupMotionLayout() {
        // When the summary has real images, the base state's toolbar image height is raised to
        // menu_header_height_large; otherwise the height from the layout stays.
        with(binding.container.getConstraintSet(R.id.rd_base_state)) {
            if (restaurant.hasRealImages) {
                getConstraint(R.id.toolbar_image).layout.mHeight =
                    resources.getDimensionPixelSize(R.dimen.menu_header_height_large)
            }
        }

        binding.container.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {}
            override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {
                // Each progress step goes to the view model, running from 0 at the start state to
                // 1, the value that collapseToolbar jumps to.
                vm.motionProgress.accept(progress)
                // This is an exact float comparison, so the refresh spinner offset is recomputed
                // only when the transition is fully back at its start.
                if (progress == 0F) {
                    updateSwipeOffset()
                }
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {}
            override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) {}
        })
    }

    private fun updateSwipeOffset() {
        // bindingOpt skips the update once the view is gone. The spinner's end offset is the
        // larger of swipeRefreshOffset and the app bar bottom; for example, 96 and 200 give 200.
        bindingOpt.ifPresent {
            binding.swipeRefresh.setProgressViewOffset(
                true,
                0,
                maxOf(swipeRefreshOffset, binding.appbarLayout.bottom)
            )
        }
    }

    private fun setupInsets() {
        // Each of these listeners replaces the view's own inset handling and returns the insets
        // unconsumed, so that view adds no inset padding of its own.
        ViewCompat.setOnApplyWindowInsetsListener(binding.swipeRefresh) { _, insets -> insets }

        // Adds the top system inset to the app bar height and to the back and search button top
        // margins in both motion states. For example, a 56 px bar with a 72 px inset becomes 128
        // px.
        ViewCompat.setOnApplyWindowInsetsListener(binding.container) { view, insets ->
            val motionLayout = view as MotionLayout

            with(motionLayout.getConstraintSet(R.id.rd_base_state)) {
                getConstraint(R.id.appbar_layout).layout.mHeight =
                    resources.getDimensionPixelSize(R.dimen.default_action_bar_height) + insets.systemWindowInsetTop

                getConstraint(R.id.backButton).layout.topMargin =
                    resources.getDimensionPixelSize(R.dimen.rdv_toolbar_top_margin) + insets.systemWindowInsetTop

                getConstraint(R.id.searchButton).layout.topMargin =
                    resources.getDimensionPixelSize(R.dimen.rdv_toolbar_top_margin) + insets.systemWindowInsetTop
            }

            // In the collapsed state the toolbar image shrinks to the same inset-adjusted height
            // as the app bar.
            with(motionLayout.getConstraintSet(R.id.rd_header_collapsed)) {
                getConstraint(R.id.toolbar_image).layout.mHeight =
                    resources.getDimensionPixelSize(R.dimen.default_action_bar_height) + insets.systemWindowInsetTop

                getConstraint(R.id.appbar_layout).layout.mHeight =
                    resources.getDimensionPixelSize(R.dimen.default_action_bar_height) + insets.systemWindowInsetTop

                getConstraint(R.id.backButton).layout.topMargin =
                    resources.getDimensionPixelSize(R.dimen.rdv_toolbar_top_margin) + insets.systemWindowInsetTop

                getConstraint(R.id.searchButton).layout.topMargin =
                    resources.getDimensionPixelSize(R.dimen.rdv_toolbar_top_margin) + insets.systemWindowInsetTop
            }

            // Returned unconsumed, so child views still receive the insets.
            insets
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbarImage) { _, insets -> insets }

        ViewCompat.setOnApplyWindowInsetsListener(binding.dropdownContainer) { _, insets -> insets }
    }

    private fun setupCartButton() {
        // A new cart button fragment is created on each onCreateView and shows itself in the cart
        // container and message views.
        val fragment = CartButtonFragment()
        fragment.setupInFragment(
            this,
            binding.cartButtonContainer,
            binding.cartMessage
        )
        // The recycler view is given to the cart fragment as its top sibling.
        fragment.topSibling = binding.recyclerView

        // Each visibility change sets the container's visibility, informs the view model, and
        // updates the constraint set to match.
        disposables += fragment.isComponentVisibleObservable.subscribe {
            binding.cartButtonContainer.visibility = if (it) View.VISIBLE else View.GONE
            vm.cartButtonShouldBeVisibleChanged.accept(it)
            updateCartConstraints(it)
        }
    }

    private fun updateCartConstraints(visible: Boolean) {
        // Clones the current constraints of constraintLayout, changes only the cart container's
        // visibility, and reapplies them, so all other constraints stay as they were.
        val set = ConstraintSet()
        set.clone(binding.constraintLayout)

        set.setVisibility(
            R.id.cart_button_container,
            if (visible) View.VISIBLE else View.GONE
        )

        set.applyTo(binding.constraintLayout)
    }

    private fun setupMenuList() {
        // Sets the refresh spinner colour to colorPrimary.
        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary))

        // Sets the initial spinner offset before any transition callback has fired.
        updateSwipeOffset()

        binding.recyclerView.apply {
            // The layout manager and adapter are created only when the RecyclerView has none yet.
            if (layoutManager == null) {
                layoutManager = SnappingLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            }

            if (adapter == null) {
                adapter = RestaurantDetailAdapter(vm)
            }
        }

        binding.recyclerView.addOnScrollListener(scrollListener)

        disposables += vm.isSwipeRefreshEnable.subscribe { binding.swipeRefresh.isEnabled = it }
        // distinctUntilChanged skips repeats. Each change toggles nested scrolling and the header
        // transition together, so dragging the list cannot move the header while scrolling is
        // disabled.
        disposables += vm.nestedScrollEnabled
            .distinctUntilChanged()
            .subscribe { scrollEnable ->
                binding.recyclerView.isNestedScrollingEnabled = scrollEnable
                binding.container.getTransition(R.id.transition_header).setEnable(scrollEnable)
            }

        // skip(1) drops the stream's first emission and distinctUntilChanged drops repeated lists.
        // Only menu item and group header rows are submitted, because onCreateViewHolder builds
        // holders for just those two types, and item decorations are invalidated once the diff is
        // committed.
        disposables += vm.listRows.skip(1).distinctUntilChanged().subscribe {
            with(binding.recyclerView) {
                (adapter as? RestaurantDetailAdapter)?.submitList(it.filter { row -> row is RestaurantDetailRow.MenuItemRow || row is RestaurantDetailRow.GroupHeaderRow }, Runnable { invalidateItemDecorations() })
            }
        }

        // Each request scrolls, also one for the position asked for last.
        disposables += vm.scrollToPosition.subscribe { position ->
            binding.recyclerView.smoothScrollToPosition(position)
        }

        // The value is true only in SCROLL_STATE_DRAGGING; idle and settling both report false.
        disposables += RxRecyclerView.scrollStateChanges(binding.recyclerView)
            .map { it == RecyclerView.SCROLL_STATE_DRAGGING }.subscribe(vm.listBeingDragged)

        // Keyboard hide requests from the view model are carried out here.
        disposables += vm.hideKeyboard.subscribe {
            hideKeyboard()
        }
    }

    private fun setupErrorView() {
        // The unchecked cast needs an ErrorViewFragment at error_view; its retry clicks go into
        // the view model.
        val fragment = childFragmentManager.findFragmentById(R.id.error_view) as ErrorViewFragment
        disposables += fragment.retryClicked.subscribe(vm.retryButtonClicked)
    }

    /**
     * Overrides no callback of RecyclerView.OnScrollListener; setupMenuList adds it to the list.
     */
    internal val scrollListener = object : RecyclerView.OnScrollListener() {}

    /**
     * Holds the view model so that menu item holders can report clicks to it.
     */
    private data class RestaurantDetailAdapter(private val vm: RestaurantDetailsViewModel) :
        StatefulRecyclerView.ListAdapter<RestaurantDetailRow, RestaurantDetailAdapter.RestaurantDetailViewHolder>(diffCallback) {
        /**
         * Being sealed lets onBindViewHolder match holders with an exhaustive when.
         */
        sealed class RestaurantDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            class GroupHeaderViewHolder(val binding: ViewRestaurantMenuGroupItemBinding) :
                RestaurantDetailViewHolder(binding.root) {
                fun bind(data: RestaurantDetailRow.GroupHeaderRow) {
                    // The row is handed to the layout's data binding variable stub.
                    binding.stub = data
                }
            }

            class MenuItemViewHolder(val vm: RestaurantDetailsViewModel, val binding: ViewRestarauntMenuItemBinding) :
                RestaurantDetailViewHolder(binding.root) {
                fun bind(data: RestaurantDetailRow.MenuItemRow) {
                    binding.stub = data
                    // The primary image view is found by id and may be absent, in which case
                    // nothing happens. An empty optional leaves the view's image untouched.
                    data.primaryImageUrl.ifPresent {
                        binding.root.findViewById<com.facebook.drawee.view.SimpleDraweeView?>(R.id.primary_image)?.let { v -> ImageUtilities.setImageUrl(v, it) }
                    }
                    data.secondaryImageUrl.ifPresent {
                        ImageUtilities.setImageUrl(binding.secondaryImage, it)
                    }
                    // The listener is replaced on every bind, so a click reports the row currently
                    // bound to this holder.
                    binding.root.setOnClickListener { vm.menuItemClicked.accept(data) }
                }
            }
        }

        override fun onBindViewHolder(holder: RestaurantDetailViewHolder, position: Int) {
            // Each holder casts the row at this position to its own row type; the types match
            // because getItemViewType picks the holder from that same row.
            when (holder) {
                is RestaurantDetailViewHolder.GroupHeaderViewHolder -> holder.bind(getItem(position) as RestaurantDetailRow.GroupHeaderRow)
                is RestaurantDetailViewHolder.MenuItemViewHolder -> holder.bind(getItem(position) as RestaurantDetailRow.MenuItemRow)
            }.exhaustive
            // Hands off to the base ListAdapter's onBindViewHolder after this adapter's own
            // binding.
            super.onBindViewHolder(holder, position)
        }

        /**
         * onCreateViewHolder uses this value as an index into ViewType.values(), so it has to be
         * the ordinal of the row's ViewType.
         */
        override fun getItemViewType(position: Int): Int = getItem(position).type

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestaurantDetailViewHolder {
            // An index outside values() throws ArrayIndexOutOfBoundsException, and any ViewType
            // other than these two throws IllegalArgumentException.
            return when (RestaurantDetailRow.ViewType.values()[viewType]) {
                RestaurantDetailRow.ViewType.MENU_ITEM -> RestaurantDetailViewHolder.MenuItemViewHolder(
                    vm,
                    ViewRestarauntMenuItemBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ),
                        parent,
                        false
                    )
                )
                RestaurantDetailRow.ViewType.GROUP_HEADER -> RestaurantDetailViewHolder.GroupHeaderViewHolder(
                    ViewRestaurantMenuGroupItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
                else -> throw IllegalArgumentException("Unsupported view type: $viewType")
            }
        }

        companion object {
            private val diffCallback = object : DiffUtil.ItemCallback<RestaurantDetailRow>() {
                // Identity uses full equality for the two row types, so a row with any changed
                // field is diffed as a removal plus an insertion; rows of different types are
                // never the same.
                override fun areItemsTheSame(old: RestaurantDetailRow, new: RestaurantDetailRow): Boolean {
                    return when {
                        old is RestaurantDetailRow.MenuItemRow && new is RestaurantDetailRow.MenuItemRow -> old == new
                        old is RestaurantDetailRow.GroupHeaderRow && new is RestaurantDetailRow.GroupHeaderRow -> old == new
                        else -> false
                    }
                }

                @SuppressLint("DiffUtilEquals")
                override fun areContentsTheSame(old: RestaurantDetailRow, new: RestaurantDetailRow): Boolean {
                    // Uses the same equality for matching types and falls back to areItemsTheSame
                    // otherwise, which gives false for mixed types.
                    return when {
                        old is RestaurantDetailRow.MenuItemRow && new is RestaurantDetailRow.MenuItemRow -> old == new
                        old is RestaurantDetailRow.GroupHeaderRow && new is RestaurantDetailRow.GroupHeaderRow -> old == new
                        else -> areItemsTheSame(old, new)
                    }
                }
            }
        }
    }

    internal fun collapseToolbar() {
        // Jumps the motion layout to progress 1, the end of the transition.
        binding.container.setProgress(1F)
        // Pull-to-refresh stays disabled until isSwipeRefreshEnable emits true again.
        binding.swipeRefresh.isEnabled = false
    }

    private fun setupSharedElementTransition() {
        // The transition names let the bottom navigation and cart container take part in the
        // shared element enter transition.
        sharedElementEnterTransition = SharedElementTransition(resources)
        ViewCompat.setTransitionName(binding.bottomNavigation, "bottom_navigation")
        ViewCompat.setTransitionName(binding.cartButtonContainer, "cart_button")
    }

    /**
     * Notifies both the view model and the tab bar and always returns false, whichever of them
     * reacts.
     */
    override fun onBackPressed(): Boolean {
        vm.backButtonClicked.accept(Unit)
        searchTabBarComponent.backButtonClicked.accept(Unit)
        return false
    }

    /**
     * Exposes the view model's restaurant stream to other code.
     */
    val restaurantChanges: Observable<RestaurantWithMenu> get() = vm.restaurant
    /**
     * Read from the navigation arguments, so it is available before any loading finishes;
     * setupMotionLayout and setupHeader both rely on it.
     */
    val restaurant: RestaurantSummary get() = args.restaurantDetailsParam.restaurant

    companion object {
        /**
         * Evaluated on each read because it is a getter rather than a stored value.
         */
        internal val swipeRefreshOffset: Int
            get() = 32.dp
    }
}
