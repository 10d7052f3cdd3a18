/*
 * Turns a tier upgrade notification into level-up screen data, yielding None unless the tier is an
 * accepted level-up tier and both the rewards formatter and its info for that tier are present.
 */
package ca.lorsazo.customer.features.rewards.ui.levelup

import arrow.core.toOption
import ca.lorsazo.customer.notification.CustomerNotification
import ca.lorsazo.customer.features.rewards.data.RewardsService
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsLevelUpAcceptableTier

class RewardsLevelUpDataFactory(
    private val rewardsService: RewardsService
) {
    /**
     * Pairs the parsed tier with its info so the last map sees both; the info lookup uses the
     * notification's raw newTier, not the parsed tier.
     */
    fun create(tierUpgradeNotification: CustomerNotification.TierUpgradeNotification) = RewardsLevelUpAcceptableTier
        .from(tierUpgradeNotification.newTier)
        .flatMap { tier ->
            rewardsService.getRewardsFormatter()
                .flatMap { it.getTierInfo(tierUpgradeNotification.newTier).toOption() }
                .map { tier to it }
        }.map { (tier, rewardsTierInfo) ->
            RewardsLevelUpData(
                notificationId = tierUpgradeNotification.id,
                newTier = tier,
                earningRate = rewardsTierInfo.earningRate,
                pointsPerDollar = rewardsTierInfo.pointsPerDollar,
                minimumOrders = rewardsTierInfo.minimumOrders
            )
        }
}
