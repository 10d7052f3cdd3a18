/*
 * Maps any accepted-payment-types, flag and card-list triple to true, whatever its values, so each
 * emission becomes a plain signal.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Tuple3
import ca.lorsazo.customer.model.AcceptedPaymentTypes
import ca.lorsazo.customer.model.CreditCard
import io.reactivex.functions.Function

object AlwaysTrueTupleMapper : Function<Tuple3<AcceptedPaymentTypes, Boolean, List<CreditCard>>, Boolean> {
    override fun apply(it: Tuple3<AcceptedPaymentTypes, Boolean, List<CreditCard>>) = true
}
