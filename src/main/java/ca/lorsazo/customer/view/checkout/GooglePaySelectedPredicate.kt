/*
 * Passes only a string equal to CheckoutPaymentViewModelImpl.googlePayId.
 */
package ca.lorsazo.customer.view.checkout

import io.reactivex.functions.Predicate

internal object GooglePaySelectedPredicate : Predicate<String> {
    override fun test(it: String): Boolean {
        return it == CheckoutPaymentViewModelImpl.googlePayId
    }
}
