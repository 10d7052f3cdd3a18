/*
 * Declares the reactive storage contract for session and app state: login identity and token,
 * customer config, referral data, current address, cart parameters, background time and onboarding
 * flags. Reads come back as Observable or Single, usually of Option for values that may be absent.
 * Writes return Unit streams.
 */
package ca.lorsazo.customer.services

import arrow.core.Either
import arrow.core.Option
import ca.lorsazo.customer.features.order.model.ASAP
import ca.lorsazo.customer.model.Address
import ca.lorsazo.customer.model.Cart
import ca.lorsazo.customer.model.Coordinates
import ca.lorsazo.customer.model.CustomerConfig
import ca.lorsazo.customer.model.RecreateCart
import ca.lorsazo.customer.model.RequestTime
import io.reactivex.Observable
import io.reactivex.Single
import org.threeten.bp.LocalDateTime

interface Preferences {
    /**
     * GarsatiaImpl reads this stream to attach the customer id to its device fingerprint.
     */
    val loginId: Observable<Option<String>>

    val customerConfig: Observable<Option<CustomerConfig>>

    fun saveLoginInfo(id: String, token: String): Observable<Unit>

    fun clearLoginInfo(): Observable<Unit>

    val canRefer: Observable<Boolean>
    val referralBonus: Observable<Int>
    val referralCode: Observable<Option<String>>

    val referrerName: Observable<Option<String>>

    val isUserLoggedIn: Observable<Boolean>

    val currentAddress: Observable<Option<Address>>

    fun setCurrentAddress(address: Address): Observable<Unit>

    fun saveReferralCode(code: String): Single<Unit>

    fun saveCustomerConfig(customerConfig: CustomerConfig): Single<Unit>

    fun clearReferralCode(): Single<Unit>

    fun clearCustomerConfig(): Observable<Unit>

    fun updateCurrentCartParams(
        cart: Cart,
        coordinates: Coordinates,
        requestedTime: Either<ASAP, RequestTime>
    ): Single<Unit>

    val currentCartParams: Single<Option<RecreateCart>>

    /**
     * The unsafe getters return synchronously, outside Rx. The token comes back as a nullable
     * String, the id as an Option.
     */
    fun unsafeGetCurrentAddress(): Option<String>

    fun unsafeGetUserToken(): String?

    fun unsafeGetUserId(): Option<String>

    val backgroundTime: Single<Option<Long>>

    /**
     * Takes a time in milliseconds, as the parameter name states; backgroundTime reads it back.
     */
    fun saveBackgroundTime(currentTimeMillis: Long): Single<Unit>

    fun clearBackgroundTime(): Single<Unit>

    val onboardingPickupMapDisplayed: Single<Boolean>
    fun saveOnboardingPickupMapDisplayed(): Single<Unit>

    fun clearCurrentCartParams()

    fun removeKey(key: String)

    val lastTrackCustomerUpdate: Observable<Option<LocalDateTime>>
    fun saveLastTrackCustomerUpdate(dateTime: LocalDateTime): Observable<Unit>

    fun restorePreviousAddress(): Single<Unit>
}
