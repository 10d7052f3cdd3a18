/*
 * Redeems a gift card as a cold Flow, so the work reruns on each collection and nothing runs until
 * then. A run emits Loading, checks for a customer id, calls the network endpoint, and then emits
 * a Success or a Failure. Server error codes become GiftCardsError cases, and any other error
 * becomes a connectivity failure.
 */
package ca.lorsazo.customer.redeemable.giftcard.concrete.data.source

import ca.lorsazo.customer.redeemable.giftcard.concrete.data.mapper.toModel
import ca.lorsazo.customer.redeemable.giftcard.concrete.data.network.IGiftCardNetwork
import ca.lorsazo.customer.redeemable.giftcard.concrete.data.provider.IGiftCardUserDataProvider
import ca.lorsazo.customer.redeemable.giftcard.concrete.extras.GCResult
import ca.lorsazo.customer.redeemable.giftcard.concrete.extras.extensions.replaceDash
import ca.lorsazo.customer.redeemable.giftcard.concrete.model.GiftCardsError

import com.haroldadmin.cnradapter.NetworkResponse

import java.net.HttpURLConnection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class RemoteDataSource(
    private val network: IGiftCardNetwork,
    private val userDataProvider: IGiftCardUserDataProvider,
) : IRemoteDataSource {
    override suspend fun redeemGiftCard(code: String): Flow<GCResult> = flow {
        // Loading comes before the id check, so collectors see it even when the run fails early.
        emit(GCResult.Loading)
        val customerId = userDataProvider.customerId
        // Without a customer id the request path can't be built, so the flow ends with NotFound
        // and makes no network call.
        if (customerId == null) {
            emit(GCResult.Failure(GiftCardsError.NotFound))
            return@flow
        }
        val response = network.redeemGiftCard(
            id = customerId.toString(),
            giftCardId = code.replaceDash(),
        )
        if (response is NetworkResponse.Success) {
            emit(GCResult.Success(response.body.toModel()))
        } else if (response is NetworkResponse.Error) {
            when (response) {
                is NetworkResponse.ServerError -> {
                    // For example, a 409 yields InvalidGiftCard and a 403 yields
                    // ExceedLimitGiftCard, while any other code, such as 404 or 500, yields
                    // NotFound.
                    when (response.code) {
                        HttpURLConnection.HTTP_CONFLICT -> {
                            emit(GCResult.Failure(GiftCardsError.InvalidGiftCard))
                        }
                        HttpURLConnection.HTTP_FORBIDDEN -> {
                            emit(GCResult.Failure(GiftCardsError.ExceedLimitGiftCard))
                        }
                        else -> {
                            emit(GCResult.Failure(GiftCardsError.NotFound))
                        }
                    }
                }
                else -> {
                    // Any Error that is not a ServerError, such as a network failure, maps to
                    // ConnectivityProblem.
                    emit(GCResult.Failure(GiftCardsError.ConnectivityProblem))
                }
            }
        }
    }
}
