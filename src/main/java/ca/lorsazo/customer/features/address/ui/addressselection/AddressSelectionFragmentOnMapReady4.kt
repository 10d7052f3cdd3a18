/*
 * Sets the held toolbar's navigation icon from the integer resource id given at call time.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import androidx.appcompat.widget.Toolbar

internal class AddressSelectionFragmentOnMapReady4(private val toolbar: Toolbar) : (Int) -> Unit {

    override fun invoke(icon: Int) {
        toolbar.setNavigationIcon(icon)
    }
}
