/*
 * Keeps the rewards feature's state in relays that screens observe, and runs the network loads
 * that fill them. That state covers availability, config load status, profile and history. Each
 * network failure from a config, profile or history request becomes a RewardsConfigResponse and
 * goes through loadRewardsConfigCommonCode, which is the only place that writes
 * rewardsAvailabilityRelay. Profile and history loads read the latest availability and skip their
 * request unless rewards are Available. They are refreshed by pushing Unit into publish relays,
 * and the state observables push it themselves on first subscription while nothing is stored.
 */
package ca.lorsazo.customer.rewardsold.rewards.data

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.getOrElse
import arrow.core.toOption

import ca.lorsazo.customer.network.model.ApiErrorType
import ca.lorsazo.customer.network.model.ConnectionError
import ca.lorsazo.customer.network.model.HttpError
import ca.lorsazo.customer.network.model.NetworkError
import ca.lorsazo.customer.network.model.UnknownError
import ca.lorsazo.customer.reactive.flatMapLeft
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.reactive.toSingle
import ca.lorsazo.customer.rewardsold.rewards.data.formatter.IRewardsTierFormatter
import ca.lorsazo.customer.rewardsold.rewards.model.NotAvailableReason
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsAvailability
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsConfigResponse

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

/**
 * disposables owns the two refresh subscriptions started in init, so whoever supplies it must
 * dispose it to stop them.
 */
class RewardsServiceImpl(
    private val disposables: CompositeDisposable,
    private val rewardsServiceProvider: IRewardsServiceProvider,
    private val commonRewardsServices: IRewardsTierService,
    val scheduler: Scheduler
) : RewardsService {

    /**
     * Seeded with NotAvailable(NOT_VISIBLE), so before any load isRewardsVisible emits false,
     * rewardsFormatter is None, and the withLatestFrom in the profile and history loads always has
     * a value to pair with.
     */
    private val rewardsAvailabilityRelay =
        BehaviorRelay.createDefault<RewardsAvailability>(
            RewardsAvailability.NotAvailable(NotAvailableReason.NOT_VISIBLE)
        )
    /**
     * Has no initial value, so subscribers to rewardsConfigState receive nothing until a config
     * load starts.
     */
    private val rewardsConfigStateRelay = BehaviorRelay.create<RewardsConfigState>()

    /**
     * Acts only as a trigger: each Unit restarts the profile load wired up in init.
     */
    private val refreshProfileState = PublishRelay.create<Unit>()
    private val rewardsProfileStateRelay = BehaviorRelay.create<RewardsProfileState>()

    private val refreshHistoryState = PublishRelay.create<Unit>()
    private val rewardsHistoryStateRelay = BehaviorRelay.create<RewardsHistoryState>()



    /**
     * switchMapSingle drops an in-flight load when a new refresh arrives, so only the latest
     * request publishes. The load methods write the state relays themselves, so these
     * subscriptions ignore the values they receive.
     */
    init {
        disposables += refreshProfileState
            .switchMapSingle {
                loadRewardsProfile()
            }
            .subscribe()

        disposables += refreshHistoryState
            .switchMapSingle {
                loadRewardsHistory()
            }
            .subscribe()
    }

    /**
     * Emits on every availability change, starting with false from the seeded default.
     */
    override val isRewardsVisible: Observable<Boolean> get() {
        return rewardsAvailabilityRelay.map {
            isRewardsVisible(it)
        }
    }

    override val rewardsAvailability: Observable<RewardsAvailability> get() {
        return rewardsAvailabilityRelay
    }

    override fun loadRewardsConfig(): Single<Unit> {
        // Published as soon as the method is called, so the state reads Loading even before the
        // returned Single is subscribed.
        rewardsConfigStateRelay.accept(RewardsConfigState.Loading)
        return Observable.just(Unit)
            .switchMapSingle {
                // Example: an HttpError 501 whose apiError type is SKIP_REWARDS_NOT_VISIBLE
                // becomes Error.NotVisible. That value is then handed to commonRewardsServices to
                // derive the availability.
                rewardsServiceProvider.getRewardsConfig()
                    .map { result ->
                        when (result) {
                            is Either.Right -> RewardsConfigResponse.Success(result.b)
                            is Either.Left -> handleNetworkError(result.a)
                        }

                    }
            }
            .flatMapSingle {
                loadRewardsConfigCommonCode(it)
            }
            .doOnNext {
                // Config state is Success only when the derived availability is Available. A
                // successful response that commonRewardsServices turns into NotAvailable still
                // reports Error.
                rewardsConfigStateRelay.accept(
                    when (it) {
                        is RewardsAvailability.Available -> RewardsConfigState.Success
                        else -> RewardsConfigState.Error
                    }
                )
            }
            .map { }.toSingle(Unit)
    }

    /**
     * Fetches the profile only after the config succeeds, and writes the profile relay, the
     * availability relay and the config state from the same chain.
     */
    override fun loadRewardsConfigAndProfile(): Single<Unit> {
        return rewardsServiceProvider.getLoginId()
            .flatten()
            .doOnNext {
                // Unlike loadRewardsConfig, Loading is published for each emitted login id, and
                // switchMapSingle drops the requests started for the previous id.
                rewardsConfigStateRelay.accept(RewardsConfigState.Loading)
            }
            .switchMapSingle { customerId ->
                rewardsServiceProvider.getRewardsConfig()
                    .flatMap { configResponse ->
                        when (configResponse) {
                            is Either.Right -> {
                                // The config payload is held here because it is only wrapped in
                                // Success once the profile request has also succeeded.
                                val state = configResponse.b
                                rewardsServiceProvider.getRewardsProfile(customerId)
                                    .map { result ->
                                        rewardsProfileStateRelay.accept(
                                            when (result) {
                                                is Either.Right -> RewardsProfileState.Success(
                                                    result.b
                                                )
                                                is Either.Left -> RewardsProfileState.Error
                                            }
                                        )
                                        // A profile failure overrides the successful config: its
                                        // error goes through handleNetworkError, so availability
                                        // and config state then reflect the profile call. The
                                        // profile relay above gets Success or Error with no
                                        // Loading step.
                                        when (result) {
                                            is Either.Right -> RewardsConfigResponse.Success(state)
                                            is Either.Left -> handleNetworkError(result.a)
                                        }
                                    }
                            }
                            is Either.Left -> Single.just(handleNetworkError(configResponse.a))
                        }
                    }
                    .flatMap { loadRewardsConfigCommonCode(it) }
                    .doOnSuccess {
                        rewardsConfigStateRelay.accept(
                            when (it) {
                                is RewardsAvailability.Available -> RewardsConfigState.Success
                                else -> RewardsConfigState.Error
                            }
                        )
                    }
            }.map { }.toSingle(Unit)
    }


    override val rewardsConfigState: Observable<RewardsConfigState> get() {
        return rewardsConfigStateRelay
    }

    /**
     * Pairs each customer id with the availability at that moment, so an availability change on
     * its own does not rerun the request. Loading and then the result are published to
     * rewardsProfileStateRelay.
     */
    override fun loadRewardsProfile(): Single<RewardsProfileState> {
        return rewardsServiceProvider.getCustomerIdLive()
            .flatten()
            .withLatestFrom(rewardsAvailabilityRelay.map {
                isRewardsAvailable(it)
            })
            .doOnNext {
                rewardsProfileStateRelay.accept(RewardsProfileState.Loading)
            }
            .switchMapSingle { (customerId, isRewardsAvailable) ->
                if(isRewardsAvailable) {
                    // On failure the mapped error is also fed to loadRewardsConfigCommonCode, so a
                    // profile error can change the published availability.
                    rewardsServiceProvider.getRewardsProfile(customerId)
                        .flatMapLeft { result ->
                            loadRewardsConfigCommonCode(handleNetworkError(result))
                        }
                        .map {
                            when(it) {
                                is Either.Right -> RewardsProfileState.Success(it.b)
                                is Either.Left -> RewardsProfileState.Error
                            }
                        }
                } else {
                    // Without Available rewards no request is made and the state becomes Error.
                    Single.just(RewardsProfileState.Error)
                }
            }
            .doOnNext(rewardsProfileStateRelay)
            .toSingle(RewardsProfileState.Error)
    }

    override val profileState: Observable<RewardsProfileState> get() {
        return rewardsProfileStateRelay
            .doOnSubscribe {
                // Only a subscription made while the relay is empty starts a load; later
                // subscribers get the stored state. distinctUntilChanged hides repeats, such as
                // two equal Success values.
                if (rewardsProfileStateRelay.value == null) {
                    refreshProfileState()
                }
            }
            .distinctUntilChanged()
    }

    /**
     * Read synchronously from the latest availability, so it is Some only after a load has
     * produced Available.
     */
    override val rewardsFormatter: Option<IRewardsTierFormatter> get() {
        return when(val value = rewardsAvailabilityRelay.value) {
            is RewardsAvailability.Available -> Some(value.formatter)
            is RewardsAvailability.NotAvailable -> None
            // BehaviorRelay.value is nullable in Kotlin even though this relay is seeded.
            null -> None
        }
    }

    override val rewardsHistoryState: Observable<RewardsHistoryState> get() {
        return rewardsHistoryStateRelay
            .doOnSubscribe {
                // Starts the history load lazily, the same way profileState starts the profile
                // load.
                if (rewardsHistoryStateRelay.value == null) {
                    refreshRewardsHistory()
                }
            }
            .distinctUntilChanged()
    }

    override fun refreshProfileState() {
        refreshProfileState.accept(Unit)
    }

    override fun refreshRewardsHistory() {
        refreshHistoryState.accept(Unit)
    }

    override fun setRewardsConfigAsNotAvailable(): Single<Unit> {
        // Pushes a NotAvailable response through the shared path, which updates availability
        // without touching rewardsConfigState.
        return loadRewardsConfigCommonCode(RewardsConfigResponse.Error.NotAvailable)
            .map { }
    }

    private fun loadRewardsConfigCommonCode(rewardsConfigResponse: RewardsConfigResponse): Single<RewardsAvailability> {
        // fromCallable defers the commonRewardsServices call until subscription, and any exception
        // it throws becomes NotAvailable(NOT_SUPPORTED). doOnSuccess publishes every result,
        // fallback included, to the availability relay.
        return Single.fromCallable { commonRewardsServices.loadRewardsConfig(rewardsConfigResponse) }
            .onErrorReturn {
                RewardsAvailability.NotAvailable(NotAvailableReason.NOT_SUPPORTED)
            }
            .doOnSuccess(rewardsAvailabilityRelay)
    }

    private fun loadRewardsHistory(): Single<RewardsHistoryState> {
        // Keyed by login id, while loadRewardsProfile uses getCustomerIdLive.
        return rewardsServiceProvider.getLoginId()
            .flatten()
            .withLatestFrom(rewardsAvailabilityRelay.map {
                isRewardsAvailable(it)
            })
            .doOnNext {
                rewardsHistoryStateRelay.accept(RewardsHistoryState.Loading)
            }
            .switchMapSingle { (customerId, isRewardsAvailable) ->
                if(isRewardsAvailable) {
                    rewardsServiceProvider.getRewardsHistory(customerId)
                        .flatMap { result ->
                            when (result) {
                                is Either.Right -> Single.just(
                                    RewardsHistoryState.Success(
                                        result.b
                                    )
                                )
                                is Either.Left -> {
                                    val error = result.a
                                    // The error still updates availability before the history
                                    // state is chosen. HTTP and connection failures both show
                                    // ConnectionError, and UnknownError shows Default.
                                    loadRewardsConfigCommonCode(handleNetworkError(error))
                                        .map {
                                            when (error) {
                                                is HttpError -> RewardsHistoryState.Error.ConnectionError
                                                is ConnectionError -> RewardsHistoryState.Error.ConnectionError
                                                is UnknownError -> RewardsHistoryState.Error.Default
                                            }
                                        }
                                }
                            }
                        }
                } else {
                    // Without Available rewards no request is made and the state becomes
                    // Error.Default.
                    Single.just(RewardsHistoryState.Error.Default)
                }
            }
            .doOnNext(rewardsHistoryStateRelay)
            .toSingle(RewardsHistoryState.Error.Default)
    }

    /**
     * Only Available counts; every NotAvailable reason gives false.
     */
    private fun isRewardsAvailable(rewardsAvailability: RewardsAvailability): Boolean {
        return when (rewardsAvailability) {
            is RewardsAvailability.Available -> true
            else -> false
        }
    }

    /**
     * Visibility is wider than availability: NotAvailable(NOT_SUPPORTED) gives true here but false
     * in isRewardsAvailable, so the feature can be shown while profile and history loads are
     * skipped.
     */
    private fun isRewardsVisible(rewardsAvailability: RewardsAvailability): Boolean {
        return when (rewardsAvailability) {
            is RewardsAvailability.Available -> true
            is RewardsAvailability.NotAvailable -> rewardsAvailability.reason != NotAvailableReason.NOT_VISIBLE
        }
    }

    // Only an HTTP 501 with an API error is mapped to a specific rewards error; anything else counts as not available.
    private fun handleNetworkError(networkError: NetworkError): RewardsConfigResponse.Error {
        // Example: an HttpError with code 501 and apiError type SKIP_REWARDS_NOT_SUPPORTED gives
        // Error.NotSupported. A ConnectionError fails the cast and leaves the Option empty, so
        // getOrElse returns NotAvailable; a 501 with no apiError also ends empty.
        return (networkError as? HttpError).toOption()
            .filter { it.code == 501 }
            .flatMap { it.apiError }
            .map { apiError ->
                when (apiError.type) {
                    ApiErrorType.SKIP_REWARDS_NOT_VISIBLE -> RewardsConfigResponse.Error.NotVisible
                    ApiErrorType.SKIP_REWARDS_NOT_AVAILABLE -> RewardsConfigResponse.Error.NotAvailable
                    ApiErrorType.SKIP_REWARDS_NOT_SUPPORTED -> RewardsConfigResponse.Error.NotSupported
                    else -> RewardsConfigResponse.Error.NotAvailable
                }
            }
            .getOrElse { RewardsConfigResponse.Error.NotAvailable }
    }
}
