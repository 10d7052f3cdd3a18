/*
 * Updates the favourite button's icon for each emitted FavouriteStatus. It converts the status to
 * a Boolean and asks the fragment which icon resource that Boolean maps to.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.FavouriteStatus
import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.parseFavouriteStatusToBoolean
import ca.lorsazo.customer.menu.groceries.concrete.databinding.FragmentGroceriesMenuBinding
import kotlinx.coroutines.flow.FlowCollector

internal class FavouriteIconCollector(
    private val binding: FragmentGroceriesMenuBinding,
    private val fragment: GroceriesMenuFragment
) : FlowCollector<FavouriteStatus> {
    override suspend fun emit(value: FavouriteStatus) {
        // A null result from parseFavouriteStatusToBoolean leaves the current icon unchanged
        // rather than falling back to a default.
        parseFavouriteStatusToBoolean(value)?.let {
            binding.favouriteButton.setIconResource(fragment.getFavouriteIconRes(it))
        }
    }

}
