package ca.lorsazo.customer.modules.orderreview.data.provider

import ca.lorsazo.customer.features.permissions.notifications.data.CustomerNotificationError
import ca.lorsazo.customer.features.permissions.notifications.data.CustomerNotificationService
import ca.lorsazo.customer.notification.CustomerNotification
import ca.lorsazo.customer.features.rewards.ui.levelup.RewardsLevelUpData
import ca.lorsazo.customer.features.rewards.ui.levelup.RewardsLevelUpDataFactory
import ca.lorsazo.customer.orderreview.api.data.provider.ICustomerNotificationService

/**
 * The result is typed Any? to match ICustomerNotificationService. At runtime it is
 * RewardsLevelUpData or null.
 */
class HandleCustomerNotification(
  private val customerNotificationService: CustomerNotificationService,
  private val factory: RewardsLevelUpDataFactory,
) : ICustomerNotificationService {

  /** Get and handle notifications to see if we need to show the Tier Up Screen **/
  override fun handleCustomerNotification(): Any? {
    // blockingGet holds the calling thread until the request completes. A
    // CustomerNotificationError becomes an empty list, so the caller gets null rather than an
    // error.
    val notifications = customerNotificationService.getNotifications()
      .blockingGet()
      .fold(
        { _: CustomerNotificationError ->
          emptyList<CustomerNotification>()
        },
        { notifications: List<CustomerNotification> ->
          notifications
        }
      )

    /** We only care about tier up notifications here (Rewards Level Up) **/
    val tierUpgradeNotifications = notifications.filterIsInstance<CustomerNotification.TierUpgradeNotification>()

    /** If we have a Rewards Level Up notification, build the Rewards Level Up data from the first one **/
    return navigateToRewardsLevelUp(tierUpgradeNotifications.firstOrNull())
  }

  /**
   * If tierUpgradeNotification is not null (rewards level up), construct RewardsLevelUpData
   * with proper values populated from notification data
   */
  private fun navigateToRewardsLevelUp(tierUpgradeNotification: CustomerNotification.TierUpgradeNotification?): RewardsLevelUpData? {
    /** Check if it's null or not */
    return tierUpgradeNotification?.let { factory.create(it).orNull() }
  }

}
