/*
 * Declares the two actions the notification rationale sheet needs: recording that the modal was
 * shown, and storing the chosen notification channel.
 */
package ca.lorsazo.customer.features.permissions.notifications.ui

import ca.lorsazo.customer.base.viewmodel.DisposableViewModel
import ca.lorsazo.customer.features.permissions.notifications.model.NotificationType

abstract class INotificationRationaleViewModel : DisposableViewModel() {
    abstract fun markNotificationModalAsSeen()
    abstract fun updateNotificationType(type: NotificationType)
}
