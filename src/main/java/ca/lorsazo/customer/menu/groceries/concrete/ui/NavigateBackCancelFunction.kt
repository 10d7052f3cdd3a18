/*
 * Zero-argument function that calls the fragment's cancel button handler each time it is invoked.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

class NavigateBackCancelFunction(private val fragment: GroceriesMenuFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.onCancelButtonListener()
    }
}
