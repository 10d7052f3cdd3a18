/*
 * Builds a fixed list of six rows for the linked-card screen: a card title, a card header with the
 * formatted masked number, a rewards title and three reward items. Labels and icons are looked up
 * by resource name on every call, so a missing string shows the provider's fallback text and a
 * missing drawable yields whatever id the provider returns for an unknown name.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.domain.usecase

import ca.lorsazo.customer.partnersandoffers.api.data.IFormatterProvider
import ca.lorsazo.customer.partnersandoffers.concrete.ui.linkedcard.LinkedCardRecyclerItem

class LinkedCardFixturesUseCase(
    private val resourceProvider: ResourceProvider,
    private val formatter: IFormatterProvider
) : ILinkedCardsUseCase {
    override fun observeRewardsList(linkedMaskedCardNumber: String?): List<LinkedCardRecyclerItem> {
        return listOf(
            LinkedCardRecyclerItem.CardTitle(resourceProvider.getStringResource("link_card_heading")),
            LinkedCardRecyclerItem.CardHeader(resourceProvider.getDrawableResource("ic_payment_visa"), formatter.getFormattedMaskedNumber(linkedMaskedCardNumber!!)),
            LinkedCardRecyclerItem.RewardsTitle(resourceProvider.getStringResource("rewards_offers_title")),
            LinkedCardRecyclerItem.RewardsItem(
                resourceProvider.getDrawableResource("ic_savingspass"),
                resourceProvider.getStringResource("zero_delivery"),
                resourceProvider.getStringResource("zero_delivery_description")
            ),
            LinkedCardRecyclerItem.RewardsItem(
                resourceProvider.getDrawableResource("ic_rewards_ribbon"),
                resourceProvider.getStringResource("skip_rewards"),
                resourceProvider.getStringResource("skip_rewards_description")
            ),
            LinkedCardRecyclerItem.RewardsItem(
                resourceProvider.getDrawableResource("ic_voucher"),
                resourceProvider.getStringResource("personalized_vouchers"),
                resourceProvider.getStringResource("vouchers_save_more")
            )
        )
    }
}
