/*
 * Runs one live tracking session per order by feeding a state machine from three sources: an
 * initial tracking-state fetch, events from a private Pusher channel, and user requests to confirm
 * responsibility or cancel. Every event passes the interceptor and then the reducer, and each new
 * state is pushed into a subject, optionally recorded, mapped to a status and handed to the
 * caller's callback. Processing states loop back through the async action creator, whose events go
 * into the same machine. A Finished state stops the session, which unsubscribes the machine,
 * disconnects Pusher and disposes every subscription held in the session's single
 * CompositeDisposable.
 */
package common.feature.orderTracker.services

import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.plusAssign
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.startWithValue
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.observable.switchMap
import com.badoo.reaktive.observable.withLatestFrom
import com.badoo.reaktive.scheduler.Scheduler
import com.badoo.reaktive.single.asObservable
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.badoo.reaktive.subject.publish.PublishSubject

import common.datatypes.StateMachine
import common.datatypes.StateMachineFactory
import common.datatypes.intercept
import common.di.AppScope
import common.extensions.flattenOption
import common.feature.orderTracker.json.pusher.CourierJobsChangedJson
import common.feature.orderTracker.json.pusher.JobStatusChangedJson
import common.feature.orderTracker.json.pusher.OrderAssignedJson
import common.feature.orderTracker.json.pusher.OrderEstimatedTimeUpdateJson
import common.feature.orderTracker.json.pusher.OrderStatusChangeJson
import common.feature.orderTracker.json.pusher.Topics
import common.feature.orderTracker.model.OrderTrackerEvent
import common.feature.orderTracker.model.OrderTrackerState
import common.feature.orderTracker.model.OrderTrackerStatus
import common.feature.orderTracker.model.PusherAuth
import common.json.CoordinatesJson
import common.model.Coordinates
import common.model.OrderType
import common.platform.Clock
import common.platform.ClockImpl
import common.services.Environment
import common.services.PusherConnectionEvent
import common.services.PusherEvent
import common.services.PusherWrapper

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

import types.Either
import types.getOrElse

/**
 * Holds only dependencies shared by all sessions; each order's state, subscriptions and connection
 * live in its own SessionImpl.
 */
class OrderTrackerImpl(
    private val environment: Environment,
    private val network: OrderTrackerNetwork,
    private val pusherFactory: () -> PusherWrapper,
    private val recorder: OrderTrackerRecorder,
    private val recordFormatter: StateRecordFormatter<String>,
    private val json: Json,
    private val scheduler: Scheduler,
    private val clock: Clock
) : OrderTracker {
    /**
     * Fills the recorder, formatter, JSON, main scheduler and a new ClockImpl from AppScope, so
     * callers pass only the environment, network and Pusher factory.
     */
    constructor(
        environment: Environment,
        network: OrderTrackerNetwork,
        pusherFactory: () -> PusherWrapper
    ) : this(
        environment,
        network,
        pusherFactory,
        AppScope.recorder,
        AppScope.recordFormatter,
        AppScope.json,
        AppScope.mainScheduler,
        ClockImpl()
    )

    /**
     * Each call builds an independent session whose init block starts the fetch at once, so the
     * returned session is already working.
     */
    override fun track(
        number: String,
        type: OrderType?,
        customerLocation: Coordinates?,
        restaurantLocation: Coordinates?,
        record: Boolean,
        callback: (
            state: OrderTrackerState,
            status: OrderTrackerStatus,
            stateMachineRecords: String?
        ) -> Unit,
        interceptor: (OrderTrackerEvent) -> Unit
    ): OrderTracker.Session = SessionImpl(
        number, type, customerLocation, restaurantLocation, record, callback, interceptor
    )

    /**
     * Inner so it can use the outer network, scheduler, clock, JSON and recorder; only the order
     * number is kept as a property because the other arguments are used during construction or
     * captured by lambdas.
     */
    private inner class SessionImpl(
        private val orderNumber: String,
        orderType: OrderType?,
        customerLocation: Coordinates?,
        restaurantLocation: Coordinates?,
        recordSession: Boolean,
        callback: (
            state: OrderTrackerState,
            status: OrderTrackerStatus,
            stateMachineRecords: String?
        ) -> Unit,
        interceptor: (OrderTrackerEvent) -> Unit
    ) : OrderTracker.Session {
        private val statusMapper: StatusMapper = StatusMapper()
        private val reducer: OrderTrackerStateReducerImpl = OrderTrackerStateReducerImpl(clock)
        private val asyncActionCreator: OrderTrackerAsyncActionCreatorImpl =
            OrderTrackerAsyncActionCreatorImpl(
                network, clock, scheduler
            )
        // Each session asks the factory for its own PusherWrapper, so pausing or stopping one
        // session does not touch another's connection.
        private val pusher: PusherWrapper = pusherFactory()
        // Null unless recording was requested, which makes the records string passed to the
        // callback null as well.
        private val recorderSession = if (recordSession) recorder.start(orderNumber) else null

        val disposable = CompositeDisposable()

        // The BehaviorSubject replays its latest value, so the withLatestFrom operators below
        // always see the current state; the null seed lets it exist before the machine emits.
        private val states = BehaviorSubject<OrderTrackerState?>(null)

        private val processing: Observable<OrderTrackerState.Processing> = states
            .flattenOption()
            .filter { it is OrderTrackerState.Processing }
            .map { it as OrderTrackerState.Processing }

        // The relays turn plain method calls into streams so each request can be paired with the
        // latest Processing state.
        private val confirmResponsibilityRelay = PublishSubject<Unit>()
        private val cancelOrderRelay = PublishSubject<Unit>()

        private val sm: StateMachine<OrderTrackerState, OrderTrackerEvent> =
            StateMachineFactory.CallbackStateMachineFactory.create(
                OrderTrackerState.Initial(
                    orderNumber,
                    orderType,
                    customerLocation,
                    restaurantLocation,
                    false,
                    emptySet()
                ),
                // Every event is passed to the interceptor before being reduced
                intercept(reducer::reduce) { _, event, _ -> interceptor(event) }
            ) { state ->
                states.onNext(state)
                // Recording comes before encoding so the encoded records already include this
                // state.
                recorderSession?.record(state)
                val status = statusMapper.getStatus(state)
                val records = recorderSession?.let { session ->
                    recordFormatter.encode(session.startTime, orderNumber, session.records)
                }
                callback(state, status, records)
                // Stopping from inside the state callback means no further states are delivered
                // once the order is finished.
                if (state is OrderTrackerState.Finished) {
                    stop()
                }
            }

        // The action creator subscribes before initialRequest runs; because the subject replays
        // only its latest value, subscribing later could miss Processing states emitted during the
        // initial request.
        init {
            disposable += asyncActionCreator.createActionsForStateUpdates(processing)
                .subscribe { sm.next(it) }
            initialRequest()
            setupConfirmResponsibility()
            setupCancelOrder()
        }

        // Used both at start and by resume; each call signals background work, fetches the full
        // tracking state again and reconnects Pusher.
        private fun initialRequest() {
            // For order number "123" the channel is "private-order-tracker-123", and the same name
            // is sent when authorizing the socket.
            val channelName = "private-order-tracker-$orderNumber"
            // Authorizes the private Pusher channel through the backend
            val authorizer =
                { _: String, socketId: String, pusherCallback: (PusherAuth?) -> Unit ->
                    disposable += network.authorizePusher(orderNumber, channelName, socketId)
                        .subscribe { pusherCallback(it.getOrNull()) }
                }
            // Sent before the fetch so the reducer can reflect that loading is under way.
            sm.next(OrderTrackerEvent.PerformBackgroundWork(OrderTrackerEvent.Initializing))
            // A successful result becomes GotInitialResponse; any failure becomes
            // InitialResponseFailed with a new, empty Error, so the network's own error is not
            // passed on.
            disposable += network.getTrackingState(orderNumber)
                .observeOn(scheduler)
                .subscribe { result ->
                    sm.next(
                        result.map { OrderTrackerEvent.GotInitialResponse(it) }
                            .getOrElse(OrderTrackerEvent.InitialResponseFailed(Error()))
                    )
                    // Handling the initial event may have reached Finished and called stop, which
                    // disposes the composite; in that case Pusher is not connected.
                    if (disposable.isDisposed) return@subscribe
                    pusher.connect(
                        environment.pusherKey,
                        authorizer,
                        channelName,
                        Topics.values().map { it.event },
                        { event ->
                            serializeEvent(event)
                                .fold({ it }, { sm.next(it) })
                        },
                        { connectionEvent ->
                            when (connectionEvent) {
                                // Connecting and a deliberate disconnect from pause or stop
                                // produce no event; only the three failure kinds are reported to
                                // the machine.
                                PusherConnectionEvent.Connected -> Unit
                                PusherConnectionEvent.ManualDisconnect -> Unit
                                PusherConnectionEvent.ConnectionFailed,
                                PusherConnectionEvent.ConnectionLost,
                                PusherConnectionEvent.AuthenticationFailed -> {
                                    sm.next(OrderTrackerEvent.PusherConnectionFailed)
                                }
                            }
                        }
                    )
                }
        }

        // Decodes the event's data string with the given strategy; any Throwable becomes a Left
        // whose message names the event id and which keeps the cause.
        private fun <T> serialize(
            event: PusherEvent,
            strategy: DeserializationStrategy<T>,
            json: Json
        ): Either<Error, T> =
            try {
                Either.Right(json.decodeFromString(strategy, event.data))
            } catch (e: Throwable) {
                Either.Left(Error("Serializer error for event ${event.id}", e))
            }

        // Maps the event id to a topic, with unknown ids giving a Left, then decodes that topic's
        // payload shape; for example, an OrderUnassigned event with data "42" decodes as Int and
        // yields OrderUnassigned(42).
        internal fun serializeEvent(event: PusherEvent): Either<Error, OrderTrackerEvent> =
            Topics.from(event.id).let {
                when (it) {
                    null -> Either.Left(Error("Unknown order tracker event : ${event.id}"))
                    Topics.LocationUpdate -> serialize(event, CoordinatesJson.serializer(), json).map { x ->
                        OrderTrackerEvent.LocationUpdate(
                            x.toModel()
                        )
                    }
                    Topics.OrderAssigned -> serialize(
                        event, OrderAssignedJson.serializer(), json
                    ).map { x -> x.toModel() }
                    Topics.OrderUnassigned -> serialize(event, Int.serializer(), json).map { x ->
                        OrderTrackerEvent.OrderUnassigned(
                            x
                        )
                    }
                    Topics.CourierJobsChanged -> serialize(
                        event, CourierJobsChangedJson.serializer(), json
                    ).map { x ->
                        x.toModel()
                    }
                    Topics.OrderStatusChange -> serialize(event, OrderStatusChangeJson.serializer(), json).map { x -> x.toModel() }
                    Topics.CourierHeldCustomer -> serialize(event, Int.serializer(), json).map { x -> OrderTrackerEvent.CourierHeldCustomer(x) }
                    Topics.CourierHeldRestaurant -> serialize(event, Int.serializer(), json).map { x -> OrderTrackerEvent.CourierHeldRestaurant(x) }
                    Topics.LateConfirmation -> serialize(event, Int.serializer(), json).map { x -> OrderTrackerEvent.LateOrderConfirmation(x) }
                    // This topic and ExtendedSelfCancellationExpired carry nothing to decode, so
                    // their data is ignored.
                    Topics.CourierChatMessageReceived -> Either.Right(OrderTrackerEvent.CourierChatMessageReceived)
                    Topics.JobStatusChange -> serialize(event, JobStatusChangedJson.serializer(), json).map { x -> x.toModel() }
                    Topics.EstimatedTimeUpdate -> serialize(event, OrderEstimatedTimeUpdateJson.serializer(), json).map { x -> x.toModel() }
                    Topics.ExtendedSelfCancellationExpired -> Either.Right(OrderTrackerEvent.ExtendedSelfCancellationExpired)
                }
            }

        // A request made before any Processing state exists is dropped by withLatestFrom.
        // switchMap drops the result of a request still in flight when a new one arrives, and
        // startWithValue emits the background-work event before the network result.
        private fun setupConfirmResponsibility() {
            disposable += confirmResponsibilityRelay
                .withLatestFrom(processing) { _, state ->
                    state
                }
                .switchMap { processingState ->
                    network.confirmResponsibility(processingState.orderNumber)
                        .observeOn(scheduler)
                        .map {
                            // The wrapped result is delivered on the session scheduler because of
                            // the observeOn above.
                            OrderTrackerEvent.ConfirmResponsibilityResultEvent(it)
                        }
                        .asObservable()
                        .startWithValue(
                            OrderTrackerEvent.PerformBackgroundWork(OrderTrackerEvent.ConfirmResponsibilityResultEvent)
                        )
                }
                .subscribe { sm.next(it) }
        }

        // Works like the confirm flow but identifies the order by orderId rather than orderNumber.
        private fun setupCancelOrder() {
            disposable += cancelOrderRelay
                .withLatestFrom(processing) { _, state ->
                    state
                }
                .switchMap { processingState ->
                    network.cancelOrder(processingState.orderId)
                        .observeOn(scheduler)
                        .map {
                            OrderTrackerEvent.CancelOrderResultEvent(it)
                        }
                        .asObservable()
                        .startWithValue(
                            OrderTrackerEvent.PerformBackgroundWork(OrderTrackerEvent.CancelOrderResultEvent)
                        )
                }
                .subscribe { sm.next(it) }
        }

        // Only emits a signal; nothing happens unless a Processing state has already been seen.
        override fun cancelOrder() {
            cancelOrderRelay.onNext(Unit)
        }

        override fun confirmResponsibility() {
            confirmResponsibilityRelay.onNext(Unit)
        }

        // Disconnects Pusher only; the state machine and the other subscriptions stay active.
        override fun pause() {
            pusher.disconnect()
        }

        // Fetches the whole state again instead of only reconnecting, so the session catches up on
        // changes made while paused.
        override fun resume() {
            initialRequest()
        }

        // The machine is unsubscribed first so that results arriving later cannot emit states;
        // disposing then cancels the pending network calls and streams.
        override fun stop() {
            sm.unsubscribe()
            pusher.disconnect()
            disposable.dispose()
        }
    }

    companion object {
        const val OFF_PARAM = 75
    }
}
