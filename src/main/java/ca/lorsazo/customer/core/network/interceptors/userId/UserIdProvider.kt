/*
 * Stores and supplies the user ID; a null result makes UserIdInterceptor answer with 401.
 */
package ca.lorsazo.customer.core.network.interceptors.userId

interface UserIdProvider {
    fun fetchUserId(): String?

    fun updateUserId(userId: String?)
}
