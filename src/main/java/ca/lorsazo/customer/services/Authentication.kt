/*
 * Declares the customer account contract: streams of the current customer, its config and login
 * id, plus sign-in, sign-up, social linking, profile edits, address and card deletion, gift cards
 * and logout. Most results are Observable or Single of Either, where the left type is the
 * operation's own error and the right is the success value. Option marks values that may be
 * absent, so absence is never signalled with null.
 */
package ca.lorsazo.customer.services

import arrow.core.Either
import arrow.core.None
import arrow.core.Option

import ca.lorsazo.customer.features.authentication.model.AccountInfo
import ca.lorsazo.customer.model.Address
import ca.lorsazo.customer.model.Cart
import ca.lorsazo.customer.model.ChangePasswordError
import ca.lorsazo.customer.model.ConnectivityProblem
import ca.lorsazo.customer.model.CreateSocialAccount
import ca.lorsazo.customer.model.Customer
import ca.lorsazo.customer.model.CustomerAndAddress
import ca.lorsazo.customer.model.CustomerConfig
import ca.lorsazo.customer.model.EditPreferencesError
import ca.lorsazo.customer.model.GiftCardsError
import ca.lorsazo.customer.model.NetworkError
import ca.lorsazo.customer.model.SignInWithCredentialsError
import ca.lorsazo.customer.model.SignInWithSocialError
import ca.lorsazo.customer.model.SignUpError
import ca.lorsazo.customer.model.SocialAccount
import ca.lorsazo.customer.model.StartupInfo
import ca.lorsazo.customer.model.out.MergeSocialAccount

import io.reactivex.Observable
import io.reactivex.Single

import kotlin.Unit

interface Authentication {

    val customer: Observable<Option<Customer>>

    /**
     * Synchronous snapshot that can be read without subscribing to `customer`.
     */
    val currentCustomer: Option<Customer>

    val customerConfigLive: Observable<CustomerConfig>

    val customerLive: Observable<Customer>

    val loginId: Observable<Option<String>>

    fun editPreferences(
        name: String,
        phone: String,
        email: String,
        password: Option<String>
    ): Observable<Either<EditPreferencesError, Customer>>

    fun connectToFacebook(facebookId: String): Observable<Either<EditPreferencesError, Customer>>
    fun disconnectFromFacebook(): Observable<Either<EditPreferencesError, Customer>>
    fun connectToGoogle(googleId: String): Observable<Either<EditPreferencesError, Customer>>
    fun disconnectFromGoogle(): Observable<Either<EditPreferencesError, Customer>>
    /**
     * There is no Either here, so the return type carries no typed error, only completion or a
     * stream error.
     */
    fun addReferralToProfile(loginId: String, referralCode: String): Observable<Unit>
    fun updateCartWithReferral(
        restaurantId: String,
        cartId: String,
        referralCode: String
    ): Observable<Option<Cart>>

    /**
     * The token defaults to null so callers may omit it; recaptchaSignIn takes no token at all.
     */
    fun credentialsSignIn(
        email: String,
        password: String,
        recaptchaToken: String? = null
    ): Observable<Either<SignInWithCredentialsError, Customer>>

    fun recaptchaSignIn(
        email: String,
        password: String
    ): Observable<Either<SignInWithCredentialsError, Customer>>

    /**
     * On success the right side is a String rather than a Customer.
     */
    fun resetPassword(email: String): Observable<Either<ConnectivityProblem, String>>
    fun setCurrentAddress(address: Address): Observable<Option<CustomerAndAddress>>
    /**
     * These return Single, so each call yields exactly one result, with ConnectivityProblem as the
     * only typed failure.
     */
    fun getStartupInfo(
        referralCode: Option<String>
    ): Single<Either<ConnectivityProblem, StartupInfo>>

    fun getCustomerConfig(
        customerId: Option<String>
    ): Single<Either<ConnectivityProblem, CustomerConfig>>

    fun updateLocaleIfNeeded(customer: Customer): Single<Unit>
    /**
     * Unlike its neighbours, this returns nothing, so callers cannot wait for it or observe a
     * failure.
     */
    fun trackCustomerIfNeeded(customer: Customer)
    fun updateNotificationsIfNeeded(customer: Customer): Single<Unit>
    fun logout(): Single<Unit>
    /**
     * These take the customer id explicitly and report NetworkError instead of
     * EditPreferencesError.
     */
    fun deleteAddress(customerId: String, addressId: String): Observable<Either<NetworkError, Customer>>
    fun deleteCreditCard(customerId: String, creditCardId: String): Observable<Either<NetworkError, Customer>>

    fun changeName(name: String): Observable<Either<EditPreferencesError, Customer>>
    fun changePassword(
        previousPassword: String,
        newPassword: String
    ): Observable<Either<ChangePasswordError, Unit>>

    /**
     * Here the optional token is an Option defaulting to None, unlike the nullable token of
     * credentialsSignIn.
     */
    fun createAccount(
        accountInfo: AccountInfo,
        recaptchaToken: Option<String> = None
    ): Observable<Either<SignUpError, Customer>>

    fun recaptchaCreateAccount(
        accountInfo: AccountInfo
    ): Observable<Either<SignUpError, Customer>>

    /**
     * Returns nothing, so no completion or error reaches the caller.
     */
    fun updateCustomer(userProfile: Customer)
    fun createAccountFromSocial(
        createSocialAccount: CreateSocialAccount
    ): Observable<Either<SignUpError, Customer>>

    fun socialSignIn(
        account: SocialAccount
    ): Observable<Either<SignInWithSocialError, Customer>>

    /**
     * Merging reports the same error type as credential sign-in, not SignInWithSocialError.
     */
    fun mergeSocial(
        accountMerge: MergeSocialAccount
    ): Observable<Either<SignInWithCredentialsError, Customer>>

    /**
     * On success the right side is a Long.
     */
    fun redeemGiftCard(code: String): Observable<Either<GiftCardsError, Long>>

    fun saveCustomerConfig(customerConfig: CustomerConfig): Single<Unit>
    /**
     * Option, so a missing cached value is emitted as None rather than as an empty stream.
     */
    val cachedStartupInfo: Observable<Option<StartupInfo>>

}
