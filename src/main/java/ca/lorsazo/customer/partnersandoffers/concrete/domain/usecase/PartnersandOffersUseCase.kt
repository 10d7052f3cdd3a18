package ca.lorsazo.customer.partnersandoffers.concrete.domain.usecase

import ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnerApiResponse
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer

class PartnersandOffersUseCase(private val resourceProvider: ResourceProvider) : IPartnersOffersUseCase {
    private val partnerDetailBaseUrl = "https://dev.partners.example/partnerships/bank"
    override fun observePartnerList(apiResponses: PartnerApiResponse): List<PartnershipAndOffer> {
        // Only partners with this exact, case-sensitive id are kept; all others are dropped.
        return apiResponses.partnerslist.filter { it.id == "CIBC" }.map { partner ->
            PartnershipAndOffer(
                id = partner.id,
                imageLogo = resourceProvider.getDrawableResource("cibc_icon"),
                label = resourceProvider.getStringResource("cibc_label"),
                description = resourceProvider.getStringResource("reward_description"),
                buttonLabel = partner.linkedAccountDisplayName,
                partnerDetailURL = partnerDetailBaseUrl + "?appRender=true",
                hasSkipPassOffer = false
            )
        }
    }
}
