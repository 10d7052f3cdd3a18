/*
 * Failure cases for notification requests: no logged-in user, or a failed request carrying its
 * NetworkError.
 */
package ca.lorsazo.customer.features.permissions.notifications.data

import ca.lorsazo.customer.network.model.NetworkError

sealed class CustomerNotificationError {
    object UserNotLoggedIn : CustomerNotificationError()
    data class RequestFailed(val networkError: NetworkError) : CustomerNotificationError()
}
