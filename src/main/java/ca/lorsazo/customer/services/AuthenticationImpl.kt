/*
 * Implements the Authentication service: sign-in by credentials, recaptcha or social account,
 * account creation, profile edits, and an in-memory cache of the customer and startup info that
 * other code observes. Every successful sign-in or sign-up path ends in
 * afterSignInOrCreateAccount. That method saves the login id and token, sends identify and login
 * tracking, and re-applies the stored current address on the server. Calls that get a fresh
 * Customer pass it to updateCustomer, which feeds customerCache. The init block then forwards that
 * cache to SkipApi's profile subject and to customerCacheRelay, refetching when the cached entry
 * is old. An unauthorized signal from the interceptor runs logout and restarts MainActivity at its
 * start destination.
 */
package ca.lorsazo.customer.services

import android.content.Context
import android.content.Intent

import arrow.core.orNull
import arrow.core.Either
import arrow.core.Left
import arrow.core.None
import arrow.core.Option
import arrow.core.Right
import arrow.core.Some
import arrow.core.Try
import arrow.core.Tuple2
import arrow.core.getOrElse
import arrow.core.left
import arrow.core.or
import arrow.core.toOption

import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.extras.extensions.flatMapRight
import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.extras.extensions.ifPresent
import ca.lorsazo.customer.extras.extensions.languageCode
import ca.lorsazo.customer.extras.extensions.mapLeft
import ca.lorsazo.customer.extras.extensions.toSingle
import ca.lorsazo.customer.features.authentication.model.AccountInfo
import ca.lorsazo.customer.model.AddReferral
import ca.lorsazo.customer.model.Address
import ca.lorsazo.customer.model.Cart
import ca.lorsazo.customer.model.ChangePasswordError
import ca.lorsazo.customer.model.ConnectivityProblem
import ca.lorsazo.customer.model.CreateSocialAccount
import ca.lorsazo.customer.model.Credentials
import ca.lorsazo.customer.model.Customer
import ca.lorsazo.customer.model.CustomerAndAddress
import ca.lorsazo.customer.model.CustomerConfig
import ca.lorsazo.customer.model.CustomerConfigError
import ca.lorsazo.customer.model.EditPreferencesError
import ca.lorsazo.customer.model.GiftCardsError
import ca.lorsazo.customer.model.HttpError
import ca.lorsazo.customer.model.NetworkError
import ca.lorsazo.customer.model.NotificationType
import ca.lorsazo.customer.model.SignInWithCredentialsError
import ca.lorsazo.customer.model.SignInWithSocialError
import ca.lorsazo.customer.model.SignUpError
import ca.lorsazo.customer.model.SocialAccount
import ca.lorsazo.customer.model.SocialProvider
import ca.lorsazo.customer.model.StartupInfo
import ca.lorsazo.customer.model.out.MergeSocialAccount
import ca.lorsazo.customer.model.out.ResetPassword
import ca.lorsazo.customer.services.analytics.Analytics
import ca.lorsazo.customer.services.analytics.Braze
import ca.lorsazo.customer.services.analytics.GoogleTagManager
import ca.lorsazo.customer.services.analytics.payloads.AuthType
import ca.lorsazo.customer.services.analytics.payloads.Identify
import ca.lorsazo.customer.services.analytics.payloads.SignInProvider
import ca.lorsazo.customer.services.network.GatewayNetwork
import ca.lorsazo.customer.services.network.LegacyNetwork
import ca.lorsazo.customer.services.network.UnauthorizedInterceptor
import ca.lorsazo.customer.services.utilities.SupportedLocale

import com.annimon.stream.Optional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.api.SkipApi

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import org.threeten.bp.Clock
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime

/**
 * unauthorizedInterceptor and androidScheduler are not kept as fields; they are used only by the
 * init block. Every long-lived subscription here, including those from trackCustomerIfNeeded, is
 * added to globalDisposable.
 */
class AuthenticationImpl(
    private val globalDisposable: CompositeDisposable,
    private val skipApi: SkipApi,
    private val network: LegacyNetwork,
    private val gateway: GatewayNetwork,
    private val preferences: Preferences,
    private val orderManager: OrderManager,
    private val clock: Clock,
    private val recaptcha: Recaptcha,
    private val remoteConfig: RemoteConfigService,
    private val braze: Braze,
    private val notifications: Notifications,
    private val garsatia: Garsatia,
    private val context: Context,
    private val analytics: Analytics,
    unauthorizedInterceptor: UnauthorizedInterceptor,
    androidScheduler: Scheduler
) : Authentication {

    /**
     * Holds the last config saved through saveCustomerConfig; getCustomerConfigLive merges it with
     * a fresh network fetch.
     */
    private val customerConfigCache = BehaviorSubject.create<CustomerConfig>()
    /**
     * Raw customer source, written only by updateCustomer; the init block reads it to drive the
     * SkipApi profile and customerCacheRelay.
     */
    private val customerCache = BehaviorSubject.create<Customer>()
    /**
     * Derived customer stream exposed by getCustomerLive; getCurrentCustomer falls back to it when
     * customerCache has no value yet.
     */
    private val customerCacheRelay = BehaviorRelay.create<Customer>()
    /**
     * Every subscription to getCustomerLive emits here; after a 500 ms debounce this re-runs the
     * cache age check in the init block.
     */
    private val refreshCustomerCacheRelay = PublishRelay.create<Unit>()
    /**
     * Starts as None, is set only by a successful getStartupInfo, and is reset to None by logout.
     */
    private val cachedStartupInfo = BehaviorRelay.createDefault<Option<StartupInfo>>(None)

    init {
        // Forwards each cached customer to SkipApi. The comparator counts an equal customer as a
        // duplicate only while the SkipApi subject still holds a value, so an equal customer is
        // sent again if that subject is empty.
        globalDisposable += customerCache
            .distinctUntilChanged { oldCustomer, newCustomer ->
                oldCustomer == newCustomer && skipApi.getUserProfileBehaviorSubject().value.isPresent
            }
            .subscribe {
                skipApi.getUserProfileBehaviorSubject().onNext(Optional.of(it.toJava()))
            }
        // switchMapSingle drops an unfinished logout when a new unauthorized signal arrives, so
        // only the latest one restarts the activity.
        globalDisposable += unauthorizedInterceptor
            .shouldLogout()
            .switchMapSingle { logout() }
            .observeOn(androidScheduler)
            .subscribe {
                val intent = MainActivity.newIntent(context, MainActivity.Source.OTHER, MainActivity.Destination.START).apply {
                    // NEW_TASK is required to start an activity from a non-Activity context, and
                    // CLEAR_TASK removes the existing activities in the task so the start screen
                    // is the only one left.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            }
        // Each customer is stamped with its arrival time. The refresh relay, primed by startWith,
        // contributes only a trigger, so every tick re-checks the age of the latest customer.
        globalDisposable += Observables.combineLatest(
            customerCache.map { Tuple2(it, clock.millis()) },
            refreshCustomerCacheRelay.debounce(REFRESH_CUSTOMER_DELAY, TimeUnit.MILLISECONDS, androidScheduler).startWith(Unit)
        ) { a, b -> Tuple2(a.component1(), a.component2()) }
            .flatMap {
                // Example: a customer cached at t=0 and a subscription at t=10 000 ms give a tick
                // near 10 500 ms, which is under 30 000, so the cached customer is re-emitted. A
                // tick at 40 000 ms calls getCustomer instead.
                if (clock.millis() - it.component2() < CUSTOMER_CACHE_EXPIRES) {
                    Observable.just(it.component1())
                } else {
                    // getCustomer also calls updateCustomer, so a successful fetch re-enters
                    // customerCache with a new timestamp.
                    getCustomer().flatten()
                }
            }
            .distinctUntilChanged()
            .map { it.copy(flags = it.flags or getCurrentCustomer().flatMap { current -> current.flags }) }
            .subscribe(customerCacheRelay)
    }

    /**
     * The only place in this class that writes customerCache; it applies the same flag carry-over
     * as the init block.
     */
    override fun updateCustomer(userProfile: Customer) {
        customerCache.onNext(userProfile.copy(flags = userProfile.flags or getCurrentCustomer().flatMap { it.flags }))
    }

    /**
     * The relay replays its last customer at once. The refresh tick makes a subscription after the
     * 30 s expiry fetch a new customer.
     */
    override fun getCustomerLive(): Observable<Customer> {
        return customerCacheRelay.doOnSubscribe { refreshCustomerCacheRelay.accept(Unit) }
    }

    /**
     * The second source uses only the first login id and referral code and fetches once; a Left
     * result becomes an empty Option and so adds no config.
     */
    override fun getCustomerConfigLive(): Observable<CustomerConfig> {
        return Observable.merge(
            customerConfigCache,
            Observables.combineLatest(preferences.getLoginId().take(1), preferences.getReferralCode().take(1)) { loginId, referralCode ->
                network.getCustomerConfig(loginId.orNull(), referralCode.orNull())
            }.flatMap {
                it.map { result -> result.toOption() }
                    .toObservable()
            }.flatten()
        )
    }

    /**
     * Prefers the raw cache, then the derived relay; gives None when neither has a value yet.
     */
    override fun getCurrentCustomer(): Option<Customer> {
        return customerCache.value
            .toOption()
            .or(customerCacheRelay.value.toOption())
    }

    /**
     * toSingle(None) lets the call go ahead without a login id when preferences complete empty.
     * Only a Right result is cached, and the Either is returned unchanged.
     */
    override fun getStartupInfo(referralCode: Option<String>): Single<Either<ConnectivityProblem, StartupInfo>> {
        return preferences.getLoginId()
            .toSingle(None)
            .flatMap { loginId ->
                gateway.getStartupInfo(loginId.orNull(), referralCode.orNull())
                    .doOnSuccess { result ->
                        result.toOption().ifPresent { startupInfo -> cachedStartupInfo.accept(Some(startupInfo)) }
                    }
            }
    }

    override fun getCachedStartupInfo(): Observable<Option<StartupInfo>> {
        return cachedStartupInfo
    }

    /**
     * The stored referral code and device id are added before the network call.
     * accountMerge.provider must be a SocialProvider constant name, otherwise valueOf throws
     * IllegalArgumentException.
     */
    override fun mergeSocial(accountMerge: MergeSocialAccount): Observable<Either<SignInWithCredentialsError, Customer>> {
        return preferences.getReferralCode()
            .map {
                accountMerge.copy(
                    referralCode = it.orNull(),
                    deviceId = garsatia.deviceId.orNull()
                )
            }
            .flatMap(network::mergeSocial)
            .signInHandler(AuthType.SIGN_IN to SignInProvider.fromProvider(SocialProvider.valueOf(accountMerge.provider)))
    }

    /**
     * A verified token continues to credentialsSignIn; a cancelled check becomes Cancelled, and
     * any other recaptcha error becomes RecaptchaFailed.
     */
    override fun recaptchaSignIn(email: String, password: String) : Observable<Either<SignInWithCredentialsError, Customer>> {
        return recaptcha.verify()
            .flatMap {
                when (it) {
                    is Either.Right -> credentialsSignIn(email, password, it.b)
                    is Either.Left -> when (it.a) {
                        is RecaptchaError.Cancelled -> Observable.just(SignInWithCredentialsError.Cancelled.left())
                        else -> Observable.just(SignInWithCredentialsError.RecaptchaFailed.left())
                    }
                }
            }
    }

    /**
     * Cart and cached startup info are cleared first, then the referral code and the Garsatia
     * logout; login info is cleared last. toSingle(Unit) keeps the chain going when a step
     * completes without a value.
     */
    override fun logout(): Single<Unit> {
        return Single.fromCallable {
            orderManager.clearCart()
            cachedStartupInfo.accept(None)
        }
            .flatMap { preferences.clearReferralCode() }
            .flatMap { garsatia.trackLogout().toSingle(Unit) }
            .flatMap { preferences.clearLoginInfo().toSingle(Unit) }
    }

    /**
     * A null recaptchaToken marks a first attempt made without recaptcha.
     */
    override fun credentialsSignIn(
        email: String,
        password: String,
        recaptchaToken: String?
    ): Observable<Either<SignInWithCredentialsError, Customer>> {
        return preferences.getReferralCode()
            .map { Credentials(email, password, it, recaptchaToken.toOption(), garsatia.deviceId) }
            .flatMap(network::credentialsSignIn)
            .flatMap {
                when (it) {
                    is Either.Right -> {
                        val (customer, token) = it.b
                        // The token is saved together with the customer id inside
                        // afterSignInOrCreateAccount.
                        afterSignInOrCreateAccount(customer, token, AuthType.SIGN_IN to SignInProvider.EMAIL)
                            .map { result -> Right(result) }
                    }
                    is Either.Left -> {
                        val error = it.a
                        when {
                            // A 403 on a tokenless attempt retries through recaptchaSignIn, which
                            // calls back with a token. A 403 on that retry falls to
                            // ConnectivityProblem, so this cannot loop. Examples: 401 gives
                            // InvalidCredentials; 500 gives ConnectivityProblem.
                            error is HttpError && recaptchaToken == null && error.code == 403 -> recaptchaSignIn(email, password)
                            error is HttpError && error.code == 401 -> Observable.just(SignInWithCredentialsError.InvalidCredentials.left())
                            else -> Observable.just(SignInWithCredentialsError.ConnectivityProblem.left())
                        }
                    }
                }
            }
    }

    /**
     * Every network error becomes ConnectivityProblem; there is no recaptcha retry on this path.
     */
    override fun socialSignIn(account: SocialAccount): Observable<Either<SignInWithSocialError, Customer>> {
        return preferences.getReferralCode().map { account.copy(referralCode = it, deviceId = garsatia.deviceId) }
            .flatMap(network::socialSignIn)
            .mapLeft { _: NetworkError -> SignInWithSocialError.ConnectivityProblem as SignInWithSocialError }
            .flatMapRight { (customer, token) ->
                afterSignInOrCreateAccount(customer, token, AuthType.SIGN_IN to SignInProvider.fromProvider(account.provider))
            }
    }

    override fun recaptchaCreateAccount(accountInfo: AccountInfo): Observable<Either<SignUpError, Customer>> {
        return recaptcha.verify()
            .doOnNext {
                when (it) {
                    is Either.Right -> analytics.trackGTMEvent(GoogleTagManager.Experimental.RecaptchaEvents.RecaptchaSuccess)
                    is Either.Left -> analytics.trackGTMEvent(GoogleTagManager.Experimental.RecaptchaEvents.RecaptchaFailed)
                }
            }
            .flatMap {
                when (it) {
                    is Either.Right -> createAccount(accountInfo, it.b.toOption())
                    is Either.Left -> when (it.a) {
                        is RecaptchaError.Cancelled -> Observable.just(SignUpError.Cancelled.left())
                        else -> Observable.just(SignUpError.RecaptchaFailed.left())
                    }
                }
            }
    }

    override fun createAccount(accountInfo: AccountInfo, recaptchaToken: Option<String>): Observable<Either<SignUpError, Customer>> {
        return preferences.getReferralCode()
            .map { accountInfo.copy(referralCode = it, deviceId = garsatia.deviceId, recaptchaToken = recaptchaToken) }
            .switchMap {
                // When remote config forces recaptcha and no token is present, the request is
                // skipped and a synthetic 403 is produced, so the branch below sends it to
                // recaptcha.
                if (remoteConfig.isRecaptchaForced && !recaptchaToken.isDefined()) {
                    Observable.just(HttpError(403, None).left())
                } else {
                    network.register(it)
                }
            }
            .flatMap { response ->
                val error = (response as? Either.Left)?.a
                // A forbidden response without a token asks for a recaptcha check first
                if (error is HttpError && error.code == 403 && !recaptchaToken.isDefined()) {
                    // A 403 on the retry, which carries a token, goes to createAccountHandler and
                    // becomes ConnectivityProblem rather than another recaptcha round.
                    recaptchaCreateAccount(accountInfo)
                } else {
                    Observable.just(response)
                        .createAccountHandler(AuthType.SIGN_UP to SignInProvider.EMAIL)
                }
            }
    }

    /**
     * Social sign-up has no recaptcha step and goes straight to the shared handler.
     */
    override fun createAccountFromSocial(createSocialAccount: CreateSocialAccount): Observable<Either<SignUpError, Customer>> {
        return preferences.getReferralCode()
            .map { createSocialAccount.copy(referralCode = it, deviceId = garsatia.deviceId) }
            .flatMap(network::createAccountFromSocial)
            .createAccountHandler(AuthType.SIGN_UP to SignInProvider.fromProvider(createSocialAccount.socialAccount.provider))
    }

    /**
     * On success the email is emitted back. Only stream errors become ConnectivityProblem, because
     * the network result is not an Either here.
     */
    override fun resetPassword(email: String): Observable<Either<ConnectivityProblem, String>> {
        return network.resetPassword(ResetPassword(email))
            .map<Either<ConnectivityProblem, String>> { Right(email) }
            .onErrorReturnItem(Left(ConnectivityProblem))
    }

    override fun changePassword(previousPassword: String, newPassword: String): Observable<Either<ChangePasswordError, Unit>> {
        // There is no take(1), so every login id that preferences emit starts a new request. A
        // missing login id is reported as ConnectivityProblem.
        return getLoginId().flatMap {
            when (it) {
                is Some -> network.changePassword(it.t, previousPassword, newPassword)
                    .map<Either<ChangePasswordError, Unit>> { Right(Unit) }
                    .onErrorReturn { Left(ChangePasswordError.ConnectivityProblem) }
                is None -> Observable.just(ChangePasswordError.ConnectivityProblem.left())
            }
        }
    }

    override fun editPreferences(name: String, phone: String, email: String, password: Option<String>): Observable<Either<EditPreferencesError, Customer>> {
        // The local map shadows the preferences field only inside this method. Email is sent only
        // with a current password. Example: None gives name and phoneNumber; Some("pw") also adds
        // email and currentPassword.
        val preferences = mapOf(
            PARAM_NAME to name,
            PARAM_PHONE to phone
        ) + password.map {
            mapOf(
                PARAM_EMAIL to email,
                PARAM_PASSWORD to it
            )
        }.getOrElse { emptyMap() }

        return preferences.editPreferencesImpl()
    }

    override fun changeName(name: String): Observable<Either<EditPreferencesError, Customer>> {
        return mapOf(PARAM_NAME to name).editPreferencesImpl()
    }

    override fun connectToGoogle(googleId: String): Observable<Either<EditPreferencesError, Customer>> {
        return mapOf(PARAM_GOOGLE_ID to googleId).editPreferencesImpl()
    }

    override fun disconnectFromGoogle(): Observable<Either<EditPreferencesError, Customer>> {
        // The Map<String, Any?> receiver allows null, which both disconnect calls send as the id
        // value.
        return mapOf(PARAM_GOOGLE_ID to null).editPreferencesImpl()
    }

    override fun connectToFacebook(facebookId: String): Observable<Either<EditPreferencesError, Customer>> {
        return mapOf(PARAM_FACEBOOK_ID to facebookId).editPreferencesImpl()
    }

    override fun disconnectFromFacebook(): Observable<Either<EditPreferencesError, Customer>> {
        return mapOf(PARAM_FACEBOOK_ID to null).editPreferencesImpl()
    }

    /**
     * Used only by updateRemoteLanguage.
     */
    private fun editPreferredLanguage(language: String) =
        mapOf(PARAM_LOCALE to language).editPreferencesImpl()

    override fun redeemGiftCard(code: String): Observable<Either<GiftCardsError, Long>> {
        return getLoginId().flatMap {
            when (it) {
                is Some -> network.redeemGiftCard(it.t, code.replace("-", ""))
                    .map<Either<GiftCardsError, Long>> { amount -> Right(amount) }
                    .onErrorReturn { Left(GiftCardsError.ConnectivityProblem) }
                is None -> Observable.just(GiftCardsError.ConnectivityProblem.left())
            }
        }
    }

    /**
     * Shared by every profile edit. It uses only the first login id. A success passes the returned
     * customer through updateCustomer so live observers see it, and stream errors become
     * ConnectivityProblem.
     */
    private fun Map<String, Any?>.editPreferencesImpl(): Observable<Either<EditPreferencesError, Customer>> {
        return getLoginId().take(1)
            .flatMap {
                when (it) {
                    is Some -> network.editPreferences(it.t, this)
                        .doOnNext(this@AuthenticationImpl::updateCustomer)
                        .map<Either<EditPreferencesError, Customer>> { customer -> Right(customer) }
                        .onErrorReturn { Left(EditPreferencesError.ConnectivityProblem) }
                    is None -> Observable.just(EditPreferencesError.ConnectivityProblem.left())
                }
            }
    }

    private fun Observable<Either<NetworkError, Tuple2<Customer, String>>>.signInHandler(onAuthenticated: Pair<AuthType, SignInProvider>):
            Observable<Either<SignInWithCredentialsError, Customer>> {
        // The cast widens the error to the sealed type so flatMapRight can keep the Either's left
        // type.
        return mapLeft { _: NetworkError -> SignInWithCredentialsError.ConnectivityProblem as SignInWithCredentialsError }
            .flatMapRight { (customer, token) -> afterSignInOrCreateAccount(customer, token, onAuthenticated) }
    }

    private fun Observable<Either<NetworkError, Tuple2<Customer, String>>>.createAccountHandler(onAuthenticated: Pair<AuthType, SignInProvider>):
            Observable<Either<SignUpError, Customer>> {
        // Same steps as signInHandler, then a Braze customer-creation event; the customer is
        // re-emitted after that event completes.
        return mapLeft { _: NetworkError -> SignUpError.ConnectivityProblem as SignUpError }
            .flatMapRight { (customer, token) -> afterSignInOrCreateAccount(customer, token, onAuthenticated) }
            .flatMapRight { customer ->
                braze.trackCustomerCreation()
                    .map { customer }
            }
    }

    private fun afterSignInOrCreateAccount(customer: Customer, token: String, source: Pair<AuthType, SignInProvider>): Observable<Customer> {
        // Login info is saved first because setCurrentAddress reads the login id from preferences.
        // The first stored address is then re-sent for the new account, and the customer returned
        // by that update replaces the signed-in one. Each step runs only after the previous one
        // emits; if the chain ends without a value, for example with no stored address,
        // defaultIfEmpty emits the original customer.
        return preferences.saveLoginInfo(customer.id, token)
            .doOnNext { analytics.trackGtmPayload(Identify(source.first, source.second.toOption(), customer)) }
            .flatMap { garsatia.trackLogIn(customer.id) }
            .flatMap { braze.trackAppboyCustomer(customer, context) }
            .flatMap { preferences.getCurrentAddress().take(1) }
            .flatten()
            .flatMap(::setCurrentAddress)
            .flatten()
            .map(CustomerAndAddress::customer)
            .defaultIfEmpty(customer)
    }

    override fun getCustomerConfig(customerId: Option<String>): Single<Either<ConnectivityProblem, CustomerConfig>> {
        // The referral code is the first stored value, or None if preferences complete empty; any
        // network error becomes ConnectivityProblem.
        return preferences.getReferralCode()
            .toSingle(None)
            .flatMap {
                network.getCustomerConfig(customerId.orNull(), it.orNull())
            }
            .mapLeft { _: NetworkError -> ConnectivityProblem }
    }

    override fun saveCustomerConfig(customerConfig: CustomerConfig): Single<Unit> {
        return preferences.saveCustomerConfig(customerConfig)
            .doOnSuccess { customerConfigCache.onNext(customerConfig) }
    }

    override fun getLoginId(): Observable<Option<String>> {
        return preferences.getLoginId()
    }

    override fun setCurrentAddress(address: Address): Observable<Option<CustomerAndAddress>> {
        // Saves the address locally first, then sends it to the server for the first login id. The
        // result is None when there is no login id or the server returns Left; a returned customer
        // refreshes the cache.
        return preferences.setCurrentAddress(address)
            .flatMap { getLoginId().take(1) }
            .flatten()
            .flatMap {
                network.setCurrentAddress(it, address)
                    .map { result -> result.toOption() }
            }
            .defaultIfEmpty(Option.empty())
            .doOnNext {
                it.map(CustomerAndAddress::customer)
                    .ifPresent(this::updateCustomer)
            }
    }

    override fun deleteAddress(customerId: String, addressId: String): Observable<Either<NetworkError, Customer>> {
        return network.deleteAddress(customerId, addressId)
            .doOnNext { it.toOption().ifPresent(this::updateCustomer) }
    }

    override fun getCustomer(): Observable<Option<Customer>> {
        // Fetches the customer for the stored login id. Success is cached through updateCustomer;
        // a Left result is emitted as None.
        return preferences.getLoginId()
            .flatten()
            .flatMap(network::getCustomer)
            .map { it.toOption() }
            .doOnNext { it.ifPresent(this::updateCustomer) }
    }

    override fun trackCustomerIfNeeded(customer: Customer) {
        // Limits Braze tracking to once per UPDATE_INTERVAL and tracks when no time is stored.
        // Example: last update 09:00 yesterday, now 10:00, gives 25 h ≥ 24 h, so it tracks and
        // saves the new time. The subscription is fire-and-forget.
        globalDisposable += preferences.getLastTrackCustomerUpdate()
            .filter {
                when (it) {
                    is Some -> Duration.between(it.t, LocalDateTime.now(clock)) >= UPDATE_INTERVAL
                    else -> true
                }
            }
            .flatMap { braze.trackAppboyCustomer(customer, context) }
            .flatMap { preferences.saveLastTrackCustomerUpdate(LocalDateTime.now(clock)) }
            .subscribe()
    }

    override fun updateLocaleIfNeeded(customer: Customer): Single<Unit> {
        val currentLocale = SupportedLocale.default.language
        // zip runs the server and Braze updates together; the result succeeds only when both
        // Singles succeed.
        return Singles.zip(
            updateRemoteLanguage(customer, currentLocale),
            braze.updateAppboyLanguage(currentLocale)
        )
            .map { Unit }
    }

    private fun updateRemoteLanguage(customer: Customer, languageCode: String): Single<Unit> {
        return when (languageCode) {
            // When the profile already has this language, no request is made; otherwise the edit's
            // first customer is mapped to Unit, and toSingle(Unit) covers a stream that completes
            // empty.
            customer.locale.languageCode -> Single.just(Unit)
            else -> editPreferredLanguage(languageCode)
                .map { Unit }
                .toSingle(Unit)
        }
    }

    override fun updateNotificationsIfNeeded(customer: Customer): Single<Unit> {
        val notificationsOn = notifications.isOrderUpdateEnabled
        // Aligns the order-update preference with the device setting. NOT_SPECIFIED with
        // notifications on becomes MOBILE_PUSH; MOBILE_PUSH with notifications off becomes SMS;
        // any other case is unchanged.
        val updatedPreferences = customer.notificationPreferences.copy(
            receiveOrderUpdates = when {
                customer.notificationPreferences.receiveOrderUpdates == NotificationType.NOT_SPECIFIED && notificationsOn -> NotificationType.MOBILE_PUSH
                customer.notificationPreferences.receiveOrderUpdates == NotificationType.MOBILE_PUSH && !notificationsOn -> NotificationType.SMS
                else -> customer.notificationPreferences.receiveOrderUpdates
            }
        )
        return when {
            // Data-class equality skips the network call when nothing changed; a Right response
            // refreshes the cached customer.
            customer.notificationPreferences == updatedPreferences -> Single.just(Unit)
            else -> network.setNotificationPreferences(customer.id, updatedPreferences)
                .doOnSuccess { it.toOption().ifPresent(this::updateCustomer) }
                .map { Unit }
        }
    }

    override fun deleteCreditCard(customerId: String, creditCardId: String): Observable<Either<NetworkError, Customer>> {
        // A Right result refreshes the cached customer; the Either is passed on unchanged.
        return network.deleteCreditCard(customerId, creditCardId)
            .doOnNext { it.toOption().ifPresent(this::updateCustomer) }
    }

    override fun addReferralToProfile(loginId: String, referralCode: String): Observable<Unit> {
        return network.addReferralToProfile(loginId, referralCode)
    }

    override fun updateCartWithReferral(restaurantId: String, cartId: String, referralCode: String): Observable<Option<Cart>> {
        return network.updateCartWithReferral(restaurantId, cartId, AddReferral(referralCode))
            .map { it.fold({ None }, { cart -> cart.toOption() }) }
    }

    internal fun processError(error: NetworkError) : CustomerConfigError {
        return Try {
            error as HttpError
        }
            .map { CustomerConfigError.ConnectivityProblem as CustomerConfigError }
            .toOption()
            .getOrElse { CustomerConfigError.ConnectivityProblem }
    }

    companion object {
        /**
         * 30 000 ms, so a cached customer stays fresh for 30 seconds.
         */
        const val CUSTOMER_CACHE_EXPIRES = 30000 // milliseconds
        const val REFRESH_CUSTOMER_DELAY = 500L  // milliseconds

        const val PARAM_NAME = "name"
        const val PARAM_PHONE = "phoneNumber"
        const val PARAM_EMAIL = "email"
        const val PARAM_FACEBOOK_ID = "facebookId"
        const val PARAM_GOOGLE_ID = "googleplusId"
        const val PARAM_PASSWORD = "currentPassword"
        const val PARAM_LOCALE = "preferredLocale"

        /**
         * Minimum gap between Braze customer updates in trackCustomerIfNeeded.
         */
        val UPDATE_INTERVAL: Duration = Duration.ofDays(1)
    }

}
