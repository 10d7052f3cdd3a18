/*
 * Dialog click listener that carries one untyped argument and dispatches on its id. Id 0 confirms
 * on the fragment with the argument as GroceriesMenuParams; any other value discards the cart with
 * it as a nullable CartItem.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import android.content.DialogInterface

import ca.lorsazo.customer.cart.api.domain.model.CartItem
import ca.lorsazo.customer.menu.groceries.api.navigation.GroceriesMenuParams

class GroceriesDialogClickListenerWithArg(
    private val fragment: GroceriesMenuFragment, private val navigationCorrelationId: Any?, private val classId: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (classId) {
            // The argument must match the id: id 0 needs a non-null GroceriesMenuParams, and other
            // ids need a CartItem or null. Otherwise the cast throws when the button is clicked.
            0 -> return GroceriesMenuFragment.onDialogConfirmClick(fragment, navigationCorrelationId as GroceriesMenuParams, dialog, which)
            else -> return CartOverrideErrorCollector.onDiscardClick(fragment, navigationCorrelationId as CartItem?, dialog, which)
        }
    }
}
