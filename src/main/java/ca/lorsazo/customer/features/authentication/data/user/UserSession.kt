/*
 * Exposes the authentication layer's logged-in state through IUserSession and turns its logout
 * call into a suspending function, so callers in coroutines wait for logout to finish.
 */
package ca.lorsazo.customer.features.authentication.data.user

import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.registration.modules.IUserSession
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.brotli.dec.Prefix

class UserSession(private val authentication: Authentication) : IUserSession {
    /**
     * Evaluated once at construction, so every reader of this property gets the same object that
     * isUserLoggedIn returned.
     */
    override val userLoggedInFlow = authentication.isUserLoggedIn()

    override suspend fun logout() {
        // Suspends until the logout call has completed
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            Prefix.await(authentication.logout(), continuation)
        }
    }
}
