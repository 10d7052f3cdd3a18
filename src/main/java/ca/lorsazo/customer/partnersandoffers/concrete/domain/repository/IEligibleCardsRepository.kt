/*
 * Suspending data access for checking, tokenizing, saving and linking cards for a partner. Each
 * call returns a Result whose error side is ApiErrorState, except tokenizeCard, which fails with
 * TokenizationError and on success yields the EligibleCard type that linkCard and saveCard take.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.domain.repository

import ca.lorsazo.customer.creditcard.api.model.CardDetails
import ca.lorsazo.customer.kotlin.result.Result
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.ApiErrorState
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.BinEligibility
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.EligibleCard
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.EligibleCardList
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.TokenizationError

interface IEligibleCardsRepository {
    /**
     * Checks a card's bin against the given partner and returns a BinEligibility on success.
     */
    suspend fun checkBinEligibility(partnerID: String,bin: String): Result<ApiErrorState, BinEligibility>

    suspend fun linkCard(partnerId: String, eligibleCard: EligibleCard, cardState: Boolean): Result<ApiErrorState, Unit>
    suspend fun saveCard(cardDetail: EligibleCard): Result<ApiErrorState, Unit>
    suspend fun getEligibleCards(partnerId: String): Result<ApiErrorState, EligibleCardList>
    suspend fun tokenizeCard(cardDetails: CardDetails): Result<TokenizationError, EligibleCard>
}
