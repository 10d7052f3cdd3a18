/*
 * Turns screen input into order-tracking status text for a demo screen. Each input method pushes
 * into its own subject. The init block combines the selected environment, user token and customer
 * id into a network and tracker factory. Each track click pairs the latest factory with the latest
 * order id and starts a tracking stream. Its events become strings in a behavior subject that the
 * UI callbacks observe, and every subscription is added to one composite disposable.
 */
package common.view

import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.disposable.plusAssign
import com.badoo.reaktive.observable.combineLatest
import com.badoo.reaktive.observable.distinctUntilChanged
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.observable
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.observable.switchMap
import com.badoo.reaktive.observable.withLatestFrom
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.badoo.reaktive.subject.publish.PublishSubject
import common.datatypes.Either
import common.datatypes.NonEmptyList
import common.datatypes.Tuple3
import common.datatypes.nonEmptyListOf
import common.services.Application
import common.services.Configuration
import common.services.Environment
import common.services.Environments
import common.services.NetworkImpl
import common.services.OrderTrackerEvent
import common.services.OrderTrackerFactoryImpl
import common.services.Platform
import common.services.PusherWrapperImpl
import common.services.StaticPreferences
import java.util.concurrent.atomic.AtomicBoolean

class OrderTrackerDemoViewModelImpl(val application: Application, val platform: Platform)
    : OrderTrackerDemoViewModel {
    /**
     * The first entry, DEV, is the initial selection because selectedEnvironmentRelay is seeded
     * with head.
     */
    private val environmentOptions: NonEmptyList<EnvironmentOption> = nonEmptyListOf(
        EnvironmentOption(id = EnvironmentOptionId.DEV, name = "Development"),
        EnvironmentOption(id = EnvironmentOptionId.STG, name = "Staging"),
        EnvironmentOption(id = EnvironmentOptionId.PRD, name = "Production")
    )

    /**
     * Publish subjects carry one-off input events and replay nothing to later subscribers.
     */
    private val selectedEnvironmentChangedRelay = PublishSubject<EnvironmentOption>()
    private val userTokenChangedRelay = PublishSubject<String>()
    private val customerIdChangedRelay = PublishSubject<String>()
    private val orderIdChangedRelay = PublishSubject<String>()
    private val trackButtonClickedRelay = PublishSubject<Unit>()

    /**
     * Behavior subjects hold current values and replay the latest one to each new callback
     * subscriber.
     */
    private val environmentOptionsRelay = BehaviorSubject<List<EnvironmentOption>>(environmentOptions)
    private val selectedEnvironmentRelay = BehaviorSubject(environmentOptions.head)
    private val orderStatusRelay = BehaviorSubject("")

    private val disposable = CompositeDisposable()

    init {
        // The when over the id covers every option id, so each selection maps to exactly one
        // Environments constant.
        val environments = selectedEnvironmentRelay.map { when (it.id) {
            EnvironmentOptionId.DEV -> Environments.environmentDev
            EnvironmentOptionId.STG -> Environments.environmentStaging
            EnvironmentOptionId.PRD -> Environments.environmentProd
        }}

        val userTokens = userTokenChangedRelay.distinctUntilChanged()
        val customerIds = customerIdChangedRelay.distinctUntilChanged()
        val orderIds = orderIdChangedRelay.distinctUntilChanged()
        // Emits only after both a token and a customer id have been sent at least once, then again
        // on each distinct change of either.
        val preferences = combineLatest(userTokens, customerIds, { userToken, customerId ->
            StaticPreferences(userToken = userToken, customerId = customerId)
        })

        // Prints the raw Either and publishes its toString, so the UI shows the textual form of
        // either an error or an event.
        val orderStatusUpdater: (Either<Error, OrderTrackerEvent>) -> Unit = {
            println(it)
            orderStatusRelay.onNext(it.toString())
        }

        // Selections are routed through selectedEnvironmentRelay so the current choice is replayed
        // to late subscribers and drives environments.
        val environmentSelectionForwarder: (EnvironmentOption) -> Unit = {
            selectedEnvironmentRelay.onNext(it)
        }

        // A new NetworkImpl is built each time the configuration or the preferences change.
        val networks = combineLatest(environments.map { Configuration(application, platform, it) },
            preferences, { configuration: Configuration, prefs ->
                NetworkImpl(configuration, prefs)
            })

        // A factory is rebuilt only when networks emits; the environment is only read from its
        // latest value.
        val trackers = networks.withLatestFrom(environments,
            { network: NetworkImpl, environment: Environment ->
                OrderTrackerFactoryImpl(environment, network,
                    { PusherWrapperImpl() })
            })

        // Clicks arriving before any tracker or order id exists are dropped. For example, after
        // setting a token, a customer id and order "42", a click yields one tuple holding the
        // current factory and "42".
        val trackRequests = trackButtonClickedRelay.withLatestFrom(
            trackers,
            orderIds,
            { unit, orderTrackerFactory, orderId ->
                Tuple3(unit, orderTrackerFactory, orderId)
            })

        // switchMap disposes the previous tracking stream when a new click arrives, which
        // unsubscribes the old tracker.
        val orderTrackerEvents = trackRequests.switchMap {
            val orderTrackerFactory = it.component2()
            val orderId = it.component3()
            observable<Either<Error, OrderTrackerEvent>> {
                val orderTracker = orderTrackerFactory.trackOrder(orderId)
                orderTracker.subscribe { event ->
                    it.onNext(event)
                }
                // The AtomicBoolean makes dispose idempotent: compareAndSet lets only the first
                // call unsubscribe.
                it.setDisposable(object : AtomicBoolean(), Disposable {
                    override val isDisposed: Boolean
                        get() = get()

                    override fun dispose() {
                        if (compareAndSet(false, true)) {
                            orderTracker.unsubscribe()
                        }
                    }
                })
            }
        }

        // This is the only subscriber to the tracking chain, so the upstream combination starts
        // working here, during construction.
        disposable += orderTrackerEvents.subscribe(onNext = orderStatusUpdater)

        disposable += selectedEnvironmentChangedRelay.subscribe(onNext = environmentSelectionForwarder)
    }

    override fun selectedEnvironmentChanged(option: EnvironmentOption) {
        selectedEnvironmentChangedRelay.onNext(option)
    }

    override fun userTokenChanged(token: String) {
        userTokenChangedRelay.onNext(token)
    }

    override fun customerIdChanged(customerId: String) {
        customerIdChangedRelay.onNext(customerId)
    }

    override fun orderNumberChanged(orderId: String) {
        orderIdChangedRelay.onNext(orderId)
    }

    override fun trackButtonClicked() {
        trackButtonClickedRelay.onNext(Unit)
    }

    override fun environmentOptions(callback: (List<EnvironmentOption>) -> Unit) {
        // Each call adds a new subscription that immediately receives the full option list.
        disposable += environmentOptionsRelay.subscribe(onNext = callback)
    }

    override fun selectedEnvironment(callback: (EnvironmentOption) -> Unit) {
        disposable += selectedEnvironmentRelay.subscribe(onNext = callback)
    }

    override fun orderStatus(callback: (String) -> Unit) {
        // Only this callback is moved to the main scheduler; the other callbacks run on whichever
        // thread emits.
        disposable += orderStatusRelay
            .observeOn(mainScheduler)
            .subscribe(onNext = callback)
    }
}
