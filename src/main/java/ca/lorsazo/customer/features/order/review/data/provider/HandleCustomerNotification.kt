/*
 * Looks up the customer's notifications and turns the first tier-upgrade notification into rewards
 * level-up data. It returns null when there is no such notification or when that data can't be
 * built. handleCustomerNotification fetches and filters the notifications, then
 * navigateToRewardsLevelUp hands the match to the factory.
 */
package ca.lorsazo.customer.features.order.review.data.provider

import arrow.core.getOrElse
import ca.lorsazo.customer.notification.CustomerNotification
import ca.lorsazo.customer.notification.CustomerNotificationService
import ca.lorsazo.customer.orderreview.concrete.data.provider.ICustomerNotificationService
import ca.lorsazo.customer.rewardsold.rewards.ui.levelup.RewardsLevelUpData
import ca.lorsazo.customer.rewardsold.rewards.ui.levelup.RewardsLevelUpDataFactory

class HandleCustomerNotification(
    private val customerNotificationService: CustomerNotificationService,
    private val factory: RewardsLevelUpDataFactory
): ICustomerNotificationService {

    /**
     * Blocks the calling thread. Only the first tier-upgrade notification in list order is used,
     * and any others are ignored.
     */
    override fun handleCustomerNotification(): RewardsLevelUpData? {

        // Blocks until the notifications are loaded; a failed load counts as no notifications
        val tierUpgradeNotification = customerNotificationService.getNotifications()
            .blockingGet()
            .getOrElse { emptyList() }
            .filterIsInstance<CustomerNotification.TierUpgradeNotification>()
            .firstOrNull()

        return navigateToRewardsLevelUp(tierUpgradeNotification)
    }

    /**
     * A null notification gives null without calling the factory. A factory result that orNull
     * turns into null also yields null.
     */
    private fun navigateToRewardsLevelUp(notification: CustomerNotification.TierUpgradeNotification?): RewardsLevelUpData? {
        return notification?.let { factory.create(it).orNull() }
    }

}
