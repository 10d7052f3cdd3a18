/*
 * Implements the authentication contract over a legacy network client and a gateway. It covers
 * sign-in with credentials, social accounts and merges, account creation, logout, profile edits,
 * startup info and customer config. Social sign-in, merges, sign-ups and phone verification all
 * finish in afterSignInOrCreateAccount, which saves the login, tracks the user and pushes the
 * saved address. The customer lives in a BehaviorSubject that fetches, deletions, address and
 * notification changes and sign-ups feed through updateCustomer. Pipelines built in init mirror
 * that subject into the shared profile subject, and into a relay that serves the customer while
 * fresh and refetches it when stale. Network failures come back as Either.Left and are mapped per
 * operation, with unrecognised ones collapsed to ConnectivityProblem.
 */
package ca.lorsazo.customer.features.authentication.data

import android.content.Context
import android.content.Intent
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple2
import arrow.core.getOrElse
import arrow.core.toOption
import ca.lorsazo.customer.features.giftcard.model.GiftCardsError
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.analytics.garsatia.trackLogIn
import ca.lorsazo.customer.analytics.garsatia.trackLogout
import ca.lorsazo.customer.api.SkipApi
import ca.lorsazo.customer.courier.chat.api.domain.usecase.InvalidateChatCacheUseCase
import ca.lorsazo.customer.features.address.data.preferences.IAddressPreferences
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.features.authentication.model.AccountInfo
import ca.lorsazo.customer.features.authentication.model.CreateSocialAccount
import ca.lorsazo.customer.features.authentication.model.Credentials
import ca.lorsazo.customer.features.authentication.model.ResetPassword
import ca.lorsazo.customer.features.authentication.model.ResetPasswordError
import ca.lorsazo.customer.features.authentication.model.SignInWithCredentialsError
import ca.lorsazo.customer.features.authentication.model.SignInWithSocialError
import ca.lorsazo.customer.features.authentication.model.SignUpError
import ca.lorsazo.customer.features.authentication.model.SocialAccount
import ca.lorsazo.customer.features.authentication.model.SocialProvider
import ca.lorsazo.customer.features.authentication.model.StartupInfo
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.checkout.bridge.IAuthenticationPaymentManagerBridge
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.permissions.notifications.data.Notifications
import ca.lorsazo.customer.features.permissions.notifications.data.Permission
import ca.lorsazo.customer.features.permissions.notifications.data.Permissions
import ca.lorsazo.customer.features.permissions.notifications.data.preferences.INotificationSharedPreferences
import ca.lorsazo.customer.features.permissions.notifications.model.NotificationType
import ca.lorsazo.customer.features.pnv.model.PhoneNumberVerificationRequiredData
import ca.lorsazo.customer.features.profile.model.AddReferral
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.features.profile.model.CustomerAndAddress
import ca.lorsazo.customer.features.profile.model.CustomerAndToken
import ca.lorsazo.customer.features.profile.model.CustomerConfigError
import ca.lorsazo.customer.features.profile.model.EditPreferencesError
import ca.lorsazo.customer.features.profile.model.MergeSocialAccount
import ca.lorsazo.customer.features.profile.model.toJava
import ca.lorsazo.customer.features.search.data.preferences.ISearchPreferences
import ca.lorsazo.customer.locale.SupportedLocale
import ca.lorsazo.customer.network.interceptors.legacy.UnauthorizedInterceptor
import ca.lorsazo.customer.network.model.ApiError
import ca.lorsazo.customer.network.model.ApiErrorType
import ca.lorsazo.customer.network.model.HttpError
import ca.lorsazo.customer.network.model.NetworkError
import ca.lorsazo.customer.preferences.Preferences
import ca.lorsazo.customer.reactive.flatMapRight
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.reactive.languageCode
import ca.lorsazo.customer.reactive.mapLeft
import ca.lorsazo.customer.reactive.toSingle
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.rewardsold.rewards.onboarding.data.OnboardingRewardsNotificationService
import ca.lorsazo.customer.services.analytics.braze.IBrazeManager
import ca.lorsazo.customer.services.analytics.payloads.AuthType
import ca.lorsazo.customer.services.analytics.payloads.Identify
import ca.lorsazo.customer.services.network.GatewayCustomer
import ca.lorsazo.customer.services.network.LegacyNetwork
import ca.lorsazo.customer.services.zendesk.ZopimChatHelper
import ca.lorsazo.customer.shim.CustomerConfig
import com.annimon.stream.Optional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.garsatia.core.GarsatiaSDK
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import java.time.Clock
import java.time.Duration
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

/**
 * Every dependency is injected. The Rx subscriptions made in init and in trackCustomerIfNeeded are
 * added to globalDisposable, so they stay alive until that container is disposed.
 */
class AuthenticationImpl(
    private val globalDisposable: CompositeDisposable,
    private val skipApi: SkipApi,
    internal val network: LegacyNetwork,
    internal val gateway: GatewayCustomer,
    private val authPreferences: IAuthenticationPreferences,
    private val addressPreferences: IAddressPreferences,
    private val preferences: Preferences,
    private val searchPreferences: ISearchPreferences,
    private val orderManager: OrderManager,
    private val clock: Clock,
    private val recaptcha: Recaptcha,
    private val remoteConfig: RemoteConfigService,
    internal val braze: IBrazeManager,
    private val notifications: Notifications,
    private val permissions: Permissions,
    private val context: Context,
    private val analytics: Analytics,
    private val onboardingService: OnboardingRewardsNotificationService,
    private val iNotificationSharedPreferences: INotificationSharedPreferences,
    private val invalidateChatCacheUseCase: InvalidateChatCacheUseCase,
    private val authenticationPaymentManagerBridge: IAuthenticationPaymentManagerBridge,
    unauthorizedInterceptor: UnauthorizedInterceptor,
    androidScheduler: Scheduler
) : Authentication {
    /**
     * Holds the last config passed to saveCustomerConfig, so customerConfigLive can replay it to
     * new subscribers.
     */
    private val customerConfigCache = BehaviorSubject.create<CustomerConfig>()
    /**
     * Source of truth for the signed-in customer; only updateCustomer writes to it.
     */
    private val customerCache = BehaviorSubject.create<Customer>()
    /**
     * Output of the freshness pipeline in init, and the stream behind customerLive;
     * currentCustomer falls back to its value.
     */
    private val customerCacheRelay = BehaviorRelay.create<Customer>()
    /**
     * Each accept asks the freshness pipeline to re-check the cached customer; bursts are
     * debounced in init.
     */
    private val refreshCustomerCacheRelay = PublishRelay.create<Unit>()
    /**
     * Starts as None; getStartupInfo fills it on success and logout resets it to None.
     */
    override val cachedStartupInfo: BehaviorRelay<Option<StartupInfo>> = BehaviorRelay.createDefault(None)

    init {
        // Equal customers are skipped only while the profile subject already holds a value, so an
        // unchanged customer is pushed again once that subject has been emptied.
        customerCache
            .distinctUntilChanged { left, right -> left == right && skipApi.getUserProfileBehaviorSubject().value.isPresent }
            .subscribe { skipApi.getUserProfileBehaviorSubject().onNext(Optional.of(it.toJava())) }
            .addTo(globalDisposable)

        // A logout signal from the interceptor clears the session, then restarts the app at its
        // start screen; switchMapSingle drops an unfinished logout when a newer signal arrives.
        unauthorizedInterceptor.shouldLogout()
            .switchMapSingle { logout() }
            .observeOn(androidScheduler)
            .subscribe {
                // The context may not be an Activity, which is why NEW_TASK is set; CLEAR_TASK
                // removes the existing back stack so the user cannot navigate back into signed-in
                // screens.
                context.startActivity(MainActivity.newIntent(context, MainActivity.Source.OTHER, MainActivity.Destination.START).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                })
            }
            .addTo(globalDisposable)

        // Serve the cached customer while it is fresh, otherwise fetch it again
        Observables.combineLatest(
            customerCache.map { Tuple2(it, clock.millis()) },
            refreshCustomerCacheRelay
                .debounce(REFRESH_CUSTOMER_DELAY, TimeUnit.MILLISECONDS, androidScheduler)
                .startWith(Unit)
        ) {
            // Only the cache side carries data; the refresh side just re-triggers the combination.
            // Example: cached at 10000 ms and refresh requested at 12000 ms reaches here at 12500
            // after the debounce; 2500 < 3000, so the cached customer is emitted. Refresh at 14000
            // gives 4500, so this.customer refetches, and its updateCustomer call feeds a fresh
            // value back in. Nothing flows until customerCache has emitted once.
            customerCacheTriple, _ -> customerCacheTriple
        }
            .flatMap { (customer, timestamp) -> if (clock.millis() - timestamp < CUSTOMER_CACHE_EXPIRES) Observable.just(customer) else this.customer.flatten() }
            .distinctUntilChanged()
            .subscribe(customerCacheRelay)
            .addTo(globalDisposable)
    }

    /**
     * Passes straight to the network; the cache is not updated here.
     */
    override fun addReferralToProfile(loginId: String, referralCode: String): Observable<Unit> =
        network.addReferralToProfile(loginId, referralCode)

    /**
     * Uses the first login id only, and sends an empty id when logged out. Thrown errors become a
     * Left through EditPreferencesErrorMapper; the returned customer is not written to the cache.
     */
    override fun changeName(name: String): Observable<Either<EditPreferencesError, Customer>> =
        loginId.take(1).flatMap { loginId ->
            network.editPreferences(loginId.orNull().orEmpty(), mapOf(PARAM_NAME to name))
                .map<Either<EditPreferencesError, Customer>> { Either.Right(it) }
                .onErrorReturn { EditPreferencesErrorMapper(it) }
        }

    /**
     * The Apple token is the only connection that also sends the platform field.
     */
    override fun connectToApple(token: String): Observable<Either<NetworkError, Customer>> =
        editPreferencesImpl(
            mapOf(
                PARAM_APPLE_TOKEN to token,
                PARAM_PLATFORM to "ANDROID"
            )
        )

    override fun connectToFacebook(token: String): Observable<Either<NetworkError, Customer>> =
        editPreferencesImpl(mapOf(PARAM_FACEBOOK_TOKEN to token))

    override fun connectToGoogle(token: String): Observable<Either<NetworkError, Customer>> =
        editPreferencesImpl(mapOf(PARAM_GOOGLE_TOKEN to token))

    /**
     * Adds the stored referral code and optional recaptcha token to the credentials before calling
     * the network.
     */
    override fun credentialsSignIn(
        email: String,
        password: String,
        recaptchaToken: String?
    ): Observable<Either<SignInWithCredentialsError, Customer>> {
        // The auth type and provider are used for the identify analytics payload; the provider is
        // also saved with the login.
        val source = Pair(AuthType.SIGN_IN, SignInProvider.EMAIL)

        return preferences.getReferralCode()
            .map { referralCode -> Credentials(email, password, referralCode, recaptchaToken.toOption()) }
            .flatMap { credentials -> network.credentialsSignIn(credentials) }
            .flatMap { loginResponse ->
                // The status code picks the sign-in error (401, 403, 428 phone number check); success signs in.
                @Suppress("UNCHECKED_CAST")
                AuthenticationImplCredentialsSignIn3(recaptchaToken, this, email, password, source)(loginResponse)
                    as Observable<Either<SignInWithCredentialsError, Customer>>
            }
    }

    /**
     * The referral code from preferences overrides any code already in accountInfo.
     */
    override fun createAccount(accountInfo: AccountInfo, recaptchaToken: Option<String>): Observable<Either<SignUpError, Customer>> {
        return preferences.getReferralCode()
            .map { referralCode -> accountInfo.copy(referralCode = referralCode.orNull()) }
            .switchMap { request ->
                if (remoteConfig.isRecaptchaForced() && !recaptchaToken.isDefined())
                    // When recaptcha is forced and no token is given, a synthetic 403 is returned
                    // without calling the network. createAccountHandler has no case for 403, so
                    // the caller receives SignUpError.ConnectivityProblem. switchMap drops a
                    // pending register if the referral code emits again.
                    Observable.just(Either.Left(HttpError(403, None)))
                else network.register(request)
            }
            .flatMap { response ->
                createAccountHandler(Pair(AuthType.SIGN_UP, SignInProvider.EMAIL), Observable.just(response))
            }
    }

    /**
     * compose hands the whole response stream to createAccountHandler, which maps errors and
     * completes the sign-in.
     */
    override fun createAccountFromSocial(
        createSocialAccount: CreateSocialAccount
    ): Observable<Either<SignUpError, Customer>> {
        return preferences.getReferralCode()
            .map { referralCode -> createSocialAccount.copy(referralCode = referralCode) }
            .flatMap { network.createAccountSocial(it) }
            .compose { response ->
                createAccountHandler(
                    Pair(AuthType.SIGN_UP, SignInProvider.fromProvider(createSocialAccount.socialAccount.provider)),
                    response
                )
            }
    }

    /**
     * Only a Right response updates the customer cache; a Left is passed on untouched.
     */
    override fun deleteAddress(
        customerId: String,
        addressId: String
    ): Observable<Either<NetworkError, Customer>> {
        return network.deleteAddress(customerId, addressId)
            .doOnNext { response -> response.toOption().fold({}, { updateCustomer(it) }) }
    }

    /**
     * Same pattern as deleteAddress: success refreshes the cache, failure leaves it alone.
     */
    override fun deleteCreditCard(
        customerId: String,
        creditCardId: String
    ): Observable<Either<NetworkError, Customer>> {
        return network.deleteCreditCard(customerId, creditCardId)
            .doOnNext { response -> response.toOption().fold({}, { updateCustomer(it) }) }
    }

    /**
     * A null value in the options map is sent for the stored Apple id; the Facebook and Google
     * variants below do the same with their own keys.
     */
    override fun disconnectFromApple(): Observable<Either<NetworkError, Customer>> =
        editPreferencesImpl(mapOf(PARAM_APPLE_ID to null))

    override fun disconnectFromFacebook(): Observable<Either<NetworkError, Customer>> =
        editPreferencesImpl(mapOf(PARAM_FACEBOOK_ID to null))

    override fun disconnectFromGoogle(): Observable<Either<NetworkError, Customer>> =
        editPreferencesImpl(mapOf(PARAM_GOOGLE_ID to null))

    /**
     * Name and phone are always sent. Email and currentPassword are added only with a non-empty
     * password, e.g. None or Some("") sends just name and phoneNumber.
     */
    override fun editPreferences(name: String, phone: String, email: String, password: Option<String>): Observable<Either<NetworkError, Customer>> {
        val required = mapOf(
            PARAM_NAME to name,
            PARAM_PHONE to phone
        )

        val passwordMap = password.orNull()?.let { if (it.isEmpty()) null else mapOf(
            PARAM_EMAIL to email,
            PARAM_PASSWORD to it
        ) }

        return editPreferencesImpl(required + passwordMap.orEmpty())
    }


    /**
     * Prefers the raw cache and falls back to the relay's last value; None when neither has
     * emitted.
     */
    override val currentCustomer: Option<Customer> get() = (customerCache.value ?: customerCacheRelay.value).toOption()

    /**
     * Emits nothing while no login id is stored, because flatten drops None. Each successful fetch
     * also updates the cache; a failed fetch emits None.
     */
    override val customer: Observable<Option<Customer>> get() {
        return authPreferences.loginId
            .flatten()
            .flatMap { network.getCustomerById(it) }
            .map { it.toOption() }
            .doOnNext { customer -> customer.fold({}, { updateCustomer(it) }) }
    }

    /**
     * Every network error becomes ConnectivityProblem, so callers cannot tell failure causes
     * apart.
     */
    override fun getCustomerConfig(customerId: Option<String>): Single<Either<CustomerConfigError, CustomerConfig>> {
        return preferences.getReferralCode()
            .toSingle(None)
            .flatMap { referralCode -> network.getCustomerConfig(customerId.orNull(), referralCode.orNull()) }
            .mapLeft { CustomerConfigError.ConnectivityProblem }
    }

    /**
     * Built anew on each access. It makes one fetch from the first login id and referral code, and
     * merges that with the saved-config subject.
     */
    override val customerConfigLive: Observable<CustomerConfig> get() {
        val customerConfigLive = Observables.combineLatest(
            authPreferences.loginId.take(1),
            preferences.getReferralCode().take(1)
        )
            .flatMap { (loginId, referralCode) ->
                // A failed fetch emits nothing rather than an error.
                network.getCustomerConfig(loginId.orNull(), referralCode.orNull()).map { result -> result.toOption() }.toObservable()
            }

        // A config saved earlier through saveCustomerConfig is replayed at once, and the fetched
        // one arrives after it.
        return Observable.merge(customerConfigCache, customerConfigLive.flatten())
    }

    /**
     * Subscribing requests a refresh, so each new subscriber causes a freshness check that may
     * trigger a refetch.
     */
    override val customerLive: Observable<Customer> get() {
        return customerCacheRelay
            .doOnSubscribe {
                // The accept runs on subscribe, so it reaches the pipeline before the relay
                // replays its current value.
                refreshCustomerCacheRelay.accept(Unit)
            }
    }

    override val loginId: Observable<Option<String>> get() = authPreferences.loginId

    /**
     * Sends an empty login id when logged out.
     */
    override fun getStartupInfo(referralCode: Option<String>): Single<Either<NetworkError, StartupInfo>> {
        // Only a successful result replaces the cached startup info, which the splash reads next.
        return authPreferences.loginId
            .toSingle(None)
            .flatMap { gateway.getStartupInfo(it.orNull().orEmpty(), referralCode.orNull()) }
            .doOnSuccess { result -> result.map { cachedStartupInfo.accept(Some(it)) } }
    }

    /**
     * True while a customer id is stored; it follows the preference as it changes.
     */
    override fun isUserLoggedIn(): Flow<Boolean> {
        return authPreferences.customerIdLive
            .map { it.isDefined() }
            .asFlow()
    }

    /**
     * Steps are chained, so a failing step skips every step after it.
     */
    override fun logout(): Single<Unit> {
        return Single.fromCallable {
            // These synchronous clean-ups run first, inside the callable, before any preference is
            // cleared.
            orderManager.clearCart()
            cachedStartupInfo.accept(None)
            onboardingService.dismissPostponedOnBoarding()
            ZopimChatHelper.logout()
        }
            .flatMap { preferences.clearReferralCode() }
            .flatMap {
                // The logout event is built while the login info is still stored; a null event is
                // not tracked.
                GarsatiaSDK.trackLogout()?.let { analytics.trackEvent(it) }
                invalidateChatCacheUseCase()
                authenticationPaymentManagerBridge.clearSkipPayState()
                // Login info is cleared only after chat and payment state are reset.
                authPreferences.clearLoginInfo().toSingle(Unit)
            }
            .flatMap { searchPreferences.clearRecentSearchTerms() }
    }

    /**
     * SocialProvider.valueOf throws IllegalArgumentException if the provider string matches no
     * enum constant; this runs when the stream is composed.
     */
    override fun mergeSocial(
        accountMerge: MergeSocialAccount
    ): Observable<Either<SignInWithCredentialsError, Customer>> {
        return preferences.getReferralCode()
            .map { referralCode -> accountMerge.copy(customerReferralCode = referralCode.orNull()) }
            .flatMap { network.mergeSocial(it) }
            .compose { response ->
                signInHandler(
                    Pair(AuthType.SIGN_IN, SignInProvider.fromProvider(SocialProvider.valueOf(accountMerge.provider))),
                    response
                )
            }
    }

    /**
     * The cast is unchecked: callers must pass a Pair of AuthType and SignInProvider, or a
     * ClassCastException surfaces when its parts are read.
     */
    override fun phoneNumberVerified(
        customerAndToken: CustomerAndToken,
        authSource: Pair<*, *>
    ): Observable<Customer> =
        @Suppress("UNCHECKED_CAST")
        afterSignInOrCreateAccount(customerAndToken.customer, customerAndToken.token, authSource as Pair<AuthType, SignInProvider>)

    /**
     * Each verification result is tracked as success or failure before the sign-up starts.
     */
    override fun recaptchaCreateAccount(accountInfo: AccountInfo): Observable<Either<SignUpError, Customer>> =
        recaptcha.verify()
            .doOnNext {
                analytics.trackEvent(if (it is Either.Right) GoogleTagManager.Experimental.RecaptchaEvents.RecaptchaSuccess else GoogleTagManager.Experimental.RecaptchaEvents.RecaptchaFailed)
            }
            .flatMap { result ->
                when (result) {
                    is Either.Left -> {
                        // A user cancellation is reported apart from every other recaptcha
                        // failure, so the UI can stay quiet for it.
                        when (result.a) {
                            is RecaptchaError.Cancelled -> {
                                Observable.just(Either.Left(SignUpError.Cancelled))
                            }
                            else -> {
                                Observable.just(Either.Left(SignUpError.RecaptchaFailed))
                            }
                        }
                    }
                    is Either.Right -> {
                        // The token from a successful check is passed as Some, which satisfies the
                        // forced-recaptcha check in createAccount.
                        createAccount(accountInfo, result.b.toOption())
                    }
                }
            }

    /**
     * Same branching as recaptchaCreateAccount, but without the analytics events.
     */
    override fun recaptchaSignIn(
        email: String,
        password: String
    ): Observable<Either<SignInWithCredentialsError, Customer>> =
        recaptcha.verify()
            .flatMap {
                    result ->
                when (result) {
                    is Either.Left -> {
                        when (result.a) {
                            is RecaptchaError.Cancelled -> {
                                Observable.just(Either.Left(SignInWithCredentialsError.Cancelled))
                            }
                            else -> {
                                Observable.just(Either.Left(SignInWithCredentialsError.RecaptchaFailed))
                            }
                        }
                    }
                    is Either.Right -> {
                        // The token is passed as a nullable string and becomes the optional
                        // recaptcha token in credentialsSignIn.
                        credentialsSignIn(email, password, result.b)
                    }
                }
            }

    /**
     * Uses only the first login id value.
     */
    override fun redeemGiftCard(code: String): Observable<Either<GiftCardsError, Long?>> {
        return loginId.take(1)
            .flatMap(RedeemGiftCardFunction(this, code))
    }

    /**
     * Either outcome is built by the mappers; thrown errors become a Left instead of terminating
     * the stream.
     */
    override fun resetPassword(email: String): Observable<Either<ResetPasswordError, String>> =
        network.resetPassword(ResetPassword(email))
            .map { ResetPasswordEmailMapper(email)(it) }
            .onErrorReturn { ResetPasswordErrorMapper(it) }

    /**
     * The cache is written only after the save succeeds, so customerConfigLive never replays a
     * config that failed to save.
     */
    override fun saveCustomerConfig(customerConfig: CustomerConfig): Single<Unit> = preferences.saveCustomerConfig(customerConfig)
        .doOnSuccess { customerConfigCache.onNext(customerConfig) }

    /**
     * The address is saved locally first. When logged out, flatten drops the id and defaultIfEmpty
     * yields None; a server failure also yields None.
     */
    override fun setCurrentAddress(address: Address): Observable<Option<CustomerAndAddress>> {
        return addressPreferences.setCurrentAddress(address)
            .flatMap { loginId.take(1) }
            .flatten()
            .flatMap { network.setCurrentAddress(it, address) }
            .map { it.toOption() }
            .defaultIfEmpty(None)
            .doOnNext { customerAndAddress -> customerAndAddress.map { it.customer }
                .fold({}, { updateCustomer(it) })
            }
    }

    /**
     * Only 403 and 404 responses with a parsed API error get a specific reason. For example, 404
     * with SOCIAL_CUSTOMER_NOT_FOUND gives CustomerNotFound, and 500 or a non-HTTP error gives
     * ConnectivityProblem.
     */
    override fun socialSignIn(account: SocialAccount): Observable<Either<SignInWithSocialError, Customer>> {
        return preferences.getReferralCode()
            .map { referralCode -> account.copy(referralCode = referralCode.orNull()) }
            .flatMap { network.socialSignIn(it) }
            .mapLeft { error ->
                (error as? HttpError).toOption()
                    .filter { it.code == 404 || it.code == 403 }
                    .flatMap { it.apiError }
                    .map { apiError ->
                        when (apiError.type) {
                            ApiErrorType.SOCIAL_CUSTOMER_NOT_FOUND -> SignInWithSocialError.CustomerNotFound(apiError.message)
                            ApiErrorType.SOCIAL_CUSTOMER_EXISTS_NO_SOCIAL_ID -> SignInWithSocialError.CustomerWithoutSocialId(apiError.message)
                            // Missing or empty verification fields turn this case into
                            // ConnectivityProblem.
                            ApiErrorType.PHONE_VERIFICATION_REQUIRED -> parsePhoneNumberVerificationRequiredData(apiError)
                                .map { SignInWithSocialError.PhoneNumberVerificationRequired(it) }
                                .getOrElse { SignInWithSocialError.ConnectivityProblem }
                            ApiErrorType.DISABLED_ACCOUNT -> SignInWithSocialError.DisabledAccount
                            else -> SignInWithSocialError.ConnectivityProblem
                        }
                    }
                    .getOrElse { SignInWithSocialError.ConnectivityProblem }
            }
            .flatMapRight { (customer, token) ->
                afterSignInOrCreateAccount(customer, token, Pair(AuthType.SIGN_IN, SignInProvider.fromProvider(account.provider)))
            }
    }

    /**
     * Runs at most once per UPDATE_INTERVAL. If the last update was yesterday at 09:00 and now is
     * 08:59, 23h59m is less than a day and nothing is sent. With no stored time it tracks at once.
     * The subscription is fire-and-forget.
     */
    override fun trackCustomerIfNeeded(customer: Customer) {
        preferences.getLastTrackCustomerUpdate()
            .filter {
                // None means never tracked, which counts as due.
                it
                    .map { Duration.between(it, LocalDateTime.now(clock)) >= UPDATE_INTERVAL }
                    .getOrElse { true }
            }
            .flatMap {
                Observable.fromCallable {
                    braze.trackCustomer(customer)
                    braze.setAdvertisingId(context)
                }
            }
            .flatMap { preferences.saveLastTrackCustomerUpdate(LocalDateTime.now(clock)) }
            .subscribe()
            .addTo(globalDisposable)
    }

    /**
     * The cart from a successful response is wrapped in Some; a failure becomes None.
     */
    override fun updateCartWithReferral(
        restaurantId: String,
        cartId: String,
        referralCode: String
    ): Observable<Option<Cart>> =
        network.updateCartWithReferral(
            restaurantId,
            cartId,
            AddReferral(referralCode)
        )
            .map { it.toOption() }

    /**
     * Feeds both init pipelines: the profile subject mirror and the freshness relay.
     */
    override fun updateCustomer(userProfile: Customer) {
        customerCache.onNext(userProfile)
    }

    /**
     * The language always comes from the default supported locale. The braze call runs when this
     * method is called, while the remote update runs only when the returned Single is subscribed.
     */
    override fun updateLocaleIfNeeded(customer: Customer): Single<Unit> {
        val locale: String = SupportedLocale.default.language
        val remote: Single<Unit> = updateRemoteLanguage(customer, locale)
        braze.updateLanguage(locale)
        // A placeholder Single that completes at once, so the zip result depends only on the
        // remote update.
        val analytics: Single<Unit> = Single.just(Unit)
        return Singles.zip(remote, analytics)
            .map { }
    }

    /**
     * Runs only while the preferences flag asks for it. Push is chosen only when delivery updates
     * are enabled and the notification permission is allowed; otherwise SMS.
     */
    override fun updateNotificationsIfNeeded(customer: Customer): Single<Unit> {
        return if (iNotificationSharedPreferences.isNotificationUpdateNeeded()) {
            val isAppPermissionEnabled = notifications.isDeliveryUpdateEnabled() && permissions.isAllowed(Permission.Notification)
            val newNotificationPreferences = customer.notificationPreferences.copy(
                receiveOrderUpdates = if (isAppPermissionEnabled) NotificationType.MOBILE_PUSH else NotificationType.SMS
            )

            // The flag is marked checked before any request goes out, whether or not that request
            // later succeeds.
            iNotificationSharedPreferences.notificationUpdateNeededChecked()
            // A request is sent only when the chosen channel differs from the stored one.
            if (customer.notificationPreferences == newNotificationPreferences) {
                Single.just(Unit)
            } else {
                network.setNotificationPreferences(customer.id, newNotificationPreferences)
                    .doOnSuccess { updated -> updated.toOption().fold({}, { updateCustomer(it) }) }
                    .map { }
            }
        } else {
            Single.just(Unit)
        }
    }

    /**
     * The login info is saved first. If a current address is stored, it is then sent to the server
     * and the customer from that reply is returned. With no address, or when that call yields
     * None, defaultIfEmpty returns the signed-in customer.
     */
    internal fun afterSignInOrCreateAccount(
        customer: Customer,
        token: String,
        source: Pair<AuthType, SignInProvider>
    ): Observable<Customer> {
        return authPreferences
            .saveLoginInfo(customer.id, token, source.second)
            .doOnNext {
                // The identify payload carries the auth type, the provider and the customer.
                analytics.trackGtmPayload(Identify(
                    source.first,
                    source.second.toOption(),
                    customer
                ))

                GarsatiaSDK.trackLogIn(customer.id)?.let { analytics.trackEvent(it) }
                braze.trackCustomer(customer)
                braze.setAdvertisingId(context)
            }
            .flatMap { addressPreferences.getCurrentAddress().take(1) }
            .flatten()
            .flatMap { setCurrentAddress(it) }
            .flatten()
            .map { it.customer }
            .defaultIfEmpty(customer)
    }

    /**
     * Error mapping: a non-HTTP error gives ConnectivityProblem, 400 goes to parseBadRequest, 409
     * gives EmailTaken, 428 gives phone verification or ConnectivityProblem, and any other code
     * gives ConnectivityProblem. On success the account is signed in and then written to the
     * cache.
     */
    private fun createAccountHandler(
        authSource: Pair<AuthType, SignInProvider>,
        response: Observable<Either<NetworkError, Tuple2<Customer, String>>>
    ): Observable<Either<SignUpError, Customer>> {
        return response
            .mapLeft {
                    error ->
                when (val httpError = (error as? HttpError).toOption()) {
                    is None -> SignUpError.ConnectivityProblem
                    is Some ->
                        when (httpError.t.code) {
                            400 -> {
                                parseBadRequest(httpError.t)
                            }
                            409 -> {
                                SignUpError.EmailTaken
                            }
                            428 -> {
                                // Gives PhoneNumberVerificationRequired only when the body holds
                                // an API error with all four verification fields; otherwise
                                // ConnectivityProblem.
                                httpError.t.apiError
                                    .let {
                                        when (it) {
                                            is Some -> parsePhoneNumberVerificationRequiredData(it.t)
                                            is None -> None
                                        }
                                    }
                                    .let {
                                        when (it) {
                                            is Some -> Some(SignUpError.PhoneNumberVerificationRequired(it.t))
                                            is None -> None
                                        }
                                    }
                                    .let {
                                        when (it) {
                                            is Some -> it.t
                                            is None -> SignUpError.ConnectivityProblem
                                        }
                                    }
                            }
                            else -> {
                                SignUpError.ConnectivityProblem
                            }
                        }
                }
            }
            .flatMapRight { (customer, token) ->
                afterSignInOrCreateAccount(customer, token, authSource)
            }
            .flatMapRight { customer ->
                Observable.just(customer).doOnNext { updateCustomer(it) }
            }
    }

    /**
     * Reads the first login id and sends an empty id when logged out. Null values in the options
     * are sent as they are, which the disconnect calls rely on.
     */
    private fun editPreferencesImpl(options: Map<String, Any?>): Observable<Either<NetworkError, Customer>> {
        return loginId
            .take(1)
            .flatMap { loginId -> network.updatePreferences(loginId.orNull().orEmpty(), options) }
    }

    private fun editPreferredLanguage(language: String): Observable<Either<NetworkError, Customer>> = editPreferencesImpl(mapOf(PARAM_LOCALE to language))

    /**
     * INVALID_EMAIL gives EmailInvalid, INVALID_PHONE_NUMBER gives PhoneNumberInvalid, any other
     * type gives MissingData, and a 400 without a parsed API error gives EmailTaken.
     */
    internal fun parseBadRequest(httpError: HttpError): SignUpError {
        return httpError.apiError
            .map { it.type }
            .let {
                when (it) {
                    is Some -> Some(when(it.t) {
                        ApiErrorType.INVALID_EMAIL -> SignUpError.EmailInvalid
                        ApiErrorType.INVALID_PHONE_NUMBER -> SignUpError.PhoneNumberInvalid
                        else -> SignUpError.MissingData
                    })
                    is None -> None
                }
            }
            .let {
                when(it) {
                    is Some -> it.t
                    is None -> SignUpError.EmailTaken
                }
            }
    }

    /**
     * Each field is read with toString, so non-string values are accepted. If any of the four is
     * absent or empty, e.g. pnvToken missing, the result is None.
     */
    internal fun parsePhoneNumberVerificationRequiredData(apiError: ApiError): Option<PhoneNumberVerificationRequiredData> {
        val data = apiError.data ?: return None
        val country = data[PARAM_COUNTRY]?.toString()
        val customerId = data[PARAM_CUSTOMER_ID]?.toString()
        val lastTwoPhoneDigits = data[PARAM_LAST_TWO_PHONE_DIGITS]?.toString()
        val pnvToken = data[PARAM_PNV_TOKEN]?.toString()

        return if (country.isNullOrEmpty().not()
            && customerId.isNullOrEmpty().not()
            && lastTwoPhoneDigits.isNullOrEmpty().not()
            && pnvToken.isNullOrEmpty().not()
        ) {
            // The non-empty checks above rule out null for each of the assertions below.
            Some(
                PhoneNumberVerificationRequiredData(
                    country!!,
                    customerId!!,
                    lastTwoPhoneDigits!!,
                    pnvToken!!
                )
            )
        } else {
            None
        }
    }

    /**
     * Any failure, whatever its code, becomes ConnectivityProblem. Success goes through
     * afterSignInOrCreateAccount, which writes the cache only through setCurrentAddress.
     */
    private fun signInHandler(
        source: Pair<AuthType, SignInProvider>,
        response: Observable<Either<NetworkError, Tuple2<Customer, String>>>
    ): Observable<Either<SignInWithCredentialsError, Customer>> {
        return response
            .mapLeft<NetworkError, Tuple2<Customer, String>, SignInWithCredentialsError> { SignInWithCredentialsError.ConnectivityProblem }
            .flatMapRight { (customer, token) -> afterSignInOrCreateAccount(customer, token, source) }
    }

    /**
     * The error argument is ignored; the result is always ConnectivityProblem.
     */
    internal fun processError(error: NetworkError): CustomerConfigError = CustomerConfigError.ConnectivityProblem

    /**
     * No request is made when the language already matches the customer's locale; otherwise
     * preferredLocale is sent and the result is dropped.
     */
    private fun updateRemoteLanguage(customer: Customer, languageCode: String): Single<Unit> {
        return if (languageCode == customer.locale.languageCode) Single.just(Unit)
        else editPreferredLanguage(languageCode).map { Unit }.toSingle(Unit)
    }

    companion object {
        /**
         * Freshness window for the cached customer, in milliseconds, compared against clock.millis
         * differences in init.
         */
        const val CUSTOMER_CACHE_EXPIRES = 3000
        /**
         * Debounce window, in milliseconds, for refresh requests from customerLive subscribers.
         */
        const val REFRESH_CUSTOMER_DELAY = 500L
        /**
         * Minimum gap between customer tracking calls in trackCustomerIfNeeded.
         */
        val UPDATE_INTERVAL: Duration = Duration.ofDays(1)
        /**
         * The id keys are sent with null to disconnect a provider, and the token keys with a token
         * to connect one.
         */
        const val PARAM_APPLE_ID = "appleId"
        const val PARAM_APPLE_TOKEN = "appleIdToken"
        /**
         * The four fields read from an API error's data to build phone verification data; the PNV
         * token key is at the end of this list.
         */
        const val PARAM_COUNTRY = "country"
        const val PARAM_CUSTOMER_ID = "customerId"
        const val PARAM_EMAIL = "email"
        const val PARAM_FACEBOOK_ID = "facebookId"
        const val PARAM_FACEBOOK_TOKEN = "facebookToken"
        const val PARAM_GOOGLE_ID = "googleplusId"
        const val PARAM_GOOGLE_TOKEN = "googleplusToken"
        const val PARAM_LAST_TWO_PHONE_DIGITS = "lastTwoPhoneDigits"
        /**
         * Key used by editPreferredLanguage.
         */
        const val PARAM_LOCALE = "preferredLocale"
        const val PARAM_NAME = "name"
        /**
         * The password from editPreferences is sent under this key, together with the email.
         */
        const val PARAM_PASSWORD = "currentPassword"
        const val PARAM_PHONE = "phoneNumber"
        const val PARAM_PLATFORM = "platform"
        const val PARAM_PNV_TOKEN = "pnvToken"
    }
}
