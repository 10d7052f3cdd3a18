/*
 * States the view model sends to update the quick-add button's display.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui.components.quickadd

sealed class QuickAddState {
    object Loading : QuickAddState()
    data class QuantityUpdate(val quantity: Int) : QuickAddState()
}
