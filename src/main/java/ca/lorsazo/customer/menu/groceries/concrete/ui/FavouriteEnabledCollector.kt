/*
 * Mirrors each emitted Boolean onto the favourite button's enabled state, so the latest value in
 * the collected flow decides whether the button can be tapped.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import ca.lorsazo.customer.menu.groceries.concrete.databinding.FragmentGroceriesMenuBinding
import kotlinx.coroutines.flow.FlowCollector

internal class FavouriteEnabledCollector(private val binding: FragmentGroceriesMenuBinding) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        binding.favouriteButton.isEnabled = value
    }

}
