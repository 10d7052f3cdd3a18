/*
 * Sends a debounced favourite-button tap to the view model's favouritesButtonClicked, passing the
 * partnerId taken from the fragment's groceriesMenuArgs.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import android.view.View
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener

internal class FavouriteClickListener(debounceTime: Long, private val fragment: GroceriesMenuFragment) :
    DebounceOnClickListener(
        debounceTime
    ) {
    override fun doClick(v: View) {
        fragment.viewModel.favouritesButtonClicked(fragment.args.groceriesMenuArgs.partnerId)
    }
}
