/*
 * Forwards each dialog button click, with its dialog and button index, to
 * CheckoutFragmentOnViewCreated6.onDialogButtonClick.
 */
package ca.lorsazo.customer.features.checkout.ui

import android.content.DialogInterface

class CheckoutFragmentOnViewCreated6ClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        CheckoutFragmentOnViewCreated6.onDialogButtonClick(dialog, which)
    }
}
