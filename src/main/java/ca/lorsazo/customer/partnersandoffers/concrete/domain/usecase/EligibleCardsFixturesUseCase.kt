/*
 * Turns the eligible-card list from the API into display-ready EligibleCard items, one per input
 * card in the same order. For each card it fetches saved details by card id, formats them as a
 * masked number, and copies the remaining fields across unchanged.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.domain.usecase

import ca.lorsazo.customer.partnersandoffers.api.data.IFormatterProvider
import ca.lorsazo.customer.partnersandoffers.api.data.ISavedCardProvider
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.EligibleCard
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.EligibleCardList

class EligibleCardsFixturesUseCase(private val resourceProvider: ResourceProvider, private val carddetails: ISavedCardProvider, private val formatter: IFormatterProvider) : IEligibleCardsUseCase {
    override suspend fun invoke(apiResponses: EligibleCardList): List<EligibleCard> {
        val eligibleCardList = mutableListOf<EligibleCard>()
        // Each card is appended to eligibleCardList in input order, so an empty input gives an
        // empty result.
        apiResponses.eligiblecardsList.map { card ->
            val cardDetails = formatter.getFormattedMaskedNumber(carddetails.getSavedCardDetails(card.id))
            eligibleCardList.add(
                EligibleCard(
                    logoDrawableId = resourceProvider.getDrawableResource("ic_payment_visa"),
                    cardId = card.id,
                    cardType = card.cardType,
                    bin = card.bin,
                    maskedCardNumber = cardDetails,
                    fingerprint = card.fingerprint,
                    tenantId = card.tenantId,
                    token = card.token,
                    tokenizerReferenceId = card.tokenizerReferenceId
                )
            )
        }
        // toList returns a copy, so later changes to the working list cannot reach the caller.
        return eligibleCardList.toList()
    }
}
