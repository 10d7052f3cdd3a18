/*
 * Wraps the partner card endpoints as suspend calls that return Result values instead of raw
 * network responses. Each endpoint method awaits a NetworkResponse, maps a success body to a
 * domain model or Unit, and reduces errors to a few ApiErrorState values, logging any error it
 * does not single out. Most calls read the customer id from UserIdProvider at call time, while the
 * BIN check sends only partner and BIN. linkCard can go on to call saveCard, and tokenizeCard goes
 * through the tokenize provider rather than the REST API.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.data.repository

import ca.lorsazo.customer.creditcard.api.model.CardDetails
import ca.lorsazo.customer.kotlin.result.Result
import ca.lorsazo.customer.kotlin.result.error
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.network.interceptors.userId.UserIdProvider
import ca.lorsazo.customer.network.utils.isHttpConflict
import ca.lorsazo.customer.network.utils.isHttpUnauthorized
import ca.lorsazo.customer.partnersandoffers.concrete.data.mapper.toModel
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.ApiErrorState
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.BinEligibility
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.EligibleCard
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.EligibleCardList
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.LinkCardRequestBody
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.SaveCardRequestBody
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.TokenizationError
import ca.lorsazo.customer.partnersandoffers.concrete.data.network.EligibleCardsListAPI
import ca.lorsazo.customer.partnersandoffers.concrete.domain.repository.IEligibleCardsRepository
import ca.lorsazo.customer.partnersandoffers.concrete.provider.ITokenizeServiceProvider

import com.haroldadmin.cnradapter.NetworkResponse

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

/**
 * Holds no mutable state of its own; every call reads the customer id afresh, so a change of user
 * is picked up on the next request.
 */
class EligibleCardsRepository(
    private val api: EligibleCardsListAPI,
    private val userFactory: UserIdProvider,
    private val tokenizeApi: ITokenizeServiceProvider,
) : IEligibleCardsRepository {

    /**
     * A success becomes the mapped EligibleCardList. An unauthorized error becomes UNAUTHORIZED,
     * and every other error is logged and becomes UNKNOWN.
     */
    override suspend fun getEligibleCards(partnerId: String): Result<ApiErrorState, EligibleCardList> {
        // The network call and body mapping run on the IO dispatcher, and the caller resumes on
        // its own dispatcher with the Result.
        return withContext(Dispatchers.IO) {
            when (
                val response =
                    api.getEligibleCardsApi(partnerId = partnerId, customerId = userFactory.fetchUserId())
            ) {
                is NetworkResponse.Success -> {
                    Result.Success(response.body.toModel())
                }

                is NetworkResponse.Error -> {
                    if (response.isHttpUnauthorized()) {
                        Result.Error(ApiErrorState.UNAUTHORIZED)
                    } else {
                        // This is logged only in the non-unauthorized branch, so an unauthorized
                        // response leaves no error log here.
                        Timber.e("Exception during fetching eligible card list: ${response.error()}")
                        Result.Error(ApiErrorState.UNKNOWN)
                    }
                }
            }
        }
    }

    /**
     * cardState selects the follow-up: false means the card is saved after a successful link, and
     * true skips the save. For example, linkCard(p, card, false) makes two requests, link then
     * save, and returns Success even if the save fails.
     */
    override suspend fun linkCard(partnerId: String, eligibleCard: EligibleCard, cardState: Boolean): Result<ApiErrorState, Unit> {
        return withContext(Dispatchers.IO) {
            when (
                val response =
                    api.linkCardApi(
                        partnerId = partnerId,
                        customerId = userFactory.fetchUserId(),
                        creditCardFingerprint = eligibleCard.fingerprint,
                        requestBody = LinkCardRequestBody(bin = eligibleCard.bin, maskedCardNumber = eligibleCard.maskedCardNumber),
                    )
            ) {
                is NetworkResponse.Success -> {
                    // The outcome of saving the card does not change the linking result
                    if (cardState.not()){ saveCard(eligibleCard)}
                    // This line is reached only after any save above has finished, since saveCard
                    // suspends until its own request returns.
                    Result.Success(Unit)
                }
                is NetworkResponse.Error -> {
                    // Unlike the other calls, an unauthorized response is not singled out here and
                    // ends up as UNKNOWN; only the conflict case gets its own state.
                    if (response.isHttpConflict()) {
                        Result.Error(ApiErrorState.ALREADY_LINKED)
                    } else {
                        Timber.e("Exception during card linking: ${response.error()}")
                        Result.Error(ApiErrorState.UNKNOWN)
                    }
                }
            }
        }
    }

    /**
     * Builds the request from the card's token, masked number and tokenizer reference id, and
     * sends it under the current customer id.
     */
    override suspend fun saveCard(cardDetail: EligibleCard): Result<ApiErrorState, Unit> {
        return withContext(Dispatchers.IO) {
            when (
                val response =
                    api.saveCardApi(
                        customerId = userFactory.fetchUserId(),
                        requestBody =
                        SaveCardRequestBody(
                            token = cardDetail.token,
                            maskedCardNumber = cardDetail.maskedCardNumber,
                            tokenizerReferenceId = cardDetail.tokenizerReferenceId,
                        ),
                    )
            ) {
                is NetworkResponse.Success -> Result.Success(Unit)
                is NetworkResponse.Error -> {
                    // This uses the same error split as getEligibleCards, but when linkCard calls
                    // this method it discards the result, so its caller never sees it.
                    if (response.isHttpUnauthorized()) {
                        Result.Error(ApiErrorState.UNAUTHORIZED)
                    } else {
                        Timber.e("Exception during saving a card after linking: ${response.error()}")
                        Result.Error(ApiErrorState.UNKNOWN)
                    }
                }
            }
        }
    }

    /**
     * Runs without switching dispatcher. The Rx source from the tokenize provider is awaited by
     * suspending, and an error it signals is thrown from this call rather than returned as a
     * Result.Error.
     */
    override suspend fun tokenizeCard(cardDetails: CardDetails): Result<TokenizationError, EligibleCard> {
        val userId = userFactory.fetchUserId()
        // A null customer id stops the call before any tokenize request is made and is reported as
        // UnknownError.
        if (userId == null) {
            Timber.e("Customer Id is null from Network module")
            return Result.Error(TokenizationError.UnknownError)
        }

        // userId is smart-cast to non-null here because of the check above.
        return tokenizeApi.getTokenizeApiResponse(cardDetails, userId).await()
    }

    /**
     * Unlike the other endpoints, this request carries no customer id, only the partner and the
     * BIN; errors map the same way as in getEligibleCards.
     */
    override suspend fun checkBinEligibility(partnerID: String, bin: String): Result<ApiErrorState, BinEligibility> {
        // Runs in the caller's context rather than on the IO dispatcher
        return withContext(coroutineContext) {
            when (
                val response =
                    api.getBinEligibilityStatus(partnerId = partnerID, bin = bin)
            ) {
                is NetworkResponse.Success -> {
                    Result.Success(response.body.toModel())
                }

                is NetworkResponse.Error -> {
                    if (response.isHttpUnauthorized()) {
                        Result.Error(ApiErrorState.UNAUTHORIZED)
                    } else {
                        Timber.e("Exception during fetching bin eligible state ${response.error()}")
                        Result.Error(ApiErrorState.UNKNOWN)
                    }
                }
            }
        }
    }
}
