/*
 * Turns a tier-upgrade notification into level-up data, or None. The notification's tier must map
 * to an acceptable level-up tier, and the service's formatter must exist and return tier info for
 * that tier.
 */
package ca.lorsazo.customer.rewardsold.rewards.ui.levelup

import arrow.core.Option
import arrow.core.toOption

import ca.lorsazo.customer.notification.CustomerNotification
import ca.lorsazo.customer.rewardsold.rewards.data.RewardsService
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsLevelUpAcceptableTier
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsTierInfo

class RewardsLevelUpDataFactory(private val rewardsService: RewardsService) {

    /**
     * Returns None if the tier isn't accepted, the formatter is absent or getTierInfo yields null,
     * which toOption turns into None.
     */
    fun create(tierUpgradeNotification: CustomerNotification.TierUpgradeNotification): Option<RewardsLevelUpData> {
        // Pairs the notification id with the tier info's rate, points and minimum orders.
        val formatTierToMapper: (
            Pair<RewardsLevelUpAcceptableTier, RewardsTierInfo>
        ) -> RewardsLevelUpData = { (newTier, tierInfo): Pair<RewardsLevelUpAcceptableTier, RewardsTierInfo> ->
            RewardsLevelUpData(tierUpgradeNotification.id, newTier, tierInfo.earningRate, tierInfo.pointsPerDollar, tierInfo.minimumOrders)
        }

        // The formatter is only consulted once the notification's tier is a known level-up tier
        return RewardsLevelUpAcceptableTier.from(tierUpgradeNotification.newTier).flatMap { newTier ->
            rewardsService.rewardsFormatter
                .flatMap { rewardsFormatter -> rewardsFormatter.getTierInfo(tierUpgradeNotification.newTier).toOption() }
                .map { tierInfo -> Pair(newTier, tierInfo) }
        }.map(formatTierToMapper)
    }
}
