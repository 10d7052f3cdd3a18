/*
 * Displays cuisine tiles in a two-column grid fed by the view model, and opens a chosen cuisine
 * with the cart button and bottom navigation carried over as shared elements. onCreateView
 * inflates the binding first and then runs each setup step, because the transition, cart and
 * navigation helpers all read the binding. Stream subscriptions are added to the inherited
 * disposables. A back press returns to the home screen, either by popping back to it or by
 * navigating to it on the Restaurants tab.
 */
package ca.lorsazo.customer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.recyclerview.widget.GridLayoutManager

import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.exhaustive
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.core_android.extensions.setStatusBarLight
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.ui.SharedElementTransition
import ca.lorsazo.customer.ui.adapters.ViewAllCuisinesTilesAdapter
import ca.lorsazo.customer.ui.recyclerview.TwoColumnsGridItemDecoration
import ca.lorsazo.customer.view.CuisineParams
import ca.lorsazo.customer.view.HomeTab
import ca.lorsazo.customer.view.HomeViewArgs
import ca.lorsazo.customer.view.ViewAllCuisinesNavigation
import ca.lorsazo.customer.view.ViewAllCuisinesViewModel

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentViewAllCuisinesBinding

import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.viewModel

class ViewAllCuisinesFragment : ScreenFragment(), BackPressedAware {

    private lateinit var binding: FragmentViewAllCuisinesBinding
    override val vm: ViewAllCuisinesViewModel by viewModel()
    private val cartButton = CartButtonFragment()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated with a binding component tied to the view lifecycle. It must be
        // assigned here, before the helpers below, because each of them uses binding.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_view_all_cuisines,
            container,
            false,
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )
        binding.vm = vm

        setUpSharedElementTransition()
        setupNavigation(binding.fvacToolbar)
        setStatusBarLight(true)

        val cuisinesAdapter = ViewAllCuisinesTilesAdapter(vm)
        val tileSpacing = resources.getDimension(R.dimen.vvac_tile_spacing)

        // addItemDecoration is called on the RecyclerView that apply returns. The spacing
        // dimension is cut to whole pixels by toInt, so 12.7 becomes 12.
        binding.cfCuisines.apply {
            adapter = cuisinesAdapter
            layoutManager = GridLayoutManager(this@ViewAllCuisinesFragment.context, CUISINES_SPAN)
        }.addItemDecoration(TwoColumnsGridItemDecoration(tileSpacing.toInt()))

        // Each emitted list replaces the adapter's contents through submitList.
        disposables += vm.viewAllCuisineTiles.subscribe(cuisinesAdapter::submitList)
        // These are navigation events from the view model; a SearchCuisine event opens that
        // cuisine with its params.
        disposables += vm.navigateTo.subscribe {
            when (it) {
                is ViewAllCuisinesNavigation.SearchCuisine -> openCuisine(it.params)
            }.exhaustive
        }

        setUpCartButton()

        return binding.root
    }

    private fun openCuisine(params: CuisineParams) {
        val action = ViewAllCuisinesFragmentDirections.viewAllCuisinesToCuisine(params)
        // These names match the ones set in setUpSharedElementTransition, so each view is paired
        // with the view of the same name on the cuisine screen.
        val extras = FragmentNavigatorExtras(
            binding.cartButtonContainer to "cart_button",
            binding.bottomNavigation to "bottom_navigation"
        )
        safeNavigate(action, extras)
    }

    private fun setUpCartButton() {
        cartButton.setupInFragment(this, binding.cartButtonContainer, binding.cartMessage)
        disposables += cartButton.isComponentVisibleObservable().subscribe { isVisible ->
            binding.cartButtonContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
            updateCartConstraints(isVisible)
        }
    }

    /**
     * Copies the layout's current constraints, sets the cart container's visibility in that copy
     * and applies the copy back to the layout.
     */
    private fun updateCartConstraints(visible: Boolean) {
        val set = ConstraintSet()
        set.clone(binding.constraintLayout)
        set.setVisibility(R.id.cart_button_container, if (visible) {
            ConstraintSet.VISIBLE
        } else {
            ConstraintSet.GONE
        })
        set.applyTo(binding.constraintLayout)
    }

    private fun setUpSharedElementTransition() {
        val transition = SharedElementTransition(this.resources)
        ViewCompat.setTransitionName(binding.cartButtonContainer, "cart_button")
        ViewCompat.setTransitionName(binding.bottomNavigation, "bottom_navigation")
        sharedElementEnterTransition = transition
        sharedElementReturnTransition = transition
    }

    override fun onBackPressed(): Boolean {
        // Pops back to the home screen and keeps it on top. If home is not on the back stack, the
        // pop returns false and home is opened on the Restaurants tab instead.
        if (!getNavController().popBackStack(R.id.homeFragment, false)) {
            val action = ViewAllCuisinesFragmentDirections.toHome(HomeViewArgs(HomeTab.Restaurants, false))
            safeNavigate(action)
        }
        return false
    }

    companion object {
        /**
         * Two columns, matching the two-column tile decoration applied to the grid.
         */
        const val CUISINES_SPAN = 2
    }
}
