/*
 * Stores and reads app settings in one SharedPreferences instance, and exposes most reads and
 * writes as RxJava Single or Observable streams. Many of these run on the injected scheduler and
 * turn errors into a default value. Customer config goes through a Cacheable, and saving it first
 * pushes the config to SkipApi. The referral getters merge a one-off read with change streams from
 * the listener registered at construction, so subscribers get the stored value and then later
 * updates. Background time and the last customer-tracking update are stored as longs, with -1
 * meaning absent.
 */
package ca.lorsazo.customer.services.preferences

import android.content.SharedPreferences
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import arrow.instances.option.applicative.tupled
import ca.lorsazo.customer.api.SkipApi
import ca.lorsazo.customer.core_android.caching.Cacheable
import ca.lorsazo.customer.features.profile.model.CustomerConfigCacheable
import ca.lorsazo.customer.preferences.Preferences
import ca.lorsazo.customer.preferences.getStringOption
import ca.lorsazo.customer.reactive.orFalse
import ca.lorsazo.customer.shim.CustomerConfig
import com.lorretor.lorsazo_android.managers.OrderManager
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

/**
 * The listener given here is the object that feeds every observe function below, so it must be the
 * same instance that init registers with sharedPreferences.
 */
class PreferencesImpl(
    private val sharedPreferences: SharedPreferences,
    private val skipApi: SkipApi,
    private val scheduler: Scheduler,
    internal val listener: Listener,
    private val customerConfigCacheableInstance: Cacheable<SharedPreferences, CustomerConfig>
) : Preferences {

    /**
     * Registering here lets writes to these preferences reach the listener, whether they come
     * through this class or elsewhere, and feed its streams.
     */
    init {
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Every key lives in the single sharedPreferences namespace, so each string must stay unique,
     * and renaming one leaves values saved under the old name unread.
     */
    companion object {

        const val SHARED_PREFERENCES_BACKGROUND_TIME = "background_time"

        const val SHARED_PREFERENCES_DEV_OPTIONS_ENV = "selectedEnv"

        const val SHARED_PREFERENCES_KEY_CURRENT_CART_PARAMS_RESTAURANT_ID =
            "restaurantId"
        const val SHARED_PREFERENCES_KEY_CURRENT_CART_PARAMS_ORDER_TYPE = "orderType"
        const val SHARED_PREFERENCES_KEY_CURRENT_CART_PARAMS_LATITUDE =
            "latitude"
        const val SHARED_PREFERENCES_KEY_CURRENT_CART_PARAMS_LONGITUDE =
            "longitude"
        const val SHARED_PREFERENCES_KEY_CURRENT_CART_PARAMS_CART_ID = "cartId"
        const val SHARED_PREFERENCES_KEY_CURRENT_CART_PARAMS_REQUESTED_TIME =
            "requestedTime"
        const val SHARED_PREFERENCES_KEY_CURRENT_CART_PARAMS_REQUESTED_TIME_PADDING =
            "requestedTimePadding"
        const val SHARED_PREFERENCES_KEY_CURRENT_CART_PARAMS_CREATED_AT =
            "cachedAt"

        const val SHARED_PREFERENCES_KEY_USER_LOGIN_SOCIAL_PROVIDER =
            "social_provider"
        const val SHARED_PREFERENCES_KEY_USER_LOGIN_TOKEN = "token"
        const val SHARED_PREFERENCES_KEY_USER_LOGIN_ID = "id"
        const val SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_ADVERT_MINIMUM =
            "advertMinimum"
        const val SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_SESSION_TIMEOUT =
            "sessionTimeout"
        const val SHARED_PREFERENCES_REFERRAL_CODE = "referral_code"
        const val SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_CAN_REFER =
            "canRefer"
        const val SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFEREE_BONUS =
            "refereeBonus"
        const val SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFERRER_BONUS =
            "referrerBonus"
        const val SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFERRER_NAME =
            "referrerName"
        const val SHARED_PREFERENCES_KEY_ONBOARDING_PICKUP_MAP =
            "onboardingPickupMap"

        const val SHARED_PREFERENCES_KEY_OFFER_CART_ID =
            "displayedOfferCartId"
        const val SHARED_PREFERENCES_KEY_OFFER_ID = "displayedOfferId"
        const val SHARED_PREFERENCES_KEY_LAST_TRACK_CUSTOMER =
            "lastTrackCustomerUpdate"
        const val SHARED_PREFERENCES_LOCATION_OPT_IN = "locationOptIn"
        const val SHARED_PREFERENCES_LOCATION_OPT_IN_QUEUE =
            "locationOptInQueue"


    }

    /**
     * Builds the default wiring, with a fresh Listener and the CustomerConfigCacheable object as
     * the config store.
     */
    constructor(
        sharedPreferences: SharedPreferences,
        skipApi: SkipApi,
        orderManager: OrderManager,
        scheduler: Scheduler
    ) : this(
        sharedPreferences,
        skipApi,
        scheduler,
        Listener(),
        CustomerConfigCacheable
    )

    /**
     * setConfig runs before the cache write, so if it throws, the config is not saved locally.
     * onErrorReturn then emits Unit, so the Single succeeds either way.
     */
    override fun saveCustomerConfig(customerConfig: CustomerConfig): Single<Unit> =
        Single.fromCallable {
            skipApi.setConfig(customerConfig.toJava())
            customerConfigCacheableInstance.save(
                sharedPreferences,
                customerConfig
            )
        }.onErrorReturn { }.subscribeOn(scheduler)

    /**
     * Any exception from retrieve becomes None, so a failed read looks the same as no stored
     * config.
     */
    override fun getCustomerConfig(): Observable<Option<CustomerConfig>> =
        Observable.fromCallable {
            customerConfigCacheableInstance.retrieve(
                sharedPreferences
            )
        }.onErrorReturn { None }
            .subscribeOn(scheduler)

    /**
     * Clearing the config also removes the stored referral code in the same call.
     */
    override fun clearCustomerConfig(): Observable<Unit> =
        Observable.fromCallable {
            customerConfigCacheableInstance.clear(
                sharedPreferences
            )
            sharedPreferences.edit().remove(SHARED_PREFERENCES_REFERRAL_CODE)
                .apply()
        }.onErrorReturn { }.subscribeOn(scheduler)

    override fun getReferralCode(): Observable<Option<String>> =
        Observable.fromCallable {
            sharedPreferences.getString(SHARED_PREFERENCES_REFERRAL_CODE, null)
                .toOption()
        }.onErrorReturn { None }.subscribeOn(scheduler)

    /**
     * Reads synchronously on the caller's thread and returns an empty string when no code is stored.
     */
    override fun unsafeGetReferralCode(): String =
        sharedPreferences.getString(SHARED_PREFERENCES_REFERRAL_CODE, null).orEmpty()

    override fun saveReferralCode(code: String): Single<Unit> =
        Single.fromCallable {
            sharedPreferences.edit().putString(SHARED_PREFERENCES_REFERRAL_CODE, code)
                .apply()
        }.onErrorReturn { }.subscribeOn(scheduler)

    override fun clearReferralCode(): Single<Unit> =
        Single.fromCallable {
            sharedPreferences.edit().remove(SHARED_PREFERENCES_REFERRAL_CODE)
                .apply()
        }.onErrorReturn { }.subscribeOn(scheduler)

    /**
     * The merged stream emits the stored name, or None if absent, and then each value the listener
     * reports for that key. merge does not order the initial read before a change that arrives
     * quickly.
     */
    override fun getReferrerName(): Observable<Option<String>> {
        val existing = Observable.fromCallable {
            sharedPreferences.getString(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFERRER_NAME, null)
                .toOption()
        }.subscribeOn(scheduler)

        return Observable.merge(
            existing,
            observeReferrerNameChanges()
        )
    }

    /**
     * Reads the referrer-bonus key and defaults to 0 when it is unset.
     */
    override fun getReferralBonus(): Observable<Int> {
        val existing = Observable.fromCallable {
            sharedPreferences.getInt(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFERRER_BONUS, 0)
        }.subscribeOn(scheduler)

        return Observable.merge(
            existing,
            observeReferralBonusChanges()
        )
    }

    /**
     * Defaults to false when the key is unset. Unlike the two getters above, the initial read has
     * no subscribeOn, so it runs on the subscribing thread.
     */
    override fun getCanRefer(): Observable<Boolean> {
        val existing = Observable.fromCallable {
            sharedPreferences.getBoolean(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_CAN_REFER, false)
        }
        return Observable.merge(
            existing,
            observerCanRefer()
        )
    }


    internal fun observeReferrerNameChanges(): Observable<Option<String>> =
        listener.observeString(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFERRER_NAME)

    internal fun observeReferralBonusChanges(): Observable<Int> =
        listener.observeInt(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFERRER_BONUS)

    /**
     * orFalse turns the listener's value into a plain Boolean, with false when no value is
     * present.
     */
    private fun observerCanRefer(): Observable<Boolean> =
        listener.observeBoolean(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_CAN_REFER)
            .map { it.orFalse() }

    /**
     * observeOn only moves the emission to scheduler. The write itself runs on the thread that
     * subscribes, and no onErrorReturn is applied here or in the two functions below.
     */
    override fun saveBackgroundTime(currentTimeMillis: Long): Single<Unit> =
        Single.fromCallable {
            sharedPreferences.edit().putLong(SHARED_PREFERENCES_BACKGROUND_TIME, currentTimeMillis).apply()
        }.observeOn(scheduler)


    override fun clearBackgroundTime(): Single<Unit> =
        Single.fromCallable {
            sharedPreferences.edit().remove(SHARED_PREFERENCES_BACKGROUND_TIME).apply()
        }.observeOn(scheduler)

    // -1 marks a background time that was never stored
    override fun getBackgroundTime(): Single<Option<Long>> =
        Single.fromCallable { sharedPreferences.getLong(SHARED_PREFERENCES_BACKGROUND_TIME, -1).toOption() }
            .map { if (it is Some && it.t == -1L) None else it }
            .observeOn(scheduler)


    /**
     * Reads synchronously on the caller's thread and returns None when no login id is stored.
     */
    override fun unsafeGetUserId(): Option<String> =
        sharedPreferences.getString(SHARED_PREFERENCES_KEY_USER_LOGIN_ID, null).toOption()


    /**
     * The LocalDateTime is treated as a UTC wall-clock time and stored as epoch milliseconds, so
     * any precision below a millisecond is dropped.
     */
    override fun saveLastTrackCustomerUpdate(dateTime: LocalDateTime): Observable<Unit> =
        Observable.fromCallable {
            sharedPreferences.edit()
                .putLong(SHARED_PREFERENCES_KEY_LAST_TRACK_CUSTOMER, dateTime.toInstant(ZoneOffset.UTC).toEpochMilli()).apply()
        }.subscribeOn(scheduler)

    /**
     * Converting back with the UTC zone reverses the save step and returns the same wall-clock
     * value. Any stored value of exactly -1 is reported as None.
     */
    override fun getLastTrackCustomerUpdate(): Observable<Option<LocalDateTime>> =
        Observable.fromCallable {
            val millis = sharedPreferences.getLong(SHARED_PREFERENCES_KEY_LAST_TRACK_CUSTOMER, -1L)
            if (millis == -1L)
                None
            else LocalDateTime.ofInstant(
                Instant.ofEpochMilli(millis),
                ZoneId.of("UTC")
            ).toOption()
        }.subscribeOn(scheduler)


    /**
     * Uses two separate edits, each applied, so only the latest offer and cart pair is kept and
     * earlier ones are overwritten. There is no subscribeOn, so the writes run on the subscribing
     * thread.
     */
    override fun offerViewed(offerId: String, cartId: String): Single<Unit> =
        Single.fromCallable {
            sharedPreferences.edit().putString(SHARED_PREFERENCES_KEY_OFFER_CART_ID, cartId).apply()
            sharedPreferences.edit().putString(SHARED_PREFERENCES_KEY_OFFER_ID, offerId)
                .apply()
        }

    /**
     * tupled yields a pair only when both keys exist, and None otherwise, which orFalse maps to
     * false. For example, with cart "c1" and offer "o1" stored, wasOfferViewed("o1", "c1") is true
     * and wasOfferViewed("o1", "c2") is false.
     */
    override fun wasOfferViewed(offerId: String, cartId: String): Single<Boolean> = Single.fromCallable {
        tupled(sharedPreferences.getStringOption(
            SHARED_PREFERENCES_KEY_OFFER_CART_ID
        ),
            sharedPreferences.getStringOption(
                SHARED_PREFERENCES_KEY_OFFER_ID
            )
        ).map { (cId, oId) -> cId == cartId && oId == offerId }
    }.map { it.orFalse() }

    /**
     * The location opt-in flags default to false, and their reads and writes turn errors into
     * false or Unit, so a failed read behaves like a screen never shown or queued.
     */
    override fun setOptInScreenDisplayed(value: Boolean): Single<Unit> =

        Single.fromCallable { sharedPreferences.edit().putBoolean(SHARED_PREFERENCES_LOCATION_OPT_IN, value).apply() }.onErrorReturn { }.subscribeOn(scheduler)

    override fun getOptInScreenDisplayed(): Single<Boolean> = Single.fromCallable { sharedPreferences.getBoolean(SHARED_PREFERENCES_LOCATION_OPT_IN, false) }.onErrorReturn { false }.subscribeOn(scheduler)

    override fun setOptInScreenQueued(value: Boolean): Single<Unit> =

        Single.fromCallable { sharedPreferences.edit().putBoolean(SHARED_PREFERENCES_LOCATION_OPT_IN_QUEUE, value).apply() }.onErrorReturn { }.subscribeOn(scheduler)

    override fun getOptInScreenQueued(): Single<Boolean> = Single.fromCallable { sharedPreferences.getBoolean(SHARED_PREFERENCES_LOCATION_OPT_IN_QUEUE, false) }.onErrorReturn { false }.subscribeOn(scheduler)

    /**
     * Removes any key, including ones not listed in the companion, on the caller's thread. apply
     * updates memory at once and writes to disk later.
     */
    override fun removeKey(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }
}
