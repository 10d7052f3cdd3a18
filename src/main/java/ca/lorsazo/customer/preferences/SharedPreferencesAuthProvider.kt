/*
 * Keeps the auth token in the "token" preference; null is stored as empty text, and empty text
 * reads back as null.
 */
package ca.lorsazo.customer.preferences

import ca.lorsazo.customer.core.network.interceptors.auth.AuthProvider
import ca.lorsazo.customer.user_preferences.preference

class SharedPreferencesAuthProvider : AuthProvider {
    private var userToken: String by preference("token", "")

    override fun fetchAuthToken(): String? = userToken.takeIf(String::isNotEmpty)

    override fun updateAuthToken(token: String?) {
        userToken = token.orEmpty()
    }
}
