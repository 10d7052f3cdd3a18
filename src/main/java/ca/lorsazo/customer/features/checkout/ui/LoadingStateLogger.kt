/*
 * Logs an error that shows which checkout loading flags are set, together with the class name of
 * the selected payment params. It takes a pair of the six-flag tuple and an optional
 * OrderPaymentParams. It writes one Timber error line of name=value fields joined by "::".
 */
package ca.lorsazo.customer.features.checkout.ui

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple6
import ca.lorsazo.customer.features.payment.model.paymentparams.OrderPaymentParams
import ca.lorsazo.customer.logging.logs.Timber
import kotlin.jvm.internal.Lambda

internal class LoadingStateLogger : Lambda<Unit>(1),
    Function1<Pair<Tuple6<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean>, Option<OrderPaymentParams>>, Unit> {

    override fun invoke(pair: Pair<Tuple6<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean>, Option<OrderPaymentParams>>) {
        val (states, selectedPayment) = pair
        // Destructuring is positional: the tuple's first to sixth values are read as customer,
        // place-order, remove-voucher, payment-type, rewards and payment-modal loading, so
        // changing the order of the tuple where it is built would relabel the log fields.
        val (customerLoading, placeOrderLoading, removeVoucherLoading, paymentTypeLoading, rewardsLoading, paymentModalLoading) = states
        val selectedPaymentName = selectedPayment.map { it.javaClass.simpleName }
        // An empty selection is logged as "none", and a present one is logged by its simple class
        // name, for example CreditCardTokenizedOrderPaymentParams.
        val selectedPaymentType = when (selectedPaymentName) {
            is None -> "none"
            is Some -> selectedPaymentName.t
        }
        Timber.Forest.e(
            "Unchanged loading state on Checkout. customerLoading=" + customerLoading +
                "::placeOrderLoading=" + placeOrderLoading +
                "::removeVoucherLoading=" + removeVoucherLoading +
                "::paymentTypeLoading=" + paymentTypeLoading +
                "::rewardsLoading=" + rewardsLoading +
                "::paymentModalLoading=" + paymentModalLoading +
                "::selectedPaymentType=" + selectedPaymentType
        )
    }

    companion object {
        @JvmField
        val INSTANCE = LoadingStateLogger()
    }
}
