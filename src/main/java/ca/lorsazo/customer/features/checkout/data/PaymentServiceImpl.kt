/*
 * Implements PaymentService over two clients, GatewayPayment for charging an order and
 * PaymentSecureNetwork for tokenizing cards. payForOrder forwards the call and rewrites each Left
 * error into a PaymentError. payAsyncOrder unwraps optional typed params into that same call and
 * keeps only its first emission. tokenize copies card fields into a tokenize request and rebuilds
 * a success as tokenized order params. The class holds no state beyond its two clients.
 */
package ca.lorsazo.customer.features.checkout.data

import arrow.core.Either
import arrow.core.Option
import arrow.core.left
import ca.lorsazo.customer.features.order.model.OrderAndCart
import ca.lorsazo.customer.features.order.model.OrderAsync
import arrow.core.toOption

import ca.lorsazo.customer.features.payment.data.GatewayPayment
import ca.lorsazo.customer.features.payment.data.PaymentSecureNetwork
import ca.lorsazo.customer.features.payment.model.CreditCardTokenize
import ca.lorsazo.customer.features.payment.model.paymentparams.CreditCardOrderPaymentParams
import ca.lorsazo.customer.features.payment.model.paymentparams.CreditCardTokenizedOrderPaymentParams
import ca.lorsazo.customer.features.payment.model.paymentparams.OrderPaymentParams
import ca.lorsazo.customer.network.model.ApiError
import ca.lorsazo.customer.network.model.ApiErrorType
import ca.lorsazo.customer.network.model.HttpError
import ca.lorsazo.customer.payment.api.model.CreditCardInfo
import ca.lorsazo.customer.payment.api.model.PaymentError
import ca.lorsazo.customer.payment.api.model.TokenizeError
import ca.lorsazo.customer.reactive.mapLeft

import io.reactivex.Observable
import io.reactivex.Single

class PaymentServiceImpl(
    private val gatewayPayment: GatewayPayment,
    private val paymentSecure: PaymentSecureNetwork
) : PaymentService {

    override fun payForOrder(restaurantId: String, orderId: String, orderPaymentParams: Map<String, Any>): Observable<Either<PaymentError, OrderAsync>> {
        // The mapLeft block below always ends in a PaymentError, and any error that is not an
        // HttpError yields None and falls through to UnknownError.
        return gatewayPayment.payForOrder(restaurantId, orderId, orderPaymentParams)
            .mapLeft { error ->
                // Only HTTP errors carry an API error; 409 and 504 are mapped to fixed error types
                val apiError = (error as? HttpError).toOption()
                    .flatMap {
                        // For example, code 409 builds a PAYMENT_ALREADY_ADDED error, which the
                        // fold below turns into PaymentError.PaymentAlreadyAdded.
                        when (it.code) {
                            409 -> {
                                ApiError("", ApiErrorType.PAYMENT_ALREADY_ADDED).toOption()
                            }
                            504 -> {
                                ApiError("", ApiErrorType.TIMEOUT).toOption()
                            }
                            else -> {
                                // Other codes keep the api error parsed from the response, if any,
                                // and None here ends as UnknownError.
                                it.apiError.map { apiError -> apiError }
                            }
                        }
                    }
                    .fold(
                        { null },
                        {
                            // Only three API error types get their own PaymentError, so a 400
                            // whose body carries any other type still becomes UnknownError.
                            when (it.type) {
                                ApiErrorType.VOUCHER_VALIDATION_ON_PAYMENT -> PaymentError.VoucherValidationProblem
                                ApiErrorType.PAYMENT_ALREADY_ADDED -> PaymentError.PaymentAlreadyAdded
                                ApiErrorType.TIMEOUT -> PaymentError.Timeout
                                else -> PaymentError.UnknownError
                            }
                        }
                    )

                // null comes only from the fold's None branch, meaning a non-HTTP error or an HTTP
                // error without an api error.
                apiError ?: PaymentError.UnknownError
            }
    }

    override fun payAsyncOrder(orderAndCart: OrderAndCart, orderPaymentParams: Option<OrderPaymentParams>): Single<Either<PaymentError, OrderAsync>> =
        orderPaymentParams.fold({ Single.just<Either<PaymentError, OrderAsync>>(PaymentError.UnknownError.left()) }) {
            // Both ids come from the order inside orderAndCart, and firstOrError keeps the first
            // result and errors if the Observable completes without emitting.
            payForOrder(orderAndCart.order.restaurant.id, orderAndCart.order.id, it.getParams()).firstOrError()
        }

    override fun tokenize(creditCard: CreditCardOrderPaymentParams, payerId: String): Single<Either<TokenizeError, CreditCardTokenizedOrderPaymentParams>> {
        // permanent takes the card's saveCard flag, and the card fields and billing address are
        // copied as given. On success, the result holds only cardType, saveCard and the returned
        // token, so the card number and cvv are not carried over. Any Left, whatever its content,
        // becomes TokenizeError.UnknownError.
        return paymentSecure.tokenize(
            CreditCardTokenize(
                payerId = payerId,
                permanent = creditCard.saveCard,
                card = CreditCardInfo(
                    number = creditCard.cardNumber,
                    expiryMonth = creditCard.expiryMonth,
                    expiryYear = creditCard.expiryYear,
                    cvv = creditCard.cvv
                ),
                billingAddress = creditCard.billingAddress
            )
        )
            .map { response ->
                when (response) {
                    is Either.Right -> Either.Right(
                        CreditCardTokenizedOrderPaymentParams(
                            cardType = creditCard.cardType,
                            saveCard = creditCard.saveCard,
                            creditCardToken = response.b,
                        )
                    )
                    is Either.Left -> Either.Left(
                        TokenizeError.UnknownError
                    )
                }
            }
    }
}
