/*
 * Supplies the user id; a null from fetchUserId makes UserIdInterceptor answer 401.
 */
package ca.lorsazo.customer.network.interceptors.userId

interface UserIdProvider {

    fun fetchUserId(): String?
    fun updateUserId(userId: String)
}
