/*
 * Contract for the notification rationale sheet's view model: record that the modal was seen and
 * store a chosen notification type.
 */
package ca.lorsazo.customer.features.permissions.notifications.ui

import ca.lorsazo.customer.base.viewmodel.DisposableViewModel
import ca.lorsazo.customer.features.permissions.notifications.model.NotificationType

abstract class INotificationRationalViewModel : DisposableViewModel() {
    abstract fun markNotificationModalAsSeen()
    abstract fun updateNotificationType(type: NotificationType)
}
