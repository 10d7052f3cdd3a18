/*
 * Returns the logical inverse of its Boolean input.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

internal object AddressSelectionViewModelImplNegate : Function1<Boolean, Boolean> {
    override fun invoke(it: Boolean): Boolean {
        return !it
    }
}
