package ca.lorsazo.customer.features.authentication.data.preferences

import arrow.core.Option
import ca.lorsazo.customer.features.authentication.data.SignInProvider
import io.reactivex.Observable
import io.reactivex.Single

interface IAuthenticationPreferences {

    /**
     * This returns null when no id is stored.
     */
    fun getCustomerId(): String?

    fun unsafeGetUserToken(): String?

    /**
     * The city of the current address, or null when none is stored.
     */
    fun getCityId(): String?

    fun getSignInProvider(): Observable<Option<SignInProvider>>

    /**
     * Both overloads also remove any stored referral code.
     */
    fun saveLoginInfo(id: String, token: String): Observable<Unit>

    fun saveLoginInfo(id: String, token: String, signInProvider: SignInProvider): Observable<Unit>

    /**
     * The returned stream emits Unit even when clearing fails, so it never errors.
     */
    fun clearLoginInfo(): Observable<Unit>
    val customerIdLive: Observable<Option<String>>
    val singleCustomerId: Single<Option<String>>

    /**
     * Emits true when a customer id or a current address is stored.
     */
    fun isUserLoggedIn(): Observable<Boolean>

    /**
     * Emits the stored customer id on subscription and again whenever it changes.
     */
    val loginId: Observable<Option<String>>
}
