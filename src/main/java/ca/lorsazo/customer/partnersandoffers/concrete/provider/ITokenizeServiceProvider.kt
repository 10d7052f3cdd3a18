/*
 * Contract for tokenizing a card: given CardDetails and a payer id, it yields a Single whose
 * Result holds either a TokenizationError or an EligibleCard.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.provider

import ca.lorsazo.customer.creditcard.api.model.CardDetails
import ca.lorsazo.customer.kotlin.result.Result
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.EligibleCard
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.TokenizationError

import io.reactivex.Single

interface ITokenizeServiceProvider {
    suspend fun getTokenizeApiResponse(params: CardDetails, payerId: String)
            : Single<Result<TokenizationError, EligibleCard>>
}
