/*
 * Dialog click listener that dispatches on its id: 0 calls the fragment's cancel handler, and any
 * other value calls the cart-override cancel, which does nothing.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import android.content.DialogInterface

class GroceriesDialogClickListener(private val classId: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (classId) {
            0 -> return GroceriesMenuFragment.onDialogCancelClick(dialog, which)
            else -> return CartOverrideErrorCollector.onCancelClick(dialog, which)
        }
    }
}
