/*
 * Fetches a partner's checkout pass offer on the IO dispatcher and turns the network response into
 * the app's Result type. A success carries the response body through, while every error is logged
 * and reported as a missing offer.
 */
package ca.lorsazo.customer.features.checkout.data.freedeliverypass.repository

import ca.lorsazo.customer.features.checkout.data.freedeliverypass.model.CheckoutPassData
import ca.lorsazo.customer.features.checkout.data.freedeliverypass.network.ICheckoutFreePassNetwork
import ca.lorsazo.customer.kotlin.result.Result
import ca.lorsazo.customer.kotlin.result.error
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.ApiErrorState

import com.haroldadmin.cnradapter.NetworkResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckoutFreePassRepository(private val api: ICheckoutFreePassNetwork) : ICheckoutFreePassRepository {

    override suspend fun getCheckoutOffers(partnerName: String): Result<ApiErrorState, CheckoutPassData> = withContext(Dispatchers.IO) {
        when (val response = api.getPassInfo(partnerName)) {
            is NetworkResponse.Success -> Result.Success(response.body)
            is NetworkResponse.Error -> {
                Timber.e("Exception during fetching pass Info ${response.error()}")
                // Server, network and unknown errors all collapse to OFFER_NOT_FOUND, so callers
                // cannot tell a real missing offer from an outage.
                Result.Error(ApiErrorState.OFFER_NOT_FOUND)
            }
        }
    }
}
