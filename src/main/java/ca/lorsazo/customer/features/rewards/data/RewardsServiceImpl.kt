/*
 * Keeps the app's rewards state in relays and fills them from the gateway. Config, profile and
 * history responses are fetched per customer id, and config outcomes and fetch errors go through
 * the common rewards services, whose result becomes the current availability. Availability gates
 * the profile and history fetches. While rewards are not available, those fetches return an error
 * state without a network call. Refreshes go through publish relays that switch to the newest
 * request, and the first subscriber to a state stream with no value yet starts a fetch.
 */
package ca.lorsazo.customer.features.rewards.data

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.network.model.ApiErrorType
import ca.lorsazo.customer.network.model.ConnectionError
import ca.lorsazo.customer.network.model.HttpError
import ca.lorsazo.customer.network.model.NetworkError
import ca.lorsazo.customer.network.model.UnknownError
import ca.lorsazo.customer.reactive.flatMapLeft
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.reactive.toSingle
import ca.lorsazo.customer.services.network.GatewayCustomer

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import common.services.rewards.NotAvailableReason
import common.services.rewards.RewardsAvailability
import common.services.rewards.RewardsConfigResponse
import common.services.rewards.RewardsFormatter
import common.services.rewards.RewardsServices

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.withLatestFrom

import io.reactivex.rxkotlin.plusAssign

typealias CommonRewardsAvailability = RewardsAvailability
typealias RewardsNotAvailableReason = NotAvailableReason

class RewardsServiceImpl(
    private val disposables: CompositeDisposable,
    private val gatewayCustomer: GatewayCustomer,
    private val preferences: IAuthenticationPreferences,
    private val commonRewardsServices: RewardsServices,
    val scheduler: Scheduler
) : RewardsService {

    /**
     * Starts as NotAvailable with NOT_VISIBLE, so before any config load visibility is false,
     * getRewardsFormatter returns None, and profile or history fetches end in their error state.
     * Only loadRewardsConfigCommonCode pushes new values here.
     */
    private val rewardsAvailabilityRelay: BehaviorRelay<CommonRewardsAvailability> =
        BehaviorRelay.createDefault(
            RewardsAvailability.NotAvailable(
                NotAvailableReason.NOT_VISIBLE
            )
        )

    /**
     * Has no initial value, so subscribers of getRewardsConfigState get nothing until a config
     * load sets Loading.
     */
    private val rewardsConfigStateRelay: BehaviorRelay<RewardsConfigState> =
        BehaviorRelay.create<RewardsConfigState>()

    private val refreshProfileState: PublishRelay<Unit> = PublishRelay.create<Unit>()
    /**
     * Holds no value until the first profile result; the state getters use a null value to detect
     * that nothing was loaded.
     */
    private val rewardsProfileStateRelay = BehaviorRelay.create<RewardsProfileState>()

    private val refreshHistoryState = PublishRelay.create<Unit>()
    private val rewardsHistoryStateRelay = BehaviorRelay.create<RewardsHistoryState>()

    /**
     * Both subscriptions live in the injected composite, so disposing it stops refreshes.
     * switchMapSingle disposes an unfinished fetch when a newer trigger arrives, so an older fetch
     * cannot overwrite a newer one's state.
     */
    init {
        // Triggers the profile fetch
        disposables += refreshProfileState
            .switchMapSingle { loadRewardsProfile() }
            .subscribe()

        // Triggers the history fetch
        disposables += refreshHistoryState
            .switchMapSingle { loadRewardsHistory() }
            .subscribe()
    }

    /**
     * Consecutive states equal by equals are dropped, so a repeated Loading is not delivered
     * twice.
     */
    override fun getProfileState(): Observable<RewardsProfileState> =
        rewardsProfileStateRelay
            .doOnSubscribe {
                // Runs on every subscription, but only starts a fetch while the relay has never
                // held a value; later subscribers just get the replayed state.
                if (rewardsProfileStateRelay.value == null) {
                    refreshProfileState()
                }
            }
            .distinctUntilChanged()

    override fun getRewardsAvailability(): Observable<CommonRewardsAvailability> =
        rewardsAvailabilityRelay

    /**
     * Reads the current availability synchronously; a formatter exists only when the common code
     * last reported Available.
     */
    override fun getRewardsFormatter(): Option<RewardsFormatter> =
        when (val availability = rewardsAvailabilityRelay.value) {
            is RewardsAvailability.Available -> Some(availability.formatter)
            is RewardsAvailability.NotAvailable,
            null -> None
        }

    override fun getRewardsHistoryState(): Observable<RewardsHistoryState> =
        rewardsHistoryStateRelay
            .doOnSubscribe {
                if (rewardsHistoryStateRelay.value == null) {
                    refreshRewardsHistory()
                }
            }
            .distinctUntilChanged()

    override fun isRewardsVisible(): Observable<Boolean> =
        rewardsAvailabilityRelay
            .map { status -> isRewardsVisible(status) }

    override fun getRewardsConfigState(): Observable<RewardsConfigState> = rewardsConfigStateRelay

    /**
     * Loading is published as soon as this is called, but the fetch, the availability update and
     * the final state only happen once the returned Single is subscribed.
     */
    override fun loadRewardsConfig(): Single<Unit> {
        rewardsConfigStateRelay.accept(RewardsConfigState.Loading)

        return Observable.just(Unit)
            .switchMapSingle {
                gatewayCustomer
                    .getRewardsConfig()
                    .map {
                        // A failed call becomes an error response through handleNetworkError
                        // instead of failing the stream, so the common code still runs.
                        when (it) {
                            is Either.Left -> handleNetworkError(it.a)
                            is Either.Right -> RewardsConfigResponse.Success(it.b)
                        }
                    }
            }
            .flatMapSingle(::loadRewardsConfigCommonCode)
            .doOnNext {
                // Available gives Success and any NotAvailable reason gives Error, even one the
                // common code derived from a successful response.
                rewardsConfigStateRelay.accept(
                    when (it) {
                        is RewardsAvailability.Available -> RewardsConfigState.Success
                        is RewardsAvailability.NotAvailable -> RewardsConfigState.Error
                    }
                )
            }.map {
                Unit
            }
            .toSingle(Unit)
    }

    /**
     * For each login id, fetches the config and, only if that succeeds, the profile for the same
     * id. A config failure skips the profile call and leaves the profile state untouched.
     */
    override fun loadRewardsConfigAndProfile(): Single<Unit> =
        preferences.loginId
            .flatten()
            .doOnNext {
                rewardsConfigStateRelay.accept(RewardsConfigState.Loading)
            }
            .switchMapSingle { customerId ->
                gatewayCustomer
                    .getRewardsConfig()
                    .flatMap<RewardsConfigResponse> { either ->
                        when (either) {
                            is Either.Right -> {
                                val configData = either.b
                                gatewayCustomer.getRewardsProfile(customerId)
                                    .map { maybeProfile ->
                                        when (maybeProfile) {
                                            is Either.Left -> {
                                                rewardsProfileStateRelay.accept(
                                                    RewardsProfileState.Error
                                                )
                                                // A profile failure replaces the config success, so
                                                // for example a 501 with SKIP_REWARDS_NOT_SUPPORTED
                                                // on the profile yields NotSupported although the
                                                // config call succeeded.
                                                handleNetworkError(maybeProfile.a)
                                            }

                                            is Either.Right -> {
                                                rewardsProfileStateRelay.accept(
                                                    RewardsProfileState.Success(maybeProfile.b)
                                                )
                                                RewardsConfigResponse.Success(configData)
                                            }
                                        }
                                    }
                            }

                            is Either.Left -> Single.just(handleNetworkError(either.a))
                        }
                    }
                    .flatMap(::loadRewardsConfigCommonCode)
                    .doOnSuccess {
                        // Runs after the common code has already pushed availability, so
                        // availability observers see the change before the config state turns
                        // Success or Error.
                        rewardsConfigStateRelay.accept(
                            when (it) {
                                is RewardsAvailability.Available -> RewardsConfigState.Success
                                is RewardsAvailability.NotAvailable -> RewardsConfigState.Error
                            }
                        )
                    }
            }
            .map { Unit }
            .toSingle(Unit)

    /**
     * Each customer id is paired with whether the latest availability is Available. withLatestFrom
     * never drops an id here, because the availability relay always holds a value.
     */
    override fun loadRewardsProfile(): Single<RewardsProfileState> =
        preferences.customerIdLive.flatten()
            .withLatestFrom(
                rewardsAvailabilityRelay.map(::isRewardsAvailable)
            )
            .doOnNext { rewardsProfileStateRelay.accept(RewardsProfileState.Loading) }
            .switchMapSingle { (customerId, isRewardsAvailable) ->
                if (isRewardsAvailable) {
                    gatewayCustomer.getRewardsProfile(customerId)
                        .flatMapLeft {
                            // A failed profile call is also fed to the common code as a config
                            // error, so it can change availability, while the Left still maps to
                            // Error below.
                            loadRewardsConfigCommonCode(handleNetworkError(it))
                        }
                        .map {
                            when (it) {
                                is Either.Left -> RewardsProfileState.Error
                                is Either.Right -> RewardsProfileState.Success(it.b)
                            }
                        }
                } else {
                    // No request is made while rewards are not available.
                    Single.just(RewardsProfileState.Error)
                }
            }
            .doOnNext(rewardsProfileStateRelay)
            .toSingle(RewardsProfileState.Error)

    /**
     * Only emits a trigger; the fetch runs in the init subscription and its result is not returned
     * here.
     */
    override fun refreshProfileState() {
        refreshProfileState.accept(Unit)
    }

    override fun refreshRewardsHistory() {
        refreshHistoryState.accept(Unit)
    }

    /**
     * Updates availability from a NotAvailable response without any network call.
     */
    override fun setRewardsConfigAsNotAvailable(): Single<Unit> =
        loadRewardsConfigCommonCode(RewardsConfigResponse.Error.NotAvailable)
            .map { Unit }

    // Private Implementation

    // Only an HTTP 501 carrying a rewards API error gets a specific error; everything else is "not available"
    private fun handleNetworkError(networkError: NetworkError): RewardsConfigResponse.Error =
        when (networkError) {
            is HttpError -> when (networkError.code) {
                // Examples: a 501 whose API error type is SKIP_REWARDS_NOT_VISIBLE becomes
                // NotVisible, while a 501 without an API error, a 404 or a ConnectionError all
                // become NotAvailable.
                501 -> when (networkError.apiError.orNull()?.type) {
                    ApiErrorType.SKIP_REWARDS_NOT_VISIBLE -> RewardsConfigResponse.Error.NotVisible
                    ApiErrorType.SKIP_REWARDS_NOT_AVAILABLE -> RewardsConfigResponse.Error.NotAvailable
                    ApiErrorType.SKIP_REWARDS_NOT_SUPPORTED -> RewardsConfigResponse.Error.NotSupported
                    else -> RewardsConfigResponse.Error.NotAvailable
                }

                else -> RewardsConfigResponse.Error.NotAvailable
            }

            else -> RewardsConfigResponse.Error.NotAvailable
        }

    /**
     * Only writer of availability. An exception from the common services becomes NotAvailable with
     * NOT_SUPPORTED. fromCallable defers the call, so an unsubscribed Single changes nothing.
     */
    private fun loadRewardsConfigCommonCode(response: RewardsConfigResponse): Single<CommonRewardsAvailability> =
        Single.fromCallable { commonRewardsServices.loadRewardsConfig(response) }
            .onErrorReturn { RewardsAvailability.NotAvailable(RewardsNotAvailableReason.NOT_SUPPORTED) }
            .doOnSuccess(rewardsAvailabilityRelay)

    // Private Implementation

    private fun loadRewardsHistory(): Single<RewardsHistoryState> =
        preferences.loginId.flatten()
            .withLatestFrom(rewardsAvailabilityRelay.map(::isRewardsAvailable))
            .doOnNext { rewardsHistoryStateRelay.accept(RewardsHistoryState.Loading) }
            .switchMapSingle { (customerId, isRewardsAvailable) ->
                if (isRewardsAvailable) {
                    // History is requested with the id from loginId, whereas loadRewardsProfile
                    // uses customerIdLive.
                    gatewayCustomer
                        .getRewardsHistory(customerId)
                        .flatMap<RewardsHistoryState> {
                            when (it) {
                                is Either.Right -> Single.just(RewardsHistoryState.Success(it.b))
                                is Either.Left -> {
                                    val error = it.a
                                    // Any failed history call is also turned into a config error
                                    // for the common code, so it can change availability before
                                    // the history state is set.
                                    loadRewardsConfigCommonCode(
                                        handleNetworkError(
                                            error
                                        )
                                    ).map {
                                        // The state depends only on the error type: HttpError and
                                        // ConnectionError give ConnectionError, and UnknownError
                                        // gives Default. For example, a 501 with
                                        // SKIP_REWARDS_NOT_VISIBLE updates availability from
                                        // NotVisible and still yields ConnectionError.
                                        when (error) {
                                            is HttpError,
                                            is ConnectionError -> RewardsHistoryState.Error.ConnectionError
                                            is UnknownError -> RewardsHistoryState.Error.Default
                                        }
                                    }
                                }
                            }
                        }
                } else {
                    // Without availability, history is not requested and the state is Default, not
                    // ConnectionError.
                    Single.just(RewardsHistoryState.Error.Default)
                }
            }
            .doOnNext(rewardsHistoryStateRelay)
            .toSingle(RewardsHistoryState.Error.Default)

    // Common Function

    private fun isRewardsAvailable(availability: CommonRewardsAvailability) =
        when (availability) {
            is RewardsAvailability.Available -> true
            is RewardsAvailability.NotAvailable -> false
        }

    /**
     * Visible is wider than available: the initial NotAvailable(NOT_VISIBLE) gives false, but
     * NotAvailable(NOT_SUPPORTED) gives true, while isRewardsAvailable gives true only for
     * Available.
     */
    private fun isRewardsVisible(availability: CommonRewardsAvailability): Boolean =
        when (availability) {
            is RewardsAvailability.Available -> true
            is RewardsAvailability.NotAvailable -> availability.reason != NotAvailableReason.NOT_VISIBLE
        }
}
