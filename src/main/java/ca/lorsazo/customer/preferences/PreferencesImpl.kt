/*
 * Keeps the customer's session state in SharedPreferences and hands each value out as an RxJava
 * Single or Observable, most of them scheduled on the injected scheduler. This state covers login
 * id and token, sign-in provider, referral data, opt-in flags, background time, the last viewed
 * offer and the last tracking update. Reads that must follow later edits merge a one-off snapshot
 * with a Listener registered on SharedPreferences at construction, which emits changes per key.
 * The current address comes from SkipApi and OrderManager instead, and in-process changes to it
 * are pushed through a PublishSubject. Customer config goes through a Cacheable backed by the same
 * SharedPreferences, and saving it also sets it on SkipApi.
 */
package ca.lorsazo.customer.preferences

import android.content.SharedPreferences

import arrow.core.Either
import common.extensions.catch
import arrow.core.None
import arrow.core.Option
import arrow.instances.option.applicative.tupled
import arrow.core.flatten
import arrow.core.toOption

import ca.lorsazo.customer.core_rx.flatten
import ca.lorsazo.customer.core_rx.orFalse
import ca.lorsazo.customer.core_rx.toOption
import ca.lorsazo.customer.core_rx.toSingle
import ca.lorsazo.customer.features.address.model.Address
import ca.lorsazo.customer.features.authentication.data.SignInProvider
import ca.lorsazo.customer.features.profile.model.CustomerConfig
import ca.lorsazo.customer.features.profile.model.CustomerConfigCacheable
import ca.lorsazo.customer.model.bridge.toJava
import ca.lorsazo.customer.model.bridge.toKt
import ca.lorsazo.customer.services.cache.Cacheable
import ca.lorsazo.customer.user_preferences.getStringOption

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
 * The Listener and the Cacheable are constructor parameters so they can be replaced; the secondary
 * constructor fills in the defaults used at runtime.
 */
class PreferencesImpl(
    private val sharedPreferences: SharedPreferences,
    private val skipApi: SkipApi,
    private val orderManager: OrderManager,
    private val scheduler: Scheduler,
    internal val listener: Listener,
    private val customerConfigCacheableInstance: Cacheable<SharedPreferences, CustomerConfig>,
) : Preferences {

    /**
     * Builds a fresh Listener for this instance and uses the CustomerConfigCacheable object as the
     * config cache.
     */
    constructor(
        sharedPreferences: SharedPreferences,
        skipApi: SkipApi,
        orderManager: OrderManager,
        scheduler: Scheduler,
    ) : this(
        sharedPreferences,
        skipApi,
        orderManager,
        scheduler,
        Listener(),
        CustomerConfigCacheable,
    )

    /**
     * A PublishSubject only replays to subscribers present at emission time, which is why
     * getCurrentAddress starts each subscription with a fresh load from SkipApi before listening
     * here.
     */
    private val currentAddressSubject = PublishSubject.create<Option<Address>>()

    init {
        // SharedPreferences holds change listeners weakly, so keeping the Listener in a field is
        // what keeps these change streams alive for as long as this object lives.
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
    }

    internal fun observeReferrerNameChanges(): Observable<Option<String>> {
        return listener.observeString(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFERRER_NAME)
    }

    internal fun observeReferralBonusChanges(): Observable<Int> {
        return listener.observeInt(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFERRER_BONUS)
    }

    /**
     * observeOn moves only the downstream work, so the removal itself runs on whichever thread
     * subscribes.
     */
    override fun clearBackgroundTime(): Single<Unit> {
        return Single.fromCallable {
            sharedPreferences.edit().remove(SHARED_PREFERENCES_BACKGROUND_TIME).apply()
        }.observeOn(scheduler)
    }

    /**
     * Clears the cached config and the referral code together; any failure is swallowed and
     * reported as Unit, so callers cannot tell a failed clear from a successful one.
     */
    override fun clearCustomerConfig(): Observable<Unit> {
        return Observable.fromCallable {
            customerConfigCacheableInstance.clear(sharedPreferences)
            sharedPreferences.edit().remove(SHARED_PREFERENCES_REFERRAL_CODE).apply()
        }.onErrorReturn { }
            .subscribeOn(scheduler)
    }

    /**
     * Emitting None after removing the credentials makes live getCurrentAddress observers, and
     * isUserLoggedIn through them, see the logout without reloading.
     */
    override fun clearLoginInfo(): Observable<Unit> {
        return Observable.fromCallable {
            skipApi.removeLoginCredentials()
            currentAddressSubject.onNext(None)
        }.onErrorReturn { }
            .subscribeOn(scheduler)
    }

    override fun clearReferralCode(): Single<Unit> {
        return Single.fromCallable {
            sharedPreferences.edit().remove(SHARED_PREFERENCES_REFERRAL_CODE).apply()
        }.onErrorReturn { }
            .subscribeOn(scheduler)
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk asynchronously; as in
     * clearBackgroundTime, the write runs on the subscribing thread.
     */
    override fun saveBackgroundTime(currentTimeMillis: Long): Single<Unit> {
        return Single.fromCallable {
            sharedPreferences
                .edit()
                .putLong(SHARED_PREFERENCES_BACKGROUND_TIME, currentTimeMillis)
                .apply()
        }.observeOn(scheduler)
    }

    override fun getBackgroundTime(): Single<Option<Long>> {
        // A stored value of exactly -1 cannot be told apart from a missing one; both come back as
        // None, while a stored 1500 comes back as Some(1500).
        return Single.fromCallable {
            // -1 marks that no background time was stored
            sharedPreferences.getLong(SHARED_PREFERENCES_BACKGROUND_TIME, -1).toOption()
                .filter { it != -1L }
        }.observeOn(scheduler)
    }

    /**
     * Feeds canRefer with later changes; a change that carries no value reads as false.
     */
    private fun observerCanRefer(): Observable<Boolean> {
        return listener.observeBoolean(SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_CAN_REFER)
            .map { it.orFalse() }
    }

    override val canRefer: Observable<Boolean>
        get() {
            // The snapshot emits the stored flag, or false when absent, on subscription, and the
            // listener stream then adds every later change, so subscribers get the current value
            // first and updates after.
            return Observable.merge(
                Observable.fromCallable {
                    sharedPreferences.getBoolean(
                        SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_CAN_REFER,
                        false
                    )
                },
                observerCanRefer()
            )
        }

    /**
     * Each subscription loads the stored address from SkipApi once, converted to the Kotlin model,
     * and then relays every value that setCurrentAddress or clearLoginInfo pushes into the
     * subject.
     */
    override fun getCurrentAddress(): Observable<Option<Address>> {
        return Observable.fromCallable {
            skipApi.loadAddress().toOption().map { it.toKt() }
        }.mergeWith(currentAddressSubject)
    }

    /**
     * Reads through the Cacheable on each subscription; any exception while reading becomes None
     * rather than an error.
     */
    override val customerConfig: Observable<Option<CustomerConfig>>
        get() {
            return Observable.fromCallable {
                customerConfigCacheableInstance.retrieve(
                    sharedPreferences
                )
            }.onErrorReturn { None }
                .subscribeOn(scheduler)
        }

    override val customerIdLive: Observable<Option<String>>
        get() {
            // concat emits the stored id first and only then subscribes to the change stream, so
            // the first item is always the current value.
            return Observable.concat(
                getCustomerId().toObservable(),
                observeCustomerId()
            ).subscribeOn(scheduler)
        }

    override val lastTrackCustomerUpdate: Observable<Option<LocalDateTime>>
        get() =
            Observable.fromCallable {
                // saveLastTrackCustomerUpdate writes epoch milliseconds under this key, and -1
                // stands for nothing saved.
                val lastUpdatedLong =
                    sharedPreferences
                        .getLong(
                            SHARED_PREFERENCES_KEY_LAST_TRACK_CUSTOMER,
                            -1
                        )

                if (lastUpdatedLong == -1L) {
                    None
                } else {
                    val instant =
                        Instant.ofEpochMilli(lastUpdatedLong)
                    // UTC has a fixed zero offset, so 86_400_000 ms gives epochSecond 86400 and
                    // nano 0, which is 1970-01-02T00:00, the same value that was saved.
                    val zoneOffset = ZoneId.of("UTC").rules.getOffset(instant)
                    LocalDateTime.ofEpochSecond(
                        instant.epochSecond,
                        instant.nano,
                        zoneOffset
                    )
                        .toOption()
                }
            }
                .subscribeOn(scheduler)

    override val onboardingPickupMapDisplayed: Single<Boolean>
        get() {
            // Defaults to false until saveOnboardingPickupMapDisplayed has written true.
            return Single.fromCallable {
                sharedPreferences.getBoolean(SHARED_PREFERENCES_KEY_ONBOARDING_PICKUP_MAP, false)
            }
                .subscribeOn(scheduler)
        }

    override val optInScreenDisplayed: Single<Boolean>
        get() {
            // Defaults to false, and a read failure also yields false.
            return Single.fromCallable {
                sharedPreferences.getBoolean(SHARED_PREFERENCES_LOCATION_OPT_IN, false)
            }
                .onErrorReturn { false }
                .subscribeOn(scheduler)
        }

    override val optInScreenQueued: Single<Boolean>
        get() {
            // Same pattern as optInScreenDisplayed, for the queued flag.
            return Single.fromCallable {
                sharedPreferences.getBoolean(SHARED_PREFERENCES_LOCATION_OPT_IN_QUEUE, false)
            }
                .onErrorReturn { false }
                .subscribeOn(scheduler)
        }

    override val referralBonus: Observable<Int>
        get() {
            // Emits the stored bonus, or 0 when none is stored, then every later change; only the
            // snapshot is moved to the scheduler, while changes arrive on the thread the Listener
            // emits them on.
            return Observable.merge(
                Observable.fromCallable {
                    sharedPreferences.getInt(
                        SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFERRER_BONUS,
                        0
                    )
                }
                    .subscribeOn(scheduler),
                observeReferralBonusChanges()
            )
        }

    override val referralCode: Observable<Option<String>>
        get() {
            // A single read with no change stream, so subscribers do not see later saves or
            // clears.
            return Observable.fromCallable {
                sharedPreferences.getString(SHARED_PREFERENCES_REFERRAL_CODE, null).toOption()
            }
                .onErrorReturn { None }
                .subscribeOn(scheduler)
        }

    override val referrerName: Observable<Option<String>>
        get() {
            // Same snapshot-plus-changes pattern as referralBonus, with an absent name emitted as
            // None.
            return Observable.merge(
                Observable.fromCallable {
                    sharedPreferences.getString(
                        SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFERRER_NAME,
                        null
                    ).toOption()
                }.subscribeOn(scheduler),
                observeReferrerNameChanges()
            )
        }

    override val signInProvider: Observable<Option<SignInProvider>>
        get() {
            return Observable.fromCallable {
                // Values were stored with the enum's name, so valueOf turns them back; a stored
                // string that matches no constant makes valueOf throw, which ends the stream with
                // an error.
                sharedPreferences.getString(SHARED_PREFERENCES_KEY_USER_LOGIN_SOCIAL_PROVIDER, null)
                    .toOption()
            }.mergeWith(
                listener.observeString(SHARED_PREFERENCES_KEY_USER_LOGIN_SOCIAL_PROVIDER)
            )
                .map { it.map { SignInProvider.valueOf(it) } }
                .subscribeOn(scheduler)
        }

    /**
     * Defaults to false when never set or when the read fails.
     */
    override fun isLiveOrderUpdatesOptIn(): Single<Boolean> {
        return Single.fromCallable {
            sharedPreferences.getBoolean(SHARED_PREFERENCES_LIVE_UPDATES_OPT_IN, false)
        }
            .onErrorReturn { false }
            .subscribeOn(scheduler)
    }

    override fun isUserLoggedIn(): Observable<Boolean> {
        // combineLatest emits only once both sources have produced a value; both start with a
        // snapshot, so a first answer comes at once. Example: no stored id but a loaded address
        // gives true.
        return Observables.combineLatest(
            getLoginId(),
            getCurrentAddress()
        ) { userId, userAddress ->
            userId.isDefined() || userAddress.isDefined()
        }
    }

    override fun offerViewed(offerId: String, cartId: String): Single<Unit> {
        // Only the most recent offer and cart pair is kept; each call overwrites the previous one,
        // using two separate edits.
        return Single.fromCallable {
            sharedPreferences.edit().putString(SHARED_PREFERENCES_KEY_OFFER_CART_ID, cartId).apply()
            sharedPreferences.edit().putString(SHARED_PREFERENCES_KEY_OFFER_ID, offerId).apply()
        }
    }

    /**
     * Synchronous and not wrapped in Rx; it runs on the caller's thread.
     */
    override fun removeKey(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }

    override fun restorePreviousAddress(): Single<Unit> {
        // Going through setCurrentAddress means a restored address is set on OrderManager and also
        // pushed to live address observers.
        return Observable.fromCallable { skipApi.previousAddress.toOption() }
            .flatten()
            .map { it.toKt() }
            .flatMap { setCurrentAddress(it) }
            .toSingle(Unit)
    }

    override fun saveCustomerConfig(customerConfig: CustomerConfig): Single<Unit> {
        // SkipApi receives the Java model before the cache is written; a failure in either step is
        // swallowed as Unit.
        return Single.fromCallable {
            skipApi.config = customerConfig.toJava()
            customerConfigCacheableInstance.save(sharedPreferences, customerConfig)
        }.onErrorReturn { }
            .subscribeOn(scheduler)
    }

    override fun saveLastTrackCustomerUpdate(dateTime: LocalDateTime): Observable<Unit> {
        return Observable.fromCallable {
            // Stores UTC epoch milliseconds, which lastTrackCustomerUpdate reads back with a zero
            // offset.
            sharedPreferences.edit().putLong(
                SHARED_PREFERENCES_KEY_LAST_TRACK_CUSTOMER,
                dateTime.toInstant(ZoneOffset.UTC).toEpochMilli()
            ).apply()
        }.subscribeOn(scheduler)
    }

    override fun saveLoginInfo(id: String, token: String): Observable<Unit> {
        return Observable.fromCallable {
            // One editor applies the id, the token and the referral-code removal together, so a
            // login always drops any pending referral code.
            sharedPreferences.edit()
                .putString(SHARED_PREFERENCES_KEY_USER_LOGIN_ID, id)
                .putString(SHARED_PREFERENCES_KEY_USER_LOGIN_TOKEN, token)
                .remove(SHARED_PREFERENCES_REFERRAL_CODE)
                .apply()
        }.subscribeOn(scheduler)
    }

    override fun saveLoginInfo(
        id: String,
        token: String,
        signInProvider: SignInProvider
    ): Observable<Unit> {
        // flatMap makes the provider write run only after the id and token write has completed. It
        // is a separate edit, so listeners see the id change before the provider change.
        return saveLoginInfo(id, token)
            .flatMap {
                Observable.fromCallable {
                    sharedPreferences
                        .edit()
                        .putString(SHARED_PREFERENCES_KEY_USER_LOGIN_SOCIAL_PROVIDER, signInProvider.name)
                        .apply()
                }
            }
            .subscribeOn(scheduler)
    }

    override fun saveOnboardingPickupMapDisplayed(): Single<Unit> {
        return Single.fromCallable {
            // Only sets the flag to true; nothing here resets it.
            sharedPreferences.edit()
                .putBoolean(SHARED_PREFERENCES_KEY_ONBOARDING_PICKUP_MAP, true)
                .apply()
        }
            .subscribeOn(scheduler)
    }

    override fun saveReferralCode(code: String): Single<Unit> {
        return Single.fromCallable {
            sharedPreferences.edit().putString(SHARED_PREFERENCES_REFERRAL_CODE, code).apply()
        }.onErrorReturn { }
            .subscribeOn(scheduler)
    }

    /**
     * Supplies the change half of customerIdLive.
     */
    private fun observeCustomerId(): Observable<Option<String>> {
        return listener.observeString(SHARED_PREFERENCES_KEY_USER_LOGIN_ID)
    }

    override fun setCurrentAddress(address: Address): Observable<Unit> {
        // OrderManager is updated first; if that call throws, the subject never emits and live
        // observers keep the old address.
        return Observable.fromCallable {
            orderManager.setCurrentUserAddress(address.toJava())
            currentAddressSubject.onNext(address.toOption())
        }.subscribeOn(scheduler)
    }

    override fun setLiveOrderUpdatesOptIn(value: Boolean): Single<Unit> {
        return Single.fromCallable {
            // Stores the flag read by isLiveOrderUpdatesOptIn.
            sharedPreferences.edit()
                .putBoolean(SHARED_PREFERENCES_LIVE_UPDATES_OPT_IN, value)
                .apply()
        }.subscribeOn(scheduler)
    }

    override fun setOptInScreenDisplayed(value: Boolean): Single<Unit> {
        // Failures are swallowed as Unit, as in setOptInScreenQueued.
        return Single.fromCallable {
            sharedPreferences.edit()
                .putBoolean(SHARED_PREFERENCES_LOCATION_OPT_IN, value)
                .apply()
        }.onErrorReturn { }
            .subscribeOn(scheduler)
    }

    override fun setOptInScreenQueued(value: Boolean): Single<Unit> {
        // Stores the flag read by optInScreenQueued.
        return Single.fromCallable {
            sharedPreferences.edit()
                .putBoolean(SHARED_PREFERENCES_LOCATION_OPT_IN_QUEUE, value)
                .apply()
        }.onErrorReturn { }
            .subscribeOn(scheduler)
    }

    override fun unsafeGetCurrentAddress(): Option<Address> {
        // Runs synchronously on the caller's thread. An exception from loadAddress becomes a Left
        // and then None, and a null address also becomes None.
        return Either
            .catch { skipApi.loadAddress().toOption() }
            .toOption()
            .flatten()
            .map { it.toKt() }
    }

    override fun getLoginId(): Observable<Option<String>> {
        // Same live stream as customerIdLive: the current id, then its changes.
        return customerIdLive
    }

    override fun unsafeGetUserId(): Option<String> {
        // Synchronous read on the caller's thread; None when no id is stored.
        return sharedPreferences.getString(SHARED_PREFERENCES_KEY_USER_LOGIN_ID, null).toOption()
    }

    override fun unsafeGetUserToken(): String? {
        // Returns the raw token, null when absent.
        return sharedPreferences.getString(SHARED_PREFERENCES_KEY_USER_LOGIN_TOKEN, null)
    }

    override fun getCustomerId(): Single<Option<String>> {
        // Has no subscribeOn, so the read runs on the subscribing thread.
        return Single.fromCallable {
            sharedPreferences.getString(SHARED_PREFERENCES_KEY_USER_LOGIN_ID, null).toOption()
        }
    }

    override fun wasOfferViewed(offerId: String, cartId: String): Single<Boolean> {
        return Single.fromCallable {
            // tupled is Some only when both keys are stored; if either is missing the result is
            // None, and orFalse turns it into false.
            tupled(
                sharedPreferences.getStringOption(SHARED_PREFERENCES_KEY_OFFER_CART_ID),
                sharedPreferences.getStringOption(SHARED_PREFERENCES_KEY_OFFER_ID)
            ).map {
                // The pair holds the cart id first. Example: stored cart "c1" and offer "o1" give
                // true for ("o1", "c1") and false for ("o2", "c1").
                it.a == cartId && it.b == offerId
            }.orFalse()
        }
    }

    /**
     * These strings are the on-disk SharedPreferences keys; renaming one leaves the data saved
     * under the old key unreachable.
     */
    companion object {
        const val SHARED_PREFERENCES_BACKGROUND_TIME = "background_time"
        const val SHARED_PREFERENCES_REFERRAL_CODE = "referral_code"
        const val SHARED_PREFERENCES_KEY_USER_LOGIN_ID = "id"
        const val SHARED_PREFERENCES_KEY_USER_LOGIN_SOCIAL_PROVIDER = "social_provider"
        const val SHARED_PREFERENCES_KEY_USER_LOGIN_TOKEN = "token"
        const val SHARED_PREFERENCES_KEY_CURRENT_CART_PARAMS_ORDER_TYPE = "orderType"
        const val SHARED_PREFERENCES_KEY_CURRENT_CART_PARAMS_REQUESTED_TIME = "requestedTime"
        const val SHARED_PREFERENCES_KEY_CURRENT_CART_PARAMS_REQUESTED_TIME_PADDING =
            "requestedTimePadding"
        const val SHARED_PREFERENCES_KEY_CURRENT_CART_PARAMS_LATITUDE = "latitude"
        const val SHARED_PREFERENCES_KEY_CURRENT_CART_PARAMS_LONGITUDE = "longitude"
        const val SHARED_PREFERENCES_KEY_CURRENT_CART_PARAMS_CART_ID = "cartId"
        const val SHARED_PREFERENCES_KEY_CURRENT_CART_PARAMS_RESTAURANT_ID = "restaurantId"
        const val SHARED_PREFERENCES_KEY_CURRENT_CART_PARAMS_CREATED_AT = "cachedAt"
        const val SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_ADVERT_MINIMUM = "advertMinimum"
        const val SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_CAN_REFER = "canRefer"
        const val SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_SESSION_TIMEOUT = "sessionTimeout"
        const val SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFEREE_BONUS = "refereeBonus"
        const val SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFERRER_BONUS = "referrerBonus"
        const val SHARED_PREFERENCES_KEY_CUSTOMER_CONFIG_REFERRER_NAME = "referrerName"
        const val SHARED_PREFERENCES_KEY_LAST_TRACK_CUSTOMER = "lastTrackCustomerUpdate"
        const val SHARED_PREFERENCES_KEY_OFFER_CART_ID = "displayedOfferCartId"
        const val SHARED_PREFERENCES_KEY_OFFER_ID = "displayedOfferId"
        const val SHARED_PREFERENCES_KEY_ONBOARDING_PICKUP_MAP = "onboardingPickupMap"
        const val SHARED_PREFERENCES_LOCATION_OPT_IN = "locationOptIn"
        const val SHARED_PREFERENCES_LOCATION_OPT_IN_QUEUE = "locationOptInQueue"
        const val SHARED_PREFERENCES_DEV_OPTIONS_ENV = "selectedEnv"
        const val SHARED_PREFERENCES_LIVE_UPDATES_OPT_IN = "liveUpdatesOptIn"
    }
}
