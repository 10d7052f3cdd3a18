/*
 * Contract for turning an EligibleCardList response into EligibleCard items; the operator invoke
 * lets callers call the use case like a function.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.domain.usecase

import ca.lorsazo.customer.partnersandoffers.concrete.data.model.EligibleCard
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.EligibleCardList

interface IEligibleCardsUseCase {
    suspend operator fun invoke(apiResponses: EligibleCardList): List<EligibleCard>
}
