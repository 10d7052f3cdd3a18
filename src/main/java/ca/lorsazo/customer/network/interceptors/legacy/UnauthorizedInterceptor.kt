package ca.lorsazo.customer.network.interceptors.legacy

import io.reactivex.Observable

/**
 * This interceptor will ensure we log out when we get a 401 unauthorized
 * response from the server.
 */
interface UnauthorizedInterceptor {
    /**
     * Emits Unit whenever an intercepted request gets a non-exempt 401.
     */
    fun shouldLogout(): Observable<Unit>
}
