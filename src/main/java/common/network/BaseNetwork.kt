/*
 * Base for network clients that holds preferences and a JSON HTTP client, and gates user-only
 * calls on stored credentials.
 */
package common.network

import common.extensions.Left
import common.services.Preferences
import java.net.HttpURLConnection
import kttp.JsonHttpClient
import kttp.NetworkError
import types.BIO

abstract class BaseNetwork(
    private val preferences: Preferences,
    internal val httpClient: JsonHttpClient
) {

    fun <T> requiresUser(block: (Preferences) -> BIO<NetworkError, T>): BIO<NetworkError, T> =
        when {
            // If either the customer id or the user token is missing, the call returns a 401
            // server error and block never runs.
            preferences.customerId == null || preferences.userToken == null ->
                BIO.Left(NetworkError.ServerError(kttp.StatusCode(HttpURLConnection.HTTP_UNAUTHORIZED), null, emptyMap()))
            else -> block(preferences)
        }
}
