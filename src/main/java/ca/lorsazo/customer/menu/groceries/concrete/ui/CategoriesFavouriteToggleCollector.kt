/*
 * Collects a Boolean flow and, for each value, shows exactly one of the two toolbar buttons: true
 * shows the favourite button and false shows the categories button.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import ca.lorsazo.customer.core_android.extensions.hide
import ca.lorsazo.customer.core_android.extensions.show
import ca.lorsazo.customer.menu.groceries.concrete.databinding.FragmentGroceriesMenuBinding
import kotlinx.coroutines.flow.FlowCollector

internal class CategoriesFavouriteToggleCollector(private val binding: FragmentGroceriesMenuBinding) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Each branch hides one button before showing the other, so once emit returns only one of
        // the pair is visible.
        if (value) {
            binding.categoriesButton.hide()
            binding.favouriteButton.show()
        } else {
            binding.favouriteButton.hide()
            binding.categoriesButton.show()
        }
    }

}
