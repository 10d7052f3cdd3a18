/*
 * Keeps the user id in a property delegated to preference("id", ""), where an empty string means
 * no id. Fetching returns null until a non-empty id is stored, and storing an empty id clears it.
 */
package ca.lorsazo.customer.services.preferences

import ca.lorsazo.customer.network.interceptors.userId.UserIdProvider
import ca.lorsazo.customer.preferences.preference

class SharedPreferencesUserIdProvider : UserIdProvider {
    private var userId: String by preference("id", "")

    override fun fetchUserId(): String? {
        return userId.takeIf { it.isNotEmpty() }
    }

    override fun updateUserId(userId: String) {
        this.userId = userId.orEmpty()
    }
}
