/*
 * Forwards the rationale screen's choices to the notification repository. It marks the permission
 * modal as seen, and saves the chosen order-update type into the current customer's preferences,
 * which it reads from authentication.
 */
package ca.lorsazo.customer.features.permissions.notifications.ui

import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.permissions.notifications.data.repository.INotificationRepository
import ca.lorsazo.customer.features.permissions.notifications.model.NotificationType

import io.reactivex.rxkotlin.plusAssign

class NotificationRationaleViewModel(private val iNotificationRepository: INotificationRepository, private val authentication: Authentication) :
        INotificationRationaleViewModel() {

    override fun markNotificationModalAsSeen() {
        iNotificationRepository.markNotificationPermissionAsSeen()
    }

    /**
     * Nothing is saved until customerLive emits. Because the preferences are copied, every field
     * other than receiveOrderUpdates keeps its current value.
     */
    override fun updateNotificationType(type: NotificationType) {
        // Only the first emission of customerLive sends that customer's preferences
        // copied with this type.
        disposables += authentication.customerLive.take(1).subscribe { customer ->
            iNotificationRepository.updateNotificationType(customer.notificationPreferences.copy(receiveOrderUpdates = type))
        }
    }

}
