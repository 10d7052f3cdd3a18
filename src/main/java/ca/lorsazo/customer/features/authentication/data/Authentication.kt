/*
 * Declares the customer account and session API: loading startup info and config, and signing in
 * or up with credentials, reCAPTCHA or a social account. It also covers linking and unlinking
 * social providers, profile edits, removing addresses and cards, and cart referral updates. Most
 * calls return RxJava Observables or Singles, and typed failures travel as the Left of an Arrow
 * Either rather than as stream errors. Properties such as customerLive, customerConfigLive and
 * customer are streams to observe, currentCustomer is a snapshot, and isUserLoggedIn uses a
 * coroutine Flow.
 */
package ca.lorsazo.customer.features.authentication.data

import arrow.core.Either
import arrow.core.None
import arrow.core.Option

import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.features.authentication.model.AccountInfo
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.authentication.model.CreateSocialAccount
import ca.lorsazo.customer.features.authentication.model.ResetPasswordError
import ca.lorsazo.customer.features.authentication.model.SignInWithCredentialsError
import ca.lorsazo.customer.features.authentication.model.SignInWithSocialError
import ca.lorsazo.customer.features.authentication.model.SignUpError
import ca.lorsazo.customer.features.authentication.model.SocialAccount
import ca.lorsazo.customer.features.authentication.model.StartupInfo
import ca.lorsazo.customer.features.giftcard.model.GiftCardsError
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.features.profile.model.CustomerAndAddress
import ca.lorsazo.customer.features.profile.model.CustomerAndToken
import ca.lorsazo.customer.features.profile.model.CustomerConfigError
import ca.lorsazo.customer.features.profile.model.EditPreferencesError
import ca.lorsazo.customer.features.profile.model.MergeSocialAccount
import ca.lorsazo.customer.network.model.NetworkError
import ca.lorsazo.customer.shim.CustomerConfig

import io.reactivex.Observable
import io.reactivex.Single

import kotlin.Pair
import kotlin.Unit

import kotlinx.coroutines.flow.Flow

interface Authentication {
    /**
     * Option-typed, so the lack of a login id is a value on the stream, not an error.
     */
    val loginId: Observable<Option<String>>
    val customerLive: Observable<Customer>

    /**
     * The referral code is optional; with None the request carries no referral.
     */
    fun getStartupInfo(referralCode: Option<String>): Single<Either<NetworkError, StartupInfo>>

    /**
     * Option-typed, so it can emit None while no startup info is held.
     */
    val cachedStartupInfo: Observable<Option<StartupInfo>>

    fun getCustomerConfig(customerId: Option<String>): Single<Either<CustomerConfigError, CustomerConfig>>

    val customerConfigLive: Observable<CustomerConfig>

    fun saveCustomerConfig(customerConfig: CustomerConfig): Single<Unit>

    /**
     * recaptchaToken defaults to null, so callers may leave it out; recaptchaSignIn takes no token
     * parameter.
     */
    fun credentialsSignIn(email: String, password: String, recaptchaToken: String? = null): Observable<Either<SignInWithCredentialsError, Customer>>

    fun recaptchaSignIn(email: String, password: String): Observable<Either<SignInWithCredentialsError, Customer>>

    fun socialSignIn(account: SocialAccount): Observable<Either<SignInWithSocialError, Customer>>

    /**
     * Unlike credentialsSignIn, the token is an Option defaulting to None, and failures are
     * ValidationErrors rather than NetworkError.
     */
    fun createAccount(accountInfo: AccountInfo, recaptchaToken: Option<String> = None): Observable<Either<SignUpError, Customer>>

    fun recaptchaCreateAccount(accountInfo: AccountInfo): Observable<Either<SignUpError, Customer>>

    fun createAccountFromSocial(createSocialAccount: CreateSocialAccount): Observable<Either<SignUpError, Customer>>

    fun mergeSocial(accountMerge: MergeSocialAccount): Observable<Either<SignInWithCredentialsError, Customer>>

    /**
     * On success the Right holds a String, not a Customer.
     */
    fun resetPassword(email: String): Observable<Either<ResetPasswordError, String>>

    fun logout(): Single<Unit>

    fun connectToFacebook(token: String): Observable<Either<NetworkError, Customer>>

    fun disconnectFromFacebook(): Observable<Either<NetworkError, Customer>>

    fun connectToGoogle(token: String): Observable<Either<NetworkError, Customer>>

    fun disconnectFromGoogle(): Observable<Either<NetworkError, Customer>>

    fun connectToApple(token: String): Observable<Either<NetworkError, Customer>>

    fun disconnectFromApple(): Observable<Either<NetworkError, Customer>>

    fun changeName(name: String): Observable<Either<EditPreferencesError, Customer>>

    /**
     * The result is a plain Unit with no Either, so failures can only arrive as stream errors.
     */
    fun addReferralToProfile(loginId: String, referralCode: String): Observable<Unit>

    fun editPreferences(name: String, phone: String, email: String, password: Option<String>): Observable<Either<NetworkError, Customer>>

    /**
     * The success value is a nullable Long, so a Right may hold null.
     */
    fun redeemGiftCard(code: String): Observable<Either<GiftCardsError, Long?>>

    /**
     * authSource is a star-projected Pair, so its elements must be cast before they can be used as
     * specific types.
     */
    fun phoneNumberVerified(customerAndToken: CustomerAndToken, authSource: Pair<*, *>): Observable<Customer>

    fun deleteAddress(customerId: String, addressId: String): Observable<Either<NetworkError, Customer>>

    fun deleteCreditCard(customerId: String, creditCardId: String): Observable<Either<NetworkError, Customer>>

    /**
     * The result is an Option rather than an Either, so a missing result carries no typed error.
     */
    fun setCurrentAddress(address: Address): Observable<Option<CustomerAndAddress>>

    fun isUserLoggedIn(): Flow<Boolean>

    val customer: Observable<Option<Customer>>

    /**
     * A synchronous snapshot, unlike the customer stream above.
     */
    val currentCustomer: Option<Customer>

    /**
     * Returns nothing, so the caller cannot await this update or check it for failure.
     */
    fun updateCustomer(userProfile: Customer)

    fun updateCartWithReferral(restaurantId: String, cartId: String, referralCode: String): Observable<Option<Cart>>

    /**
     * This and updateLocaleIfNeeded return Single<Unit>, so callers learn only that the call
     * completed or failed, not whether an update was made.
     */
    fun updateNotificationsIfNeeded(customer: Customer): Single<Unit>

    fun updateLocaleIfNeeded(customer: Customer): Single<Unit>

    /**
     * Has no return value, so the caller gets no signal of the outcome.
     */
    fun trackCustomerIfNeeded(customer: Customer)
}
