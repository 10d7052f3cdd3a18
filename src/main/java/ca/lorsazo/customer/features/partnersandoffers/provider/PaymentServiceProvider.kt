/*
 * Tokenizes a card for partners and offers. The card details are mapped to order payment params
 * and sent to the payment service's tokenize call. The Either it emits becomes a Result holding an
 * eligible card or a mapped error.
 */
package ca.lorsazo.customer.features.partnersandoffers.provider

import arrow.core.Either
import ca.lorsazo.customer.creditcard.api.model.CardDetails
import ca.lorsazo.customer.features.checkout.data.PaymentService
import ca.lorsazo.customer.kotlin.result.Result
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.EligibleCard
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.TokenizationError
import ca.lorsazo.customer.partnersandoffers.concrete.provider.ITokenizeServiceProvider
import io.reactivex.Single
import timber.log.Timber

/***
 * Tokenizes cards through the [PaymentService]
 */
class PaymentServiceProvider(private val paymentService: PaymentService) : ITokenizeServiceProvider {

    override suspend fun getTokenizeApiResponse(
        params: CardDetails,
        payerId: String
    ): Single<Result<TokenizationError, EligibleCard>> {
        // A Right value becomes an eligible card, and a Left value carries the service's own error
        // through toMappedError.
        return paymentService.tokenize(
            creditCard = params.toModel(),
            payerId = payerId
        ).map { response ->
            when (response) {
                is Either.Right -> Result.Success(response.b.toOutputModel())
                is Either.Left -> Result.Error(response.a.toMappedError())
            }
        }.onErrorReturn { errorResponse ->
            Timber.e("Failure during card Tokenization: $errorResponse")
            // Any error signalled in the stream, including one thrown while mapping, is logged and
            // turned into UnknownError. Subscribers therefore get failures as a Result.Error
            // rather than as an error signal.
            Result.Error(TokenizationError.UnknownError)
        }
    }
}
