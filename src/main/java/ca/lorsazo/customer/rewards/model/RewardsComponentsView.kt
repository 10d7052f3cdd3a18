/*
 * Groups the four status sections of the rewards page into one value, which IRewardsProvider
 * returns when getRewardsPageInfo succeeds.
 */
package ca.lorsazo.customer.rewards.model

import ca.lorsazo.customer.rewards.model.messages.MessagesBannerStatus
import ca.lorsazo.customer.rewards.model.offers.OffersStatus
import ca.lorsazo.customer.rewards.model.pass.RewardsPassStatus
import ca.lorsazo.customer.rewards.model.profile.ProfileStatus

data class RewardsComponentsView(
    val messages: MessagesBannerStatus,
    val profile: ProfileStatus,
    val pass: RewardsPassStatus,
    val offers: OffersStatus,
)
