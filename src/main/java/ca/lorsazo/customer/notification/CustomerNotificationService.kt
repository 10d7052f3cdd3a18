/*
 * Fetches notifications and acknowledges one by id, with an optional status that defaults to None.
 * Each result is a Single holding either an error or the value.
 */
package ca.lorsazo.customer.notification

import arrow.core.Either
import arrow.core.None
import arrow.core.Option

import io.reactivex.Single

interface CustomerNotificationService {
    fun getNotifications(): Single<Either<CustomerNotificationError, List<CustomerNotification>>>
    fun acknowledge(notificationId: String, status: Option<CustomerNotificationStatus> = None): Single<Either<CustomerNotificationError, Unit>>
}
