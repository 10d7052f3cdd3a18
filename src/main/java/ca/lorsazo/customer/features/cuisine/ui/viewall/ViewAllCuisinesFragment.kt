/*
 * Shows the view model's cuisine tiles in a two-column grid, opens a chosen cuisine when the view
 * model emits a navigation event, and hosts a cart button. onViewCreated binds the layout first,
 * because the transition setup, grid, subscriptions and cart button all read the binding. The cart
 * button container and bottom navigation share transition names with the cuisine screen, so they
 * animate across when it opens. Back press returns to the home fragment already on the back stack
 * or, if none is there, navigates to a new home on the Restaurants tab.
 */
package ca.lorsazo.customer.features.cuisine.ui.viewall

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.navigation.fragment.FragmentNavigatorExtras
import ca.lorsazo.customer.base.fragment.ScreenFragment
import ca.lorsazo.customer.base.recyclerview.TwoColumnsGridItemDecoration
import ca.lorsazo.customer.components.SharedElementTransition
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.features.cart.ui.buttons.CartButtonFragment
import ca.lorsazo.customer.features.cuisine.ui.restaurant.SortableRestaurantListParams
import ca.lorsazo.customer.features.home.ui.home.HomeTab
import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs
import ca.lorsazo.customer.core_android.extensions.exhaustive
import ca.lorsazo.customer.navigation.BackPressedAware
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentViewAllCuisinesBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel

class ViewAllCuisinesFragment :
    ScreenFragment(R.layout.fragment_view_all_cuisines),
    BackPressedAware {
    private lateinit var binding: FragmentViewAllCuisinesBinding

    override val vm: ViewAllCuisinesViewModel by viewModel()

    private val cartButton = CartButtonFragment()

    /**
     * The names paired with views here match those set in setUpSharedElementTransition, so both
     * views act as shared elements when the cuisine screen opens.
     */
    private fun openCuisine(params: SortableRestaurantListParams) {
        val nav = ViewAllCuisinesFragmentDirections.viewAllCuisinesToCuisine(params)
        safeNavigate(
            nav,
            FragmentNavigatorExtras(
                binding.cartButtonContainer to "cart_button",
                binding.bottomNavigation to "bottom_navigation"
            )
        )
    }

    private fun setUpCartButton() {
        cartButton.setupInFragment(
            this,
            binding.cartButtonContainer,
            binding.cartMessage
        )
        // Each visibility emission updates both the view flag and the constraint set. The
        // subscription is kept in disposables like the others.
        disposables += cartButton.isComponentVisibleObservable.subscribe {
            binding.cartButtonContainer.isVisible = it
            updateCartConstraints(it)
        }
    }

    private fun setUpSharedElementTransition() {
        val transition = SharedElementTransition(resources)
        ViewCompat.setTransitionName(binding.cartButtonContainer, "cart_button")
        ViewCompat.setTransitionName(binding.bottomNavigation, "bottom_navigation")
        sharedElementEnterTransition = transition
        sharedElementReturnTransition = transition
    }

    private fun updateCartConstraints(visible: Boolean) {
        // Cloning copies the layout's current constraints, so only the container's visibility
        // changes. With GONE, the views constrained to it reflow when the set is applied back.
        ConstraintSet().apply {
            clone(binding.constraintLayout)
            setVisibility(R.id.cart_button_container, if (visible) View.VISIBLE else View.GONE)
        }.applyTo(binding.constraintLayout)
    }

    override fun onBackPressed(): Boolean {
        // Passing false pops down to the home fragment and keeps it on top. A false result means
        // home was not on the stack, so a fresh home is opened without its transition.
        if (!getNavController().popBackStack(R.id.homeFragment, false)) {
            safeNavigate(
                ViewAllCuisinesFragmentDirections.toHome(
                    HomeViewArgs(
                        initialTab = HomeTab.Restaurants,
                        shouldPlayTransition = false
                    )
                )
            )
        }
        return false
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the view that ScreenFragment already inflated from its layout id. The `!!` throws
        // if that view is not a data-binding layout.
        binding = DataBindingUtil
            .bind<FragmentViewAllCuisinesBinding>(
                requireView(),
                DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
            )!!
            .apply { vm = this@ViewAllCuisinesFragment.vm }

        setUpSharedElementTransition()

        setupNavigation(binding.fvacToolbar)

        val adapter = ViewAllCuisinesTilesAdapter(vm)
        // getDimension returns pixels as a Float, and toInt truncates it for the decoration.
        val spacing = resources.getDimension(R.dimen.vvac_tile_spacing)

        with(binding.cfCuisines) {
            this.adapter = adapter
            // The span comes from CUISINES_SPAN while the decoration is the two-column one, so
            // change both together.
            layoutManager = GridLayoutManager(this@ViewAllCuisinesFragment.context, CUISINES_SPAN)
            addItemDecoration(TwoColumnsGridItemDecoration(spacing.toInt()))
        }

        // Each emitted list replaces the adapter's current list through submitList.
        disposables += vm.viewAllCuisineTiles.subscribe {
            adapter.submitList(it)
        }

        disposables += vm.navigateTo.subscribe {
            // Calling exhaustive on the when result makes it an expression, so each new
            // ViewAllCuisinesNavigation subclass needs a branch here.
            when (it) {
                is ViewAllCuisinesNavigation.SearchCuisine -> openCuisine(it.params)
            }.exhaustive
        }

        setUpCartButton()
    }

    companion object {
        /**
         * How many columns there will be in the view. This is used as span-count for the Grid
         * Layout Manager
         */
        const val CUISINES_SPAN = 2
    }
}
