/*
 * Holds the user token; AuthInterceptor treats a null fetchAuthToken result as no token.
 */
package ca.lorsazo.customer.core.network.interceptors.auth

public interface AuthProvider {
    fun fetchAuthToken(): String?
    fun updateAuthToken(token: String?)
}
