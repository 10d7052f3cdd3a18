/*
 * Copies each emitted boolean onto the groceries cart button's click-enabled state: true enables
 * it, false disables it.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import kotlinx.coroutines.flow.FlowCollector

class CartButtonCollector<T>(private val fragment: GroceriesMenuFragment) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.binding.groceriesCartButton.setClickEnabled(value)
    }
}
