/*
 * Shows the user's favourite restaurants as a list with a cart button, and opens a restaurant's
 * detail flow when a tile is tapped. The shared favourites view model emits on a flow. On each
 * emission the fragment re-reads the favourites, sorts and formats them into tiles, and submits
 * them to the adapter: open tiles first, then a section title, then closed tiles. The screen's own
 * view model drives navigation, either to details or back up, and is told each time the fragment
 * resumes. The adapter is created in onCreate, so it already exists when onCreateView attaches it
 * to the recycler. The binding is assigned in onCreateView and is read by the later setup methods.
 */
package ca.lorsazo.customer.features.favourites.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import arrow.core.None
import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.base.fragment.DisposableFragmentWithoutLayout
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.extras.views.MarginItemDecoration
import ca.lorsazo.customer.favourites.api.ui.IFavouritesViewModel
import ca.lorsazo.customer.favourites.api.ui.ViewAllFavouritesNavigation
import ca.lorsazo.customer.favourites.api.ui.ViewAllFavouritesViewModel
import ca.lorsazo.customer.features.cart.model.ICartParameters
import ca.lorsazo.customer.features.cart.ui.buttons.CartButtonFragment
import ca.lorsazo.customer.features.favourites.ui.adapter.ViewAllFavouriteTilesAdapter
import ca.lorsazo.customer.features.restaurantdetails.ui.step3trampoline.Step3Params
import ca.lorsazo.customer.features.restaurants.data.RestaurantSortingService
import ca.lorsazo.customer.features.restaurants.data.RestaurantTileFormatter
import ca.lorsazo.customer.features.restaurants.data.SortOption
import ca.lorsazo.customer.helpers.repeatOnLifecycle
import ca.lorsazo.customer.shim.SectionTitleView
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import ca.lorsazo.customer.uikit.builders.DefaultScreenView
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentViewAllFavouritesBinding
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ViewAllFavouritesFragment : DisposableFragmentWithoutLayout() {

    private val vm: ViewAllFavouritesViewModel by viewModel()
    /**
     * Obtained with Koin's sharedViewModel, so this instance is scoped to the host activity rather
     * than to this fragment.
     */
    internal val favouritesViewModel: IFavouritesViewModel by sharedViewModel()
    private val cartParameters: ICartParameters by inject()
    private val analytics: Analytics by inject()
    private val restaurantFormatter: RestaurantTileFormatter by inject()
    /**
     * One cart button component per fragment instance; it is wired to the binding's containers in
     * setUpCartButton.
     */
    private val cartButton = CartButtonFragment()
    private val restaurantSortingService: RestaurantSortingService by inject()

    private lateinit var adapter: ViewAllFavouriteTilesAdapter
    lateinit var binding: FragmentViewAllFavouritesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tap callback only navigates for RestaurantSummary items, so taps on any other item
        // type are ignored.
        adapter = ViewAllFavouriteTilesAdapter(
            favouritesViewModel,
            cartParameters,
            { tappedItem ->
                if (tappedItem is RestaurantSummary) {
                    navigateToPartner(tappedItem)
                }
            },
            analytics,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = DefaultScreenView {
        isTitleCentered = true
        setupNavigation(this)
        binding = DataBindingUtil.inflate<FragmentViewAllFavouritesBinding>(
            layoutInflater,
            R.layout.fragment_view_all_favourites,
            container,
            false,
            DataBindingComponentImpl(lifecycle)
        ).apply {
            // Hands the screen view model to the layout so its data-binding expressions can read
            // it.
            vm = this@ViewAllFavouritesFragment.vm

            fragmentViewAllFavouritesTiles.adapter = adapter
            fragmentViewAllFavouritesTiles.layoutManager = LinearLayoutManager(requireContext())
            fragmentViewAllFavouritesTiles.addItemDecoration(
                MarginItemDecoration(resources.getDimensionPixelOffset(ca.lorsazo.customer.uikit.R.dimen.marginDefault))
            )
        }
        binding.root
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, not only the first, so coming back to this screen re-triggers
        // whatever the view model does on viewCreated.
        vm.viewCreated.accept(Unit)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpFavouriteList()
        // Navigation events from the screen view model are routed through setFavouritesNavigation.
        disposables += vm.navigateTo.subscribe(::setFavouritesNavigation)
        setUpCartButton()
    }

    /**
     * Example: if sorting yields A (open), B (closed), C (open), the submitted list is [A, C,
     * closed title, B]. partition keeps the sorted order within each group, and no title is added
     * when nothing is closed.
     */
    internal fun buildList(favoriteRestaurants: List<RestaurantSummary>) {
        // Sorting always uses DEFAULT_DELIVERY, whatever the current order type is.
        val filterAndSort = restaurantSortingService.filterAndSort(
            favoriteRestaurants,
            None,
            SortOption.DEFAULT_DELIVERY
        )

        val (openRestaurants, closedRestaurants) = filterAndSort
            .map {
                restaurantFormatter.formatForUI(
                    it,
                    isFavourite = it.isFavourite ?: false,
                    favouriteVisibility = true
                )
            }
            .partition { it.reference.isOpen }

        val closedRestaurantsItems = when {
            closedRestaurants.isEmpty() -> emptyList()
            else -> listOf(
                SectionTitleView(
                    when (cartParameters.orderType) {
                        OrderType.PICKUP -> resources.getString(R.string.dc_closed_for_pickup)
                        OrderType.DELIVERY -> resources.getString(R.string.dc_closed_for_delivery)
                    }
                )
            )
        }

        val list =
            openRestaurants + closedRestaurantsItems + closedRestaurants

        adapter.submitList(list)
    }

    private fun navigateToPartner(restaurant: RestaurantSummary) {
        val params = Step3Params(
            restaurantSummary = restaurant
        )
        val directions =
            ViewAllFavouritesFragmentDirections.toStep3Trampoline(params)

        safeNavigate(directions)
    }

    private fun setFavouritesNavigation(navigation: ViewAllFavouritesNavigation) {
        // Any other navigation kind is ignored.
        when (navigation) {
            is ViewAllFavouritesNavigation.RestaurantDetails -> this.navigateToPartner(navigation.restaurant)
            is ViewAllFavouritesNavigation.RestaurantList -> getNavController().navigateUp()
            else -> Unit
        }
    }

    private fun setUpCartButton() {
        cartButton.setupInFragment(
            this,
            binding.cartButtonContainer,
            binding.cartMessage
        )

        // Shows or hides the cart container as the cart component reports that it is visible or
        // hidden.
        disposables += cartButton.isComponentVisibleObservable.subscribe {
            binding.cartButtonContainer.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private fun setUpFavouriteList() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs while the view lifecycle is at least CREATED and restarts if it
            // drops below and rises again. The flow's emitted value is ignored; each emission only
            // triggers a fresh read from the repository.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                favouritesViewModel.getFavouriteListFlow().collect {
                    val favouriteList = favouritesViewModel.getFavouritesFromRepository()
                    buildList(favouriteList)
                    // An empty result still goes through buildList, which clears the list, and the
                    // empty-state view is then shown in its place.
                    binding.fragmentViewAllFavouritesEmpty.root.visibility = if (favouriteList.isEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
        }
    }

}
