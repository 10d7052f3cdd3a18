/*
 * Contract for mapping a PartnerApiResponse into the PartnershipAndOffer entries shown in the
 * partners list.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.domain.usecase

import ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnerApiResponse
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer

interface IPartnersOffersUseCase {
    fun observePartnerList(apiResponses: PartnerApiResponse): List<PartnershipAndOffer>
}
