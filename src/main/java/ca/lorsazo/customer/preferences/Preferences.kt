/*
 * Declares the reactive preference store for customer config, opt-in screen flags, referral data,
 * viewed offers, background time and the last track-customer update. Values that may be absent
 * come back as Option, and the save, set and clear methods return a Single or Observable of Unit.
 */
package ca.lorsazo.customer.preferences

import arrow.core.Option
import ca.lorsazo.customer.shim.CustomerConfig
import io.reactivex.Observable
import io.reactivex.Single
import java.time.LocalDateTime

interface Preferences {
    fun getCustomerConfig(): Observable<Option<CustomerConfig>>
    fun saveCustomerConfig(customerConfig: CustomerConfig): Single<Unit>
    fun clearCustomerConfig(): Observable<Unit>
    fun setOptInScreenDisplayed(value: Boolean): Single<Unit>
    fun getOptInScreenDisplayed(): Single<Boolean>
    fun setOptInScreenQueued(value: Boolean): Single<Unit>
    fun getOptInScreenQueued(): Single<Boolean>

    fun getReferralCode(): Observable<Option<String>>
    /**
     * Unlike the Option stream above, returns a plain String at once.
     */
    fun unsafeGetReferralCode(): String
    fun saveReferralCode(code: String): Single<Unit>
    fun clearReferralCode(): Single<Unit>
    fun getCanRefer(): Observable<Boolean>

    fun unsafeGetUserId(): Option<String>

    fun getReferralBonus(): Observable<Int>

    fun getReferrerName(): Observable<Option<String>>

    /**
     * Viewed state is tracked per offer and cart pair, matching offerViewed's arguments.
     */
    fun wasOfferViewed(offerId: String, cartId: String): Single<Boolean>

    fun offerViewed(offerId: String, cartId: String): Single<Unit>

    fun getBackgroundTime(): Single<Option<Long>>
    fun saveBackgroundTime(currentTimeMillis: Long): Single<Unit>
    fun clearBackgroundTime(): Single<Unit>

    fun saveLastTrackCustomerUpdate(dateTime: LocalDateTime): Observable<Unit>
    fun getLastTrackCustomerUpdate(): Observable<Option<LocalDateTime>>

    fun removeKey(key: String)
}
