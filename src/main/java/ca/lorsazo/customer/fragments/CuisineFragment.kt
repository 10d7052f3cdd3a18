/*
 * Shows the restaurants found for a cuisine search and links the screen to CuisineViewModel
 * through data binding and Rx streams. onCreateView inflates the binding and then runs the setup
 * steps, which all read binding, so it must be assigned first. Data flows two ways: view model
 * streams drive the list, its item decoration and the filter button child fragment, while scroll
 * offsets, filter clicks, cart visibility and back presses are pushed into view model relays.
 * Navigation requests come back through vm.navigateTo, and every subscription is added to the
 * inherited disposables.
 */
package ca.lorsazo.customer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.transition.TransitionManager
import arrow.core.None
import arrow.core.toOption
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.kotlin.Do
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.extras.views.MarginItemDecoration
import ca.lorsazo.customer.ui.SharedElementTransition
import ca.lorsazo.customer.view.CuisineViewModel
import ca.lorsazo.customer.view.CuisineViewNavigation
import com.jakewharton.rxbinding2.support.v7.widget.scrollEvents
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentCuisineBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Shows the restaurants found for a cuisine search.
 */
class CuisineFragment : ScreenFragment(), BackPressedAware {

    private val args by navArgs<CuisineFragmentArgs>()
    /**
     * Koin builds the view model lazily with the navigation arguments' parameters, so args is read
     * on first access to vm.
     */
    override val vm: CuisineViewModel by viewModel { parametersOf(args.parameters) }

    private lateinit var binding: FragmentCuisineBinding

    /**
     * Looks the child fragment up again on every access; the cast throws if no fragment with id
     * filterButton exists, so it is only usable after the layout holding it is inflated.
     */
    private val filterButtonFragment
        get() = childFragmentManager.findFragmentById(R.id.filterButton) as FilterButtonFragment

    /**
     * Created once per fragment instance and attached to the cart containers in setUpCartButton.
     */
    private val cartButton = CartButtonFragment()

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        // Fires every time a view is created, including when the fragment's view is rebuilt after
        // returning from the back stack.
        vm.screenViewed.accept(Unit)

        return super.onViewCreated(view, savedInstanceState)
    }


    /**
     * Using Data Binding, inflate this view with [vm] and wire up the toolbar, the cart button,
     * the restaurant list, the filter button and the navigation events.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The binding component is tied to the view lifecycle rather than the fragment lifecycle.
        binding = DataBindingUtil.inflate(
                layoutInflater, R.layout.fragment_cuisine, container, false, DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )
        binding.vm = vm
        // Must run after binding is set, because it reads binding's views and the filter button
        // fragment's view.
        setUpSharedElementTransition()

        setupNavigation(
            binding.fcToolbar,
            R.drawable.ic_arrow_left,
            args.parameters.cuisineSearch.search,
            None,
        ) { vm.backPressed.accept(Unit) }

        // activity!! throws if the fragment is not attached.
        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(activity!!, R.color.colorPrimary))
        setUpCartButton()
        setUpRestaurants()
        setUpFilterButton()
        bindLifeCycleState(vm.fragmentLifeCycleState)

        // The cart button container and bottom navigation are shared with the details screen under
        // the same transition names set in setUpSharedElementTransition.
        disposables += vm.navigateTo.subscribe {
            Do exhaustive when (it) {
                is CuisineViewNavigation.RestaurantDetails -> safeNavigate(
                        CuisineFragmentDirections.cuisineFragmentToRestaurantDetails(it.restaurant),
                        FragmentNavigatorExtras(
                                binding.cartButtonContainer to "cart_button",
                                binding.bottomNavigation to "bottom_navigation"
                        )
                )
                // Pops everything above homeFragment but keeps homeFragment itself.
                CuisineViewNavigation.RestaurantList -> navController.popBackStack(R.id.homeFragment, inclusive = false)
                CuisineViewNavigation.FilterDialog -> {
                    safeNavigate(
                            CuisineFragmentDirections.cuisineFragmentToSortDialog()
                    )
                }
                CuisineViewNavigation.Back -> navController.popBackStack()
            }
        }

        return binding.root
    }

    private fun setUpCartButton() {
        cartButton.setupInFragment(this, binding.cartButtonContainer, binding.cartMessage)
        // Each visibility value updates the container, informs the view model and reapplies the
        // constraints.
        disposables += cartButton.isComponentVisibleObservable
                .subscribe {
                    binding.cartButtonContainer.isVisible = it
                    vm.cartButtonVisibility.accept(it)
                    updateCartConstraints(it)
                }
    }

    // Keeps the constraint layout in sync with the cart button visibility.
    private fun updateCartConstraints(isVisible: Boolean) {
        ConstraintSet().apply {
            clone(binding.constraintLayout)
            // GONE removes the view from layout, so views constrained to it are laid out again.
            setVisibility(R.id.cart_button_container, if (isVisible) ConstraintSet.VISIBLE else ConstraintSet.GONE)
        }.applyTo(binding.constraintLayout)
    }

    private fun setUpSharedElementTransition() {
        val transition = SharedElementTransition(resources)

        // view!! throws if the filter button fragment has not created its view yet.
        filterButtonFragment.view!!.apply {
            ViewCompat.setTransitionName(this, "filter_button_fragment")
        }

        with(binding) {
            ViewCompat.setTransitionName(cartButtonContainer, "cart_button")
            ViewCompat.setTransitionName(bottomNavigation, "bottom_navigation")
            // Animates the next layout changes inside constraintLayout using the same transition
            // used for the shared elements.
            TransitionManager.beginDelayedTransition(constraintLayout, transition)
        }
        sharedElementEnterTransition = transition
        sharedElementReturnTransition = transition
    }

    private fun setUpRestaurants() {
        val restaurantAdapter = RestaurantCuisineAdapter(vm).apply {
            search = args.parameters.cuisineSearch.toOption()
        }

        binding.fcCuisineResult.adapter = restaurantAdapter
        // Captured by the submitList callback to tell the first list apart from later ones.
        var first = true
        disposables +=
                vm.marginItemDecoration
                        .map {
                            // true uses side margins from frtot_tile_margin_sides; false uses a
                            // vertical divider. Each emission adds a decoration through
                            // addItemDecoration.
                            if (it) {
                                MarginItemDecoration(resources.getDimensionPixelOffset(R.dimen.frtot_tile_margin_sides))
                            } else {
                                DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
                            }
                        }.subscribe {
                            binding.fcCuisineResult.addItemDecoration(it)
                        }

        // Scroll back to the top on every list update except the first one.
        disposables += vm.restaurants
            .subscribe { restaurants ->
                restaurantAdapter.closedItemPosition = restaurants.closedItemPosition
                // The callback runs once the list is committed: on the first emission it only
                // clears first, and on the second and later emissions it scrolls to position 0.
                restaurantAdapter.submitList(restaurants.restaurants) {
                    if (first.not()) binding.fcCuisineResult.scrollToPosition(0)
                    first = false
                }
            }

        // Every scroll event is turned into the list's current total vertical scroll offset in
        // pixels and pushed into vm.scrollChanged.
        disposables +=
                binding.fcCuisineResult.scrollEvents()
                        .map { binding.fcCuisineResult.computeVerticalScrollOffset() }
                        .subscribe(vm.scrollChanged)
    }

    private fun setUpFilterButton() {
        // Scroll offset and padding go from the view model to the child fragment's relays, and the
        // fragment's clicks go back to the view model.
        disposables +=
                vm.scrollWithOffset
                        .subscribe(filterButtonFragment.scrollWithOffset)

        disposables +=
                vm.filterButtonPadding
                        .subscribe(filterButtonFragment.filterButtonPadding)

        disposables += filterButtonFragment.filterButtonClicked.subscribe(vm.filterButtonClicked)
    }

    override fun onBackPressed(): Boolean {
        // Uses the same backPressed relay as the toolbar navigation icon, so both back paths reach
        // the view model the same way; the method returns false in every case.
        vm.backPressed.accept(Unit)
        return false
    }
}
