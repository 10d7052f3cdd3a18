/*
 * Shows a confirm dialog when the view model reports a cart conflict. The pair's string fills the
 * override message, and its optional cart item is carried by the discard button. Cancel goes
 * through GroceriesDialogClickListener with id 1, which does nothing. Discard goes through
 * GroceriesDialogClickListenerWithArg with id 1, which calls onDiscardClick.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import android.content.DialogInterface

import ca.lorsazo.customer.cart.api.domain.model.CartItem
import ca.lorsazo.customer.menu.groceries.concrete.R

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import kotlinx.coroutines.flow.FlowCollector

class CartOverrideErrorCollector<T>(private val fragment: GroceriesMenuFragment) : FlowCollector<Pair<String, CartItem?>> {

    override suspend fun emit(value: Pair<String, CartItem?>) {
        val messageArg = value.first
        val cartItem = value.second
        val builder = MaterialAlertDialogBuilder(fragment.requireContext())
        builder.setMessage(fragment.getString(R.string.override_message, messageArg))
        builder.setNegativeButton(fragment.getString(R.string.override_cancel),
                GroceriesDialogClickListener(1))
        val string = fragment.getString(R.string.override_discard)
        val groceriesMenuFragment = fragment
        builder.setPositiveButton(string,
                GroceriesDialogClickListenerWithArg(groceriesMenuFragment, cartItem, 1))
        builder.show()
    }

    companion object {
        fun onCancelClick(dialog: DialogInterface?, which: Int) {
            // Nothing to do; the dialog closes itself.
        }

        /**
         * Clears the cart through the order manager first. Then, only when a cart item came with
         * the conflict, it asks the view model to delete the cart and add that item. With a null
         * item the cart is only emptied.
         */
        fun onDiscardClick(groceriesMenuFragment: GroceriesMenuFragment, cartItem: CartItem?,
                           dialog: DialogInterface?, which: Int) {
            groceriesMenuFragment.orderManagerDelegate.clearCart()
            if (cartItem != null) {
                groceriesMenuFragment.viewModel.deleteCartAndAddItem(cartItem)
            }
        }
    }
}
