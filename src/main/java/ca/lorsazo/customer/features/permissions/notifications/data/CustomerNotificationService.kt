/*
 * Asynchronous API for loading customer notifications and acknowledging them, with failures
 * returned as CustomerNotificationError inside Either.
 */
package ca.lorsazo.customer.features.permissions.notifications.data

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import ca.lorsazo.customer.notification.CustomerNotification
import io.reactivex.Single

interface CustomerNotificationService {
    fun getNotifications(): Single<Either<CustomerNotificationError, List<CustomerNotification>>>
    /**
     * status defaults to None, so a notification can be acknowledged without accepting or
     * declining it.
     */
    fun acknowledge(notificationId: String, status: Option<CustomerNotificationPermissionStatus> = None): Single<Either<CustomerNotificationError, Unit>>
}
