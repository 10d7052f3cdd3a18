/*
 * Suspending source of the partner list, returning either an ApiErrorState or ready-to-display
 * PartnershipAndOffer entries.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.domain.repository

import ca.lorsazo.customer.kotlin.result.Result
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.ApiErrorState
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer

interface IPartnersListRepository {
    suspend fun getPartnersList(): Result<ApiErrorState, List<PartnershipAndOffer>>
}
