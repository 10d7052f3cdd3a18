/*
 * Parcelable, mutable pair of marketing opt-in and order-update channel posted by the repository.
 */
package ca.lorsazo.customer.features.permissions.notifications.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationPreferences(
    var receivePushMarketing: Boolean,
    var receiveOrderUpdates: NotificationType,
) : Parcelable
