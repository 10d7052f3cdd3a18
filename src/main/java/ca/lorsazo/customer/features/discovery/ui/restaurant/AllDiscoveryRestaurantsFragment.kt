/*
 * Shows the full restaurant list behind one discovery carousel, with a cart button, a filter
 * button child fragment and swipe-to-refresh, all driven by a view model built from the navigation
 * arguments. onViewCreated binds the layout and then sets up transitions, cart, list and filter in
 * that order. View events such as scroll offsets, cart visibility, clicks and back presses are
 * pushed into the view model's relays. The view model's streams come back as list contents, item
 * decorations, error visibility and navigation targets. Every subscription is added to the
 * inherited disposables container, and navigation arrives on one stream whose cases are matched
 * exhaustively.
 */
package ca.lorsazo.customer.features.discovery.ui.restaurant

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.transition.TransitionManager
import arrow.core.None
import ca.lorsazo.customer.base.fragment.ScreenFragment
import ca.lorsazo.customer.components.SharedElementTransition
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.core_android.extensions.toggleVisibility
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.extras.views.MarginItemDecoration
import ca.lorsazo.customer.favourites.api.ui.IFavouritesViewModel
import ca.lorsazo.customer.features.cart.ui.buttons.CartButtonFragment
import ca.lorsazo.customer.features.restaurantdetails.ui.step3trampoline.Step3Params
import ca.lorsazo.customer.features.restaurants.ui.filter.FilterButtonFragment
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantSortDialogParams
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.kotlin.Do
import ca.lorsazo.customer.navigation.BackPressedAware
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import com.jakewharton.rxbinding3.recyclerview.scrollEvents
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentAllDiscoveryRestaurantsBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ca.lorsazo.customer.uikit.R as UikitR

class AllDiscoveryRestaurantsFragment : ScreenFragment(R.layout.fragment_all_discovery_restaurants), BackPressedAware {

    private lateinit var binding: FragmentAllDiscoveryRestaurantsBinding

    private val args: AllDiscoveryRestaurantsFragmentArgs by navArgs()

    /**
     * The view model is created with args.parameters, so the navigation arguments must be present
     * the first time vm is accessed.
     */
    override val vm: AllDiscoveryRestaurantsViewModel by viewModel {
        parametersOf(args.parameters)
    }

    /**
     * Obtained with sharedViewModel, so favourites come from the activity scope rather than from
     * this fragment alone.
     */
    private val favouritesViewModel: IFavouritesViewModel by sharedViewModel()

    /**
     * Created together with the fragment instance; setUpCartButton attaches it to the cart
     * container and message views.
     */
    private val cartButton = CartButtonFragment()

    /**
     * Looked up on every access instead of being cached, so it only works once the child fragment
     * with id filterButton exists, which holds from onViewCreated onward.
     */
    private val filterButtonFragment: FilterButtonFragment
        get() = childFragmentManager.findFragmentById(R.id.filterButton) as FilterButtonFragment

    /**
     * A restaurant is treated as a promotion exactly when promotionId is non-null; a null
     * promotionId gives isPromotion false in Step3Params.
     */
    private fun navigateToPartner(restaurant: RestaurantSummary) {
        val isPromotion = restaurant.promotionId != null
        safeNavigate(
            AllDiscoveryRestaurantsFragmentDirections.toStep3Trampoline(
                Step3Params(
                    restaurant,
                    isPromotion
                )
            )
        )
    }

    private fun setUpCartButton() {
        cartButton.setupInFragment(this, binding.cartButtonContainer, binding.cartMessage)

        // Each emission updates the container's visibility, reports the value to the view model
        // and reapplies the constraints, so the layout and the view model stay in step.
        disposables += cartButton.isComponentVisibleObservable
            .subscribe {
                binding.cartButtonContainer.visibility = if (it) View.VISIBLE else View.GONE

                vm.cartButtonVisibility.accept(it)

                updateCartConstraints(it)
            }
    }

    private fun setUpFilterButton() {
        disposables += vm.scrollWithOffset.subscribe(filterButtonFragment.scrollWithOffset)

        disposables += vm.filterButtonPadding.subscribe(filterButtonFragment.filterButtonPadding)

        disposables += filterButtonFragment.filterButtonClicked.subscribe(vm.filterButtonClicked)

        filterButtonFragment.setFilterButtonFromCuisine(RestaurantSortDialogParams())
    }

    private fun setUpRestaurants() {
        val adapter = DiscoveryRestaurantCarouselAdapter(vm, favouritesViewModel)

        binding.fcCarouselResult.adapter = adapter

        // A true emission gives side margins taken from the tile dimension, and a false one gives
        // vertical dividers; the chosen decoration is then added to the list.
        disposables += vm.marginItemDecoration.map {
            if (it) {
                MarginItemDecoration(resources.getDimensionPixelOffset(R.dimen.frtot_tile_margin_sides))
            } else {
                DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
            }
        }.subscribe {
            binding.fcCarouselResult.addItemDecoration(it)
        }

        disposables += vm.restaurants.subscribe {
            adapter.submitList(it.restaurants)
        }

        // Each scroll event is mapped to the list's total vertical offset, not to the change from
        // that event, before it reaches vm.scrollChanged.
        disposables += binding.fcCarouselResult.scrollEvents().map { binding.fcCarouselResult.computeVerticalScrollOffset() }.subscribe(vm.scrollChanged)
    }

    private fun setUpSharedElementTransition() {
        val transitionSet = SharedElementTransition(resources)

        // These transition names pair the filter, cart and bottom navigation views with same-named
        // views on the screen being moved to or from.
        ViewCompat.setTransitionName(filterButtonFragment.requireView(), "filter_button_fragment")

        ViewCompat.setTransitionName(binding.cartButtonContainer, "cart_button")

        ViewCompat.setTransitionName(binding.bottomNavigation, "bottom_navigation")

        // Starts a delayed transition, so the next layout changes inside constraintLayout animate
        // with the same transition set.
        TransitionManager.beginDelayedTransition(binding.constraintLayout, transitionSet)

        sharedElementEnterTransition = transitionSet

        sharedElementReturnTransition = transitionSet
    }

    /**
     * Clones the current constraints first, so that only the cart container's visibility changes
     * when they are applied back.
     */
    private fun updateCartConstraints(visible: Boolean) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.constraintLayout)
        constraintSet.setVisibility(R.id.cart_button_container, if (visible) View.VISIBLE else View.GONE)
        constraintSet.applyTo(binding.constraintLayout)
    }

    /**
     * Forwards the press to the view model and returns false; the actual navigation comes back
     * through vm.navigateTo.
     */
    override fun onBackPressed(): Boolean {
        vm.backPressed.accept(Unit)

        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds to the view already inflated from the constructor's layout, with a binding
        // component tied to the view lifecycle; the !! throws if the view has no generated
        // binding.
        binding = DataBindingUtil.bind<FragmentAllDiscoveryRestaurantsBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!

        binding.vm = vm

        setUpSharedElementTransition()

        // The toolbar's up arrow sends the same backPressed signal as the system back button, so
        // both end in the same navigation.
        setupNavigation(
            binding.fcToolbar,
            UikitR.drawable.ic_arrow_left,
            args.parameters.carouselTitle,
            None
        ) {
            vm.backPressed.accept(Unit)
        }

        binding.swipeRefresh.setColorSchemeColors(requireActivity().getColorFromAttr(UikitR.attr.interactive_brand))

        setUpCartButton()

        setUpRestaurants()

        setUpFilterButton()

        bindLifeCycleState(vm.fragmentLifeCycleState)

        disposables += vm.errorVisibility.subscribe { binding.error.fcEmptyState.toggleVisibility(it) }

        // The 300 ms debounce keeps rapid repeated taps from triggering a refresh more than once.
        binding.error.fcGoBackToRestaurants.setOnClickListener(object : DebounceOnClickListener(300L) {
            override fun doClick(v: View) {
                vm.refreshRestaurantClicked.accept(Unit)
            }
        })

        disposables += vm.navigateTo
            .subscribe {
                Do.exhaustive(
                    when (it) {
                        // RestaurantList pops everything above homeFragment and keeps homeFragment
                        // itself, because inclusive is false; Back pops only a single entry.
                        AllDiscoveryRestaurantsNavigation.RestaurantList -> {
                            getNavController().popBackStack(R.id.homeFragment, false)
                        }
                        AllDiscoveryRestaurantsNavigation.Back -> {
                            getNavController().popBackStack()
                        }
                        AllDiscoveryRestaurantsNavigation.FilterDialog -> {
                            val action = AllDiscoveryRestaurantsFragmentDirections.allCarouselFragmentToSortDialog(
                                RestaurantSortDialogParams()
                            )
                            safeNavigate(action)
                        }
                        is AllDiscoveryRestaurantsNavigation.RestaurantDetails -> navigateToPartner(it.restaurant)
                    }
                )
            }

        // Sent last, after every subscription exists, so anything the view model emits in response
        // reaches the view.
        vm.screenViewed.accept(Unit)
    }
}
