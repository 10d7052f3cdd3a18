/*
 * Exposes a stream that emits each time the session should be logged out.
 */
package ca.lorsazo.customer.services.network

import io.reactivex.Observable

interface UnauthorizedInterceptor {
    fun shouldLogout() : Observable<Unit>
}
