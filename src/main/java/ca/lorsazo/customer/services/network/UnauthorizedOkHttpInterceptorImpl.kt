/*
 * Emits a logout signal on a 401 response unless the URL's last path segment is on an exception
 * list. Every response is passed back unchanged.
 */
package ca.lorsazo.customer.services.network

import arrow.core.Some
import arrow.core.None
import arrow.core.lastOrNone
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import okhttp3.Interceptor
import okhttp3.Response

class UnauthorizedOkHttpInterceptorImpl: UnauthorizedOkHttpInterceptor {

    /**
     * Serialized, so accept calls from several OkHttp threads at once reach subscribers one at a
     * time.
     */
    private val shouldLogoutRelay = PublishRelay.create<Unit>().toSerialized()

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val path = chain.request().url.encodedPathSegments.lastOrNone()
        val isException = when(path) {
            is None -> false
            is Some -> whiteList.contains(path.t)
        }

        // For example, a 401 from a path ending in login is ignored, while a 401 from a path
        // ending in orders emits.
        if(response.code == HttpCodes.Unauthorized && !isException) {
            shouldLogoutRelay.accept(Unit)
        }

        return response
    }

    override fun shouldLogout(): Observable<Unit> = shouldLogoutRelay
    /**
     * Entries are matched exactly against the last encoded segment, so case and encoding must
     * agree.
     */
    private val whiteList = listOf("login", "social-login", "social-merge", "preferences", "change-password")
}
