/*
 * Maps every PaymentModalType value to true, whatever the type.
 */
package ca.lorsazo.customer.view.checkout

import io.reactivex.functions.Function

object ConstantTrueModalMapper : Function<PaymentModalType, Boolean> {
    override fun apply(it: PaymentModalType) = true
}
