/*
 * Keeps the user id in the "id" preference; null is stored as empty text, and empty text reads
 * back as null.
 */
package ca.lorsazo.customer.preferences

import ca.lorsazo.customer.core.network.interceptors.userId.UserIdProvider
import ca.lorsazo.customer.user_preferences.preference

class SharedPreferencesUserIdProvider : UserIdProvider {
    private var userId: String by preference("id", "")

    override fun fetchUserId(): String? = userId.takeIf(String::isNotEmpty)

    override fun updateUserId(userId: String?) {
        this.userId = userId.orEmpty()
    }
}
