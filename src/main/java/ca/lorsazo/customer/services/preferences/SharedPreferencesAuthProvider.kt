/*
 * Keeps the auth token in a property delegated to preference("token", ""), where an empty string
 * means no token. Fetching returns null until a non-empty token is stored, and storing an empty
 * token clears it.
 */
package ca.lorsazo.customer.services.preferences

import ca.lorsazo.customer.network.interceptors.auth.AuthProvider
import ca.lorsazo.customer.preferences.preference

class SharedPreferencesAuthProvider : AuthProvider {
    private var userToken: String by preference("token", "")

    override fun fetchAuthToken(): String? {
        return userToken.takeIf { it.isNotEmpty() }
    }

    override fun updateAuthToken(token: String) {
        userToken = token.orEmpty()
    }
}
