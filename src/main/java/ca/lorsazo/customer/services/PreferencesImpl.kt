/*
 * Persists and exposes the customer's session state (login id and token, current address, referral
 * data, customer config, cart recreation parameters and assorted timestamps and flags) on top of
 * SharedPreferences, SkipApi and OrderManager, wrapping almost every access in an RxJava
 * Observable or Single. Reads generally run the callable once for the stored value and, for some
 * keys, merge in later changes from the registered preference listener, so subscribers see the
 * current value followed by updates. Address changes bypass preferences and travel through an
 * in-memory PublishSubject instead. Most writes go through SharedPreferences.Editor.apply and many
 * swallow errors, returning Unit.
 */
package ca.lorsazo.customer.services

import android.content.SharedPreferences

import arrow.core.Either
import arrow.core.Option
import arrow.core.Some
import arrow.core.Try
import arrow.core.toOption
import arrow.instances.option.monad.flatten

import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.extras.extensions.orFalse
import ca.lorsazo.customer.extras.extensions.toOption
import ca.lorsazo.customer.extras.extensions.toSingle
import ca.lorsazo.customer.features.order.model.ASAP
import ca.lorsazo.customer.model.Address
import ca.lorsazo.customer.model.Cart
import ca.lorsazo.customer.model.Coordinates
import ca.lorsazo.customer.model.CustomerConfig
import ca.lorsazo.customer.model.CustomerConfigCacheable
import ca.lorsazo.customer.model.RecreateCart
import ca.lorsazo.customer.model.RecreateCartCacheable
import ca.lorsazo.customer.model.RequestTime
import ca.lorsazo.customer.model.bridge.toJava
import ca.lorsazo.customer.model.bridge.toKt

import com.lorretor.lorsazo_android.api.SkipApi
import com.lorretor.lorsazo_android.managers.OrderManager

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.PublishSubject

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset

/**
 * The primary constructor accepts the listener and both Cacheable strategies, so alternatives can
 * be passed in; the secondary constructor supplies the defaults.
 */
class PreferencesImpl(
        private val sharedPreferences: SharedPreferences,
        private val skipApi: SkipApi,
        private val orderManager: OrderManager,
        private val scheduler: Scheduler,
        internal val listener: Listener,
        private val customerConfigCacheableInstance: Cacheable<SharedPreferences, CustomerConfig>,
        private val recreateCartCacheableInstance: Cacheable<SharedPreferences, RecreateCart>) : Preferences {

    /**
     * Builds a new Listener per instance and uses the CustomerConfigCacheable and
     * RecreateCartCacheable objects as the cache strategies.
     */
    constructor(sharedPreferences: SharedPreferences,
                skipApi: SkipApi,
                orderManager: OrderManager,
                scheduler: Scheduler) : this(
            sharedPreferences,
            skipApi,
            orderManager,
            scheduler,
            Listener(),
            CustomerConfigCacheable, RecreateCartCacheable
    )

    init {
        // The listener must be registered before any observe* stream is used, otherwise preference
        // writes would not reach those streams.
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
    }

    /**
     * A PublishSubject keeps no current value, so a subscriber only receives addresses set after
     * it subscribed; getCurrentAddress pairs it with a fresh load to cover the initial state.
     */
    private val currentAddressSubject = PublishSubject.create<Option<Address>>()

    /**
     * combineLatest emits nothing until both sources have emitted once, then emits true when
     * either a login id or an address exists, e.g. no id but a saved address gives true.
     */
    override fun isUserLoggedIn(): Observable<Boolean> = Observables.combineLatest(
            getLoginId(),
            getCurrentAddress()
    ) { loginId, address ->
        loginId.isDefined() || address.isDefined()
    }

    /**
     * Emits the stored id first, then each later change to the id key from the listener;
     * subscribeOn moves the whole subscription, including the initial read, onto the scheduler.
     */
    override fun getLoginId(): Observable<Option<String>> = Observable.fromCallable {
        sharedPreferences.getString(SHARED_PREFERENCES_KEY_USER_LOGIN_ID, null).toOption()
    }.mergeWith(
            observeUserId()
    ).subscribeOn(scheduler)

    override fun saveLoginInfo(id: String, token: String): Observable<Unit> = Observable.fromCallable {
        // apply updates the in-memory preferences immediately and writes to disk asynchronously,
        // so a following getLoginId already sees the new id.
        sharedPreferences.edit()
                .putString(SHARED_PREFERENCES_KEY_USER_LOGIN_ID, id)
                .putString(SHARED_PREFERENCES_KEY_USER_LOGIN_TOKEN, token)
                // Any pending referral code is dropped on sign-in
                .remove(SHARED_PREFERENCES_REFERRAL_CODE)
                .apply()
    }.subscribeOn(scheduler)

    override fun clearLoginInfo(): Observable<Unit> = Observable.fromCallable {
        // If removeLoginCredentials throws, the subject is not notified and onErrorReturn turns
        // the failure into a plain Unit emission.
        skipApi.removeLoginCredentials()
        currentAddressSubject.onNext(Option.empty())
    }.onErrorReturn { }
            .subscribeOn(scheduler)

    override fun setCurrentAddress(address: Address): Observable<Unit> = Observable.fromCallable {
        // The order manager is updated before the subject emits, so subscribers reacting to
        // Some(address) find the order manager already changed.
        orderManager.setCurrentUserAddress(address.toJava())
        currentAddressSubject.onNext(Some(address))
    }.subscribeOn(scheduler)

    /**
     * Reads SkipApi's previous address, converts it with toKt and routes it through
     * setCurrentAddress so the order manager and the subject both receive it; toSingle(Unit)
     * reduces the chain to a Single of Unit.
     */
    override fun restorePreviousAddress(): Single<Unit> = Observable.fromCallable { skipApi.previousAddress.toOption() }
            .flatten()
            .map { it.toKt() }
            .flatMap(::setCurrentAddress)
            .toSingle(Unit)


    /**
     * With no subscribeOn, loadAddress runs on the subscribing thread; the merged subject keeps
     * the stream open for later address changes.
     */
    override fun getCurrentAddress(): Observable<Option<Address>> = Observable.fromCallable {
        skipApi.loadAddress().toOption().map { it.toKt() }
    }.mergeWith(
            currentAddressSubject
    )

    override fun getReferralCode(): Observable<Option<String>> =
            Observable.fromCallable<Option<String>> {
                // A single read with no change stream, unlike getReferrerName; a read failure
                // becomes None.
                sharedPreferences.getString(SHARED_PREFERENCES_REFERRAL_CODE, null).toOption()
            }
                .onErrorReturn { Option.empty() }
                    .subscribeOn(scheduler)

    override fun saveReferralCode(code: String): Single<Unit> =
            Single.fromCallable {
                // Overwrites any previous code; saveLoginInfo and clearCustomerConfig both remove
                // it again.
                sharedPreferences.edit()
                    .putString(SHARED_PREFERENCES_REFERRAL_CODE, code)
                    .apply()
            }
            .onErrorReturn { }
            .subscribeOn(scheduler)

    override fun clearReferralCode(): Single<Unit> =
            Single.fromCallable {
                sharedPreferences.edit()
                    .remove(SHARED_PREFERENCES_REFERRAL_CODE)
                    .apply()
            }
            .onErrorReturn { }
            .subscribeOn(scheduler)


    /**
     * Emits 0 when no bonus is stored; only the initial read is moved to the scheduler, while
     * listener updates arrive on whatever thread the listener emits on.
     */
    override fun getReferralBonus(): Observable<Int> =
            Observable.merge(
                Observable.fromCallable { sharedPreferences.getInt(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFERRER_BONUS, 0) }
                    .subscribeOn(scheduler),
                observeReferralBonusChanges())

    override fun getReferrerName(): Observable<Option<String>> =
            Observable.merge(
                Observable.fromCallable { sharedPreferences.getString(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFERRER_NAME, null).toOption() }
                    .subscribeOn(scheduler),
                observeReferrerNameChanges())

    override fun saveCustomerConfig(customerConfig: CustomerConfig): Single<Unit> =
        Single.fromCallable {
            // The remote config is set first; if setConfig throws, the cache write is skipped and
            // the error is swallowed into Unit.
            skipApi.setConfig(customerConfig.toJava())
            customerConfigCacheableInstance.save(sharedPreferences, customerConfig)
        }.onErrorReturn { }
            .subscribeOn(scheduler)


    override fun getCustomerConfig(): Observable<Option<CustomerConfig>> =
        Observable.fromCallable<Option<CustomerConfig>> {
            // Any exception while decoding the cached config yields None rather than an error.
            customerConfigCacheableInstance.retrieve(sharedPreferences)
        }
        .onErrorReturn { Option.empty() }
        .subscribeOn(scheduler)


    override fun clearCustomerConfig(): Observable<Unit> =
        Observable.fromCallable {
            // Clears the cached config and the referral code together, so a later referral lookup
            // starts empty.
            customerConfigCacheableInstance.clear(sharedPreferences)
            sharedPreferences.edit()
                // Clear the referral code as well.
                .remove(SHARED_PREFERENCES_REFERRAL_CODE)
                .apply()
        }
        .onErrorReturn { }
        .subscribeOn(scheduler)

    /**
     * Defaults to false when the key is missing; this stream has no subscribeOn, so the initial
     * read runs on the subscriber's thread.
     */
    override fun getCanRefer(): Observable<Boolean> =
            Observable.merge(
                Observable.fromCallable { sharedPreferences.getBoolean(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_CAN_REFER, false) },
                observerCanRefer())


    // Blocking call
    override fun unsafeGetUserToken(): String? = sharedPreferences.getString(SHARED_PREFERENCES_KEY_USER_LOGIN_TOKEN, null)

    /**
     * Reads synchronously on the caller's thread, like the other unsafe getters.
     */
    override fun unsafeGetUserId(): Option<String> = sharedPreferences.getString(SHARED_PREFERENCES_KEY_USER_LOGIN_ID, null).toOption()

    // Blocking call
    override fun unsafeGetCurrentAddress(): Option<String> = Try { skipApi.loadAddress().toOption() }
            .toOption()
            .flatten()
            .map { it.address1 }

    internal fun observeUserId(): Observable<Option<String>> = listener.observeString(SHARED_PREFERENCES_KEY_USER_LOGIN_ID)

    internal fun observeReferralBonusChanges() = listener.observeInt(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFERRER_BONUS)

    internal fun observeReferrerNameChanges() = listener.observeString(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFERRER_NAME)

    /**
     * Each change is mapped through orFalse, so the stream always carries a plain Boolean.
     */
    private fun observerCanRefer(): Observable<Boolean> = listener.observeBoolean(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_CAN_REFER).map { it.orFalse() }

    override fun getLastTrackCustomerUpdate(): Observable<Option<LocalDateTime>> =
        Observable.fromCallable<Option<LocalDateTime>> {
            // -1 marks "never saved"; any other value is epoch milliseconds read as UTC, e.g.
            // 86400000 gives 1970-01-02T00:00.
            val timeStamp = sharedPreferences.getLong(SHARED_PREFERENCES_KEY_LAST_TRACK_CUSTOMER, -1)
            when (timeStamp) {
                -1L -> Option.empty()
                else -> LocalDateTime
                        .ofInstant(Instant.ofEpochMilli(timeStamp), ZoneId.of("UTC"))
                        .toOption()
            }
        }.subscribeOn(scheduler)

    override fun saveLastTrackCustomerUpdate(dateTime: LocalDateTime): Observable<Unit> = Observable.fromCallable {
        // Converts with ZoneOffset.UTC, matching the UTC zone used when reading, so a save
        // followed by a read returns the same LocalDateTime down to the millisecond.
        sharedPreferences.edit()
                .putLong(SHARED_PREFERENCES_KEY_LAST_TRACK_CUSTOMER, dateTime.toInstant(ZoneOffset.UTC).toEpochMilli())
                .apply()
    }.subscribeOn(scheduler)

    override fun saveOnboardingPickupMapDisplayed(): Single<Unit> = Single.fromCallable {
        // Only ever sets the flag to true; removeKey with the onboarding key is the way to reset
        // it.
        sharedPreferences.edit().putBoolean(SHARED_PREFERENCES_KEY_ONBOARDING_PICKUP_MAP, true).apply()
    }.subscribeOn(scheduler)

    override fun getOnboardingPickupMapDisplayed(): Single<Boolean> = Single.fromCallable {
        sharedPreferences.getBoolean(SHARED_PREFERENCES_KEY_ONBOARDING_PICKUP_MAP, false)
    }.subscribeOn(scheduler)

    /**
     * Runs immediately on the caller's thread with apply, outside any Rx stream.
     */
    override fun removeKey(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }

    override fun clearCurrentCartParams() = recreateCartCacheableInstance.clear(sharedPreferences)

    override fun updateCurrentCartParams(cart: Cart,
                                         coordinates: Coordinates,
                                         requestedTime: Either<ASAP, RequestTime>): Single<Unit> = Single.fromCallable {
        // The last argument records when the parameters were cached, as epoch milliseconds at the
        // time of the call.
        recreateCartCacheableInstance.save(sharedPreferences, RecreateCart(
                cart.restaurantId,
                cart.type,
                cart.id,
                coordinates,
                requestedTime,
                Instant.now().toEpochMilli()))

    }.subscribeOn(scheduler)

    override fun getCurrentCartParams(): Single<Option<RecreateCart>> = Single.fromCallable {
        recreateCartCacheableInstance.retrieve(sharedPreferences)
    }.doOnError {
        // A stored entry that fails to decode is deleted before None is returned, so later reads
        // do not hit the same failure.
        recreateCartCacheableInstance.clear(sharedPreferences)
    }.onErrorReturn {
        Option.empty()
    }.subscribeOn(scheduler)

    /**
     * observeOn only moves delivery of the result; the write itself runs on the subscribing
     * thread, and the same holds for the two background-time methods below.
     */
    override fun saveBackgroundTime(currentTimeMillis: Long): Single<Unit> = Single.fromCallable {
        sharedPreferences.edit().putLong(SHARED_PREFERENCES_BACKGROUND_TIME, currentTimeMillis).apply()
    }.observeOn(scheduler)

    override fun getBackgroundTime(): Single<Option<Long>> = Single.fromCallable {
        // The -1 default is filtered out, so a missing key yields None and any stored time yields
        // Some.
        sharedPreferences.getLong(SHARED_PREFERENCES_BACKGROUND_TIME, -1).toOption().filter { it != -1L }
    }.observeOn(scheduler)

    override fun clearBackgroundTime(): Single<Unit> = Single.fromCallable {
        sharedPreferences.edit().remove(SHARED_PREFERENCES_BACKGROUND_TIME).apply()
    }.observeOn(scheduler)

    /**
     * Key names under which values are stored; changing any of them makes data already saved under
     * the old name unreachable through these methods.
     */
    companion object {
        const val SHARED_PREFERENCES_KEY_USER_LOGIN_ID = "id"
        const val SHARED_PREFERENCES_KEY_USER_LOGIN_TOKEN = "token"
        const val SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_SESSION_TIMEOUT = "sessionTimeout"
        const val SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFERRER_BONUS = "referrerBonus"
        const val SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFERRER_NAME = "referrerName"
        const val SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_CAN_REFER = "canRefer"
        const val SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFEREE_BONUS = "refereeBonus"
        const val SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_ADVERT_MINIMUM = "advertMinimum"
        const val SHARED_PREFERENCES_KEY_LAST_TRACK_CUSTOMER = "lastTrackCustomerUpdate"
        const val SHARED_PREFERENCES_KEY_ONBOARDING_PICKUP_MAP = "onboardingPickupMap"
        const val SHARED_PREFERENCES_BACKGROUND_TIME = "background_time"

        const val SHARED_PREFERENCES_KEY_CURRENT_CART_PARAMS_RESTAURANT_ID = "restaurantId"
        const val SHARED_PREFERENCES_KEY_CURRENT_CART_PARAMS_ORDER_TYPE = "orderType"
        const val SHARED_PREFERENCES_KEY_CURRENT_CART_PARAMS_CART_ID = "cartId"
        const val SHARED_PREFERENCES_KEY_CURRENT_CART_PARAMS_LATITUDE = "latitude"
        const val SHARED_PREFERENCES_KEY_CURRENT_CART_PARAMS_LONGITUDE = "longitude"
        const val SHARED_PREFERENCES_KEY_CURRENT_CART_PARAMS_REQUESTED_TIME_PADDING = "requestedTimePadding"
        const val SHARED_PREFERENCES_KEY_CURRENT_CART_PARAMS_REQUESTED_TIME = "requestedTime"
        const val SHARED_PREFERENCES_KEY_CURRENT_CART_PARAMS_CREATED_AT = "cachedAt"

        const val SHARED_PREFERENCES_REFERRAL_CODE = "referral_code"
    }
}
