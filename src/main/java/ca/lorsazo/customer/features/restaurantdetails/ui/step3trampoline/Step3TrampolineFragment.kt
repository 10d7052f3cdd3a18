package ca.lorsazo.customer.features.restaurantdetails.ui.step3trampoline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailsParam
import ca.lorsazo.customer.menu.groceries.concrete.navigation.GroceriesMenuParameters
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentStep3TrampolineBinding

/**
 * The step between a restaurant tapped in a list and its menu: it shows the menu skeleton
 * (fragment_step3_trampoline) and hands on to the groceries menu for a retail menu, otherwise to the
 * restaurant details, taking itself off the back stack. The first commit names this class (navigation
 * graph, Args, Directions, binding) without holding it.
 */
class Step3TrampolineFragment : Fragment() {

    private val args: Step3TrampolineFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentStep3TrampolineBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val params = args.step3TrampolineParam
        val restaurant = params.restaurantSummary ?: return
        val directions = if (restaurant.isRetailMenu) {
            Step3TrampolineFragmentDirections.step3TrampolineToGroceries(
                GroceriesMenuParameters(restaurant.id, restaurant.isFavourite, params.isTopPlacement)
            )
        } else {
            Step3TrampolineFragmentDirections.step3TrampolineToRestaurantDetails(
                RestaurantDetailsParam(restaurant, params.query, params.isTopPlacement)
            )
        }
        view.post {
            if (isAdded) findNavController().navigate(directions, navOptions { popUpTo(R.id.step3TrampolineFragment) { inclusive = true } })
        }
    }
}
