/*
 * Shows the restaurants matching one search (category, name, cuisine or all) and connects a view
 * model built from the navigation arguments to the list, a filter button child fragment, a cart
 * button, and the empty and error views. onViewCreated binds the layout first and then runs each
 * setup step. The view model sends restaurant lists, decoration choices, empty and error states,
 * and navigation targets. The fragment sends back scroll offsets, cart visibility, clicks and back
 * presses. Rx subscriptions go into disposables, and screenViewed is signalled only after every
 * subscription is in place.
 */
package ca.lorsazo.customer.features.cuisine.ui.restaurant

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.transition.TransitionManager
import arrow.core.None
import arrow.core.toOption
import ca.lorsazo.customer.base.fragment.ScreenFragment
import ca.lorsazo.customer.components.SharedElementTransition
import ca.lorsazo.customer.core_android.extensions.SnackBarFlagState
import ca.lorsazo.customer.core_android.extensions.capitalizeWords
import ca.lorsazo.customer.core_android.extensions.hide
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.core_android.extensions.show
import ca.lorsazo.customer.core_android.extensions.showSnackbar
import ca.lorsazo.customer.core_android.extensions.toggleVisibility
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.extras.views.MarginItemDecoration
import ca.lorsazo.customer.favourites.api.ui.IFavouritesViewModel
import ca.lorsazo.customer.features.address.ui.voteformyarea.ui.VoteForMyAreaViewModel
import ca.lorsazo.customer.features.cart.ui.buttons.CartButtonFragment
import ca.lorsazo.customer.features.restaurantdetails.ui.step3trampoline.Step3Params
import ca.lorsazo.customer.features.restaurants.model.RestaurantSearchType
import ca.lorsazo.customer.features.restaurants.ui.filter.FilterButtonFragment
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantSortDialogParams
import ca.lorsazo.customer.features.restaurants.ui.restaurants.SortDialogFrom
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.kotlin.Do
import ca.lorsazo.customer.kotlin.Event
import ca.lorsazo.customer.navigation.BackPressedAware
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import com.jakewharton.rxbinding3.recyclerview.scrollEvents
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentSortableRestaurantListBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ca.lorsazo.customer.uikit.R as UikitR

class SortableRestaurantListFragment : ScreenFragment(R.layout.fragment_sortable_restaurant_list),
    BackPressedAware {

    /**
     * The view model receives the navigation parameters as its Koin parameter, so the fragment's
     * arguments must be present before vm is first read.
     */
    override val vm: ISortableRestaurantListViewModel by viewModel {
        parametersOf(args.parameters)
    }
    /**
     * Both of these come from sharedViewModel, so they are scoped to the host activity rather than
     * to this fragment.
     */
    private val favouritesViewModel: IFavouritesViewModel by sharedViewModel()
    private val voteForMyAreaViewModel: VoteForMyAreaViewModel by sharedViewModel()
    private val args: SortableRestaurantListFragmentArgs by navArgs()
    private lateinit var binding: FragmentSortableRestaurantListBinding

    /**
     * A single cart button instance is created with the fragment and is attached to the layout
     * only in setUpCartButton.
     */
    private val cartButton = CartButtonFragment()

    /**
     * The child fragment is looked up again on every access. The cast throws if no
     * FilterButtonFragment is attached under filterButton, so this is usable only once the view
     * exists.
     */
    private val filterButtonFragment: FilterButtonFragment
        get() = childFragmentManager.findFragmentById(R.id.filterButton) as FilterButtonFragment

    private fun getToolbarTitle(cuisineArgs: SortableRestaurantListFragmentArgs): String {
        // All four search types give the same title, the capitalized search string. Because the
        // when is used as an expression, a new RestaurantSearchType value will not compile until
        // it is handled here.
        return when (cuisineArgs.parameters.restaurantSearch.type) {
            RestaurantSearchType.CATEGORY,
            RestaurantSearchType.NAME,
            RestaurantSearchType.CUISINE,
            RestaurantSearchType.ALL -> cuisineArgs.parameters.restaurantSearch.query.searchStr.capitalizeWords()
        }
    }

    private fun navigateToPartner(restaurant: RestaurantSummary) {
        // The second argument is true exactly when the restaurant carries a promotionId.
        val params = Step3Params(restaurant, restaurant.promotionId != null)
        safeNavigate(SortableRestaurantListFragmentDirections.toStep3Trampoline(params))
    }

    /**
     * Both state setters set the same three views, so switching from one state to the other leaves
     * none of them in a stale state.
     */
    private fun setLegacyEmptyState() {
        filterButtonFragment.binding.root.hide()
        binding.voteForMyAreaEmptyState.hide()
        binding.fcEmptyState.show()
    }

    private fun setNotEmptyState() {
        filterButtonFragment.binding.root.show()
        binding.fcEmptyState.hide()
        binding.voteForMyAreaEmptyState.hide()
    }

    private fun setUpCartButton() {
        cartButton.setupInFragment(this, binding.cartButtonContainer, binding.cartMessage)
        // Each visibility change does three things: it shows or collapses the container, reports
        // the change to the view model, and reapplies the constraint set so the layout around the
        // container reflows.
        disposables += cartButton.isComponentVisibleObservable.subscribe { visible ->
            binding.cartButtonContainer.visibility = if (visible) View.VISIBLE else View.GONE
            vm.cartButtonVisibility.accept(visible)
            updateCartConstraints(visible)
        }
    }

    private fun setUpFilterButton() {
        // The first two streams go from the view model into the filter button, and the third sends
        // filter clicks back to the view model.
        disposables += vm.scrollWithOffset.subscribe(filterButtonFragment.scrollWithOffset)
        disposables += vm.filterButtonPadding.subscribe(filterButtonFragment.filterButtonPadding)
        disposables += filterButtonFragment.filterButtonClicked.subscribe(vm.filterButtonClicked)
        filterButtonFragment.setFilterButtonFromCuisine(
            RestaurantSortDialogParams(SortDialogFrom.CUISINE, args.parameters.restaurantSearch.query.searchStr)
        )
    }

    private fun setUpRestaurants() {
        val adapter = RestaurantCuisineAdapter(vm, favouritesViewModel)
        // The adapter receives the search string wrapped as an Option.
        adapter.search = args.parameters.restaurantSearch.query.searchStr.toOption()
        binding.fcCuisineResult.adapter = adapter

        // The first list keeps its position; later lists scroll back to the top.
        var initialization = true
        // Each emission adds one decoration: a side margin when true, or a vertical divider when
        // false.
        disposables += vm.marginItemDecoration
            .map { isMargin -> if (isMargin) MarginItemDecoration(resources.getDimensionPixelOffset(R.dimen.frtot_tile_margin_sides)) else DividerItemDecoration(activity, DividerItemDecoration.VERTICAL) }
            .subscribe { binding.fcCuisineResult.addItemDecoration(it) }

        disposables += vm.restaurants.subscribe {
            // closedItemPosition is set before submitList so that rows bound for the new list
            // already see it.
            adapter.closedItemPosition = it.closedItemPosition
            // The callback runs after the new list is committed. The first list keeps any restored
            // scroll position, and every later list jumps back to row 0.
            adapter.submitList(it.restaurants) {
                if (!initialization) binding.fcCuisineResult.scrollToPosition(0)
                initialization = false
            }
        }

        // Every scroll event is turned into the list's current total vertical offset in pixels,
        // not the delta of that event.
        disposables += binding.fcCuisineResult.scrollEvents()
            .map { binding.fcCuisineResult.computeVerticalScrollOffset() }
            .subscribe(vm.scrollChanged)
    }

    private fun setupEmptyState() {
        binding.voteForMyAreaButton.setOnClickListener {
            // This posts a success event into the shared view model, which the observer below
            // turns into the success snackbar.
            voteForMyAreaViewModel.showSnackBarResult.postValue(Event(true))
            vm.trackVoteForMtAreaButtonClick(getToolbarTitle(args))
        }
        // A null state is treated the same as NOT_EMPTY.
        vm.emptyState.observe(viewLifecycleOwner) {
            when (it) {
                SortableRestaurantListState.NOT_EMPTY -> setNotEmptyState()
                SortableRestaurantListState.EMPTY -> setLegacyEmptyState()
                null -> setNotEmptyState()
            }
        }
        voteForMyAreaViewModel.showSnackBarResult.observe(viewLifecycleOwner) { effect ->
            effect.getContentIfNotHandled()?.let { success ->
                if (success) {
                    showSnackbar(resources.getString(R.string.vote_for_my_area_empty_screen_success_message), snackBarFlagState = SnackBarFlagState.SUCCESS)
                } else {
                    showSnackbar(resources.getString(R.string.vote_for_my_area_empty_screen_error_message), snackBarFlagState = SnackBarFlagState.ERROR)
                }
            }
        }
    }

    private fun setUpSharedElementTransition() {
        val transition = SharedElementTransition(resources)
        // These transition names are how the framework matches views between screens during the
        // shared element animation.
        ViewCompat.setTransitionName(filterButtonFragment.requireView(), "filter_button_fragment")
        ViewCompat.setTransitionName(binding.cartButtonContainer, "cart_button")
        ViewCompat.setTransitionName(binding.bottomNavigation, "bottom_navigation")
        // beginDelayedTransition animates the next layout changes inside constraintLayout using
        // the same transition.
        TransitionManager.beginDelayedTransition(binding.constraintLayout, transition)
        sharedElementEnterTransition = transition
        sharedElementReturnTransition = transition
    }

    private fun updateCartConstraints(visible: Boolean) {
        val set = ConstraintSet().apply {
            // clone copies the current constraints, so only the cart container's visibility
            // changes when the set is applied.
            clone(binding.constraintLayout)
            setVisibility(R.id.cart_button_container, if (visible) View.VISIBLE else View.GONE)
        }
        set.applyTo(binding.constraintLayout)
    }

    override fun onBackPressed(): Boolean {
        // System back and the toolbar arrow both send the same backPressed signal. Returning false
        // leaves the rest of back handling to the caller.
        vm.backPressed.accept(Unit)
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout was already inflated through the ScreenFragment constructor, so it is bound
        // here instead of inflated. The !! throws if the view has no data binding.
        binding = DataBindingUtil.bind<FragmentSortableRestaurantListBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!.apply {
            this.vm = this@SortableRestaurantListFragment.vm
            this.voteForMyAreaViewModel = this@SortableRestaurantListFragment.voteForMyAreaViewModel
        }
        setUpSharedElementTransition()
        setupNavigation(binding.fcToolbar, UikitR.drawable.ic_arrow_left, getToolbarTitle(args), None, navAction = {
            vm.backPressed.accept(Unit)
        })

        binding.swipeRefresh.setColorSchemeColors(requireActivity().getColorFromAttr(UikitR.attr.interactive_brand))

        // These steps run after binding is assigned because each one reads binding.
        // filterButtonFragment requires the child fragment to be attached.
        setupEmptyState()
        setUpCartButton()
        setUpRestaurants()
        setUpFilterButton()
        bindLifeCycleState(vm.fragmentLifeCycleState)
        disposables += vm.errorVisibility.subscribe {
            binding.error.fcEmptyState.toggleVisibility(it)
        }
        // Retry clicks pass through a DebounceOnClickListener created with 300 and then ask the
        // view model to refresh.
        binding.error.fcGoBackToRestaurants.setOnClickListener(object : DebounceOnClickListener(300) {
            override fun doClick(view: View) {
                vm.refreshRestaurantClicked.accept(Unit)
            }
        })
        disposables += vm.navigateTo.subscribe { navigation ->
            Do.exhaustive(when (navigation) {
                SortableRestaurantListNavigation.Back -> navController.popBackStack()
                // This pops back to homeFragment and keeps it on the stack, because inclusive is
                // false.
                SortableRestaurantListNavigation.RestaurantList -> navController.popBackStack(
                    R.id.homeFragment,
                    false
                )
                is SortableRestaurantListNavigation.FilterDialog -> {
                    safeNavigate(SortableRestaurantListFragmentDirections.cuisineFragmentToSortDialog(
                            RestaurantSortDialogParams(navigation.sortDialogFrom, args.parameters.restaurantSearch.query.searchStr)
                        )
                    )
                }
                is SortableRestaurantListNavigation.RestaurantDetails -> navigateToPartner(navigation.restaurant)
            })
        }
        // Signalled last, so anything the view model emits in response reaches subscriptions that
        // already exist.
        vm.screenViewed.accept(Unit)
    }
}
