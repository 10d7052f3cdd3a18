/*
 * Describes why a notification call failed: either a wrapped network error or no logged-in user.
 */
package ca.lorsazo.customer.notification

import ca.lorsazo.customer.network.model.NetworkError

sealed class CustomerNotificationError {
    data class RequestFailed(val networkError: NetworkError): CustomerNotificationError()
    object UserNotLoggedIn : CustomerNotificationError()
}
