/*
 * Passes a cart only when hasBrazeOffer() is true and its voucher list is non-empty.
 */
package ca.lorsazo.customer.view.checkout

import ca.lorsazo.customer.model.Cart
import io.reactivex.functions.Predicate

internal object VoucherSubscriptionPredicate : Predicate<Cart> {
    override fun test(it: Cart): Boolean {
        return it.hasBrazeOffer() && it.vouchers.isNotEmpty()
    }
}
