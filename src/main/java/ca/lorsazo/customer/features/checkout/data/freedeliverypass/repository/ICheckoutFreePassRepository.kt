/*
 * Declares the contract for looking up a partner's checkout pass, where success carries the pass
 * data and failure an ApiErrorState.
 */
package ca.lorsazo.customer.features.checkout.data.freedeliverypass.repository

import ca.lorsazo.customer.features.checkout.data.freedeliverypass.model.CheckoutPassData
import ca.lorsazo.customer.kotlin.result.Result
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.ApiErrorState

/**
 * Fetches information about a free pass offer.
 *
 * @see CheckoutFreePassRepository
 */
interface ICheckoutFreePassRepository {
    suspend fun getCheckoutOffers(partnerName: String): Result<ApiErrorState, CheckoutPassData>
}
