/*
 * Maps the partner API response to display entries, keeping only partners whose id is exactly
 * "CIBC" and filling each one with fixed logo and text resources.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.domain.usecase

import ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnerApiResponse
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer
import ca.lorsazo.customer.services.environment.Configuration

class PartnersandOffersUseCase(private val resourceProvider: ResourceProvider, configuration: Configuration) : IPartnersOffersUseCase {
    /**
     * Built once per instance by appending "partnerships/bank" straight onto skipUrl with no
     * separator added, so skipUrl needs its own trailing slash.
     */
    private val partnerDetailBaseUrl = configuration.skipUrl + "partnerships/bank"
    override fun observePartnerList(apiResponses: PartnerApiResponse): List<PartnershipAndOffer> {
        return apiResponses.partnerslist.filter { it.id == "CIBC" }.map { partner ->
            PartnershipAndOffer(
                partnerId = partner.id,
                partnerLogo = resourceProvider.getDrawableResource("cibc_icon"),
                partnerTitle = resourceProvider.getStringResource("cibc_label"),
                partnerDescription = resourceProvider.getStringResource("reward_description"),
                linkedAccountDisplayName = partner.linkedAccountDisplayName,
                partnerDetailUrl = partnerDetailBaseUrl + "?appRender=true",
                alreadyLinked = false
            )
        }
    }
}
