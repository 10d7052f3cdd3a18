/*
 * Builds the rows shown on the linked-card screen from the card's masked number.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.domain.usecase

import ca.lorsazo.customer.partnersandoffers.concrete.ui.linkedcard.LinkedCardRecyclerItem

interface ILinkedCardsUseCase {
    fun observeRewardsList(linkedMaskedCardNumber:String?): List<LinkedCardRecyclerItem>
}
