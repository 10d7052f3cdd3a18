/*
 * Implements the rationale view model by forwarding both actions to the notification repository.
 * The seen flag is written straight away, while a type change first reads the customer from
 * Authentication so the saved preferences keep their other fields.
 */
package ca.lorsazo.customer.features.permissions.notifications.ui

import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.permissions.notifications.data.repository.INotificationRepository
import ca.lorsazo.customer.features.permissions.notifications.model.NotificationType
import io.reactivex.rxkotlin.plusAssign

class NotificationRationalViewModel(
        private val iNotificationRepository: INotificationRepository,
        private val authentication: Authentication
) : INotificationRationalViewModel() {
    /**
     * The sheet calls this each time its view is created.
     */
    override fun markNotificationModalAsSeen() {
        iNotificationRepository.markNotificationPermissionAsSeen()
    }

    override fun updateNotificationType(type: NotificationType) {
        // Writes once, on the first customerLive emission, copying the current preferences with
        // only type replaced.
        disposables +=
                authentication.customerLive.take(1).subscribe { customer ->
                    iNotificationRepository.updateNotificationType(
                            customer.notificationPreferences.copy(receiveOrderUpdates = type)
                    )
                }
    }

}
