/*
 * Sets the held toolbar's title, and a null CharSequence is passed to setTitle unchanged.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import androidx.appcompat.widget.Toolbar

internal class AddressSelectionFragmentOnMapReady3(private val toolbar: Toolbar) : (CharSequence?) -> Unit {

    override fun invoke(sequence: CharSequence?) {
        toolbar.setTitle(sequence)
    }
}
