/*
 * Models a notification as one of three kinds that share an id. Only the tier-upgrade kind is
 * Parcelable, and UnknownNotification keeps the raw data map.
 */
package ca.lorsazo.customer.notification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CustomerNotification(open val id: String) {
    @Parcelize
    data class TierUpgradeNotification(override val id: String, val newTier: Int):
        CustomerNotification(id), Parcelable
    data class OnboardingRewards(override val id: String, val tourStatus: CustomerNotificationStatus):
        CustomerNotification(id)
    data class UnknownNotification(override val id: String, val data: Map<String, Any>):
        CustomerNotification(id)
}
