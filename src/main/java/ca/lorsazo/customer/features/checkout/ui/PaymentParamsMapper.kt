/*
 * Turns a card tokenization result into optional payment params for an order. A Right result is
 * completed in place with customer metadata built from the captured address and customer. It also
 * gets the view model's cost code unless fullSkipPaidStatus is set. A Left result is logged and
 * becomes None.
 */
package ca.lorsazo.customer.features.checkout.ui

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.toOption
import ca.lorsazo.customer.features.order.model.OrderAndCart
import ca.lorsazo.customer.features.payment.model.paymentparams.CreditCardTokenizedOrderPaymentParams
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.payment.api.model.TokenizeError
import kotlin.jvm.internal.Lambda

internal class PaymentParamsMapper(
    private val order: OrderAndCart,
    private val address: Option<*>,
    private val customer: Customer,
    private val viewModel: CheckoutViewModelImpl
) : Lambda<Option<CreditCardTokenizedOrderPaymentParams>>(1),
    Function1<Either<TokenizeError, CreditCardTokenizedOrderPaymentParams>, Option<CreditCardTokenizedOrderPaymentParams>> {

    override fun invoke(
        response: Either<TokenizeError, CreditCardTokenizedOrderPaymentParams>
    ): Option<CreditCardTokenizedOrderPaymentParams> {
        return when (response) {
            is Either.Right -> {
                val params = response.b
                // The params object taken from the Right is changed in place, and that same
                // instance is what the returned Option wraps.
                params.customerMetadata = params.createMetadata(address, customer)
                // When fullSkipPaidStatus is true, costCodeValue keeps whatever value the params
                // already held.
                if (!viewModel.fullSkipPaidStatus) {
                    params.costCodeValue = viewModel.receivedCostCode
                }
                params.toOption()
            }
            is Either.Left -> {
                // The TokenizeError itself is not logged, so only the order number and order id
                // identify the failure.
                Timber.Forest.e(
                    "Credit Card Tokenization failed. orderNumber=" + order.order.number +
                        "::orderId=" + order.order.id
                )
                None
            }
        }
    }
}
