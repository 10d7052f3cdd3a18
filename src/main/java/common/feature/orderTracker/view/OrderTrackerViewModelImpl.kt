/*
 * Runs the order tracking screen. One tracking session, either live from OrderTracker.track or a
 * recording replayed by the time machine, pushes into the states, statuses and recordingJson
 * subjects, and each setup method called from init turns those streams into view outputs. UI
 * events come in as Unit pushes on PublishSubjects through the on…Clicked methods. Outputs are
 * BehaviorSubjects for lasting view state and PublishSubjects for one-shot actions, handed to
 * callbacks through subscribeState and subscribeAction. Courier, camera, tiles, courier chat and
 * multi-pooling logic sit in child view models bound with Inputs built from these streams, and
 * some of their outputs feed back into this class. Tracking begins only after start or replay is
 * called and the lifecycle has reported ACTIVE.
 */
package common.feature.orderTracker.view

import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.disposable.plusAssign
import com.badoo.reaktive.observable.combineLatest
import com.badoo.reaktive.observable.debounce
import com.badoo.reaktive.observable.delay
import com.badoo.reaktive.observable.distinctUntilChanged
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMap
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.mapNotNull
import com.badoo.reaktive.observable.merge
import com.badoo.reaktive.observable.observable
import com.badoo.reaktive.observable.observableOf
import com.badoo.reaktive.observable.observableOfEmpty
import com.badoo.reaktive.observable.share
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.observable.switchMapSingle
import com.badoo.reaktive.observable.take
import com.badoo.reaktive.observable.withLatestFrom
import com.badoo.reaktive.scheduler.Scheduler
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.badoo.reaktive.subject.publish.PublishSubject

import com.soywiz.klock.DateTime
import common.di.AppScope
import common.extensions.flattenOption
import common.extensions.tupled
import common.feature.orderTracker.model.CancelOrderDialog
import common.feature.orderTracker.model.CourierExtraStep
import common.feature.orderTracker.model.CourierMarker
import common.feature.orderTracker.model.CustomerMarker
import common.feature.orderTracker.model.Finished
import common.feature.orderTracker.model.HazardMessage
import common.feature.orderTracker.model.MapPath
import common.feature.orderTracker.model.MarkerType
import common.feature.orderTracker.model.OrderCancellationError
import common.feature.orderTracker.model.OrderCancellationErrorDialog
import common.feature.orderTracker.model.OrderTrackerEvent
import common.feature.orderTracker.model.OrderTrackerNavigation
import common.feature.orderTracker.model.CourierMarkerForExtrapolation
import common.feature.orderTracker.model.OrderTrackerState
import common.feature.orderTracker.model.OrderTrackerStatus
import common.feature.orderTracker.model.ResponsibilityDialog
import common.feature.orderTracker.model.RestaurantMarker
import common.feature.orderTracker.model.orderEstimatedTimePadded
import common.feature.orderTracker.services.OrderTracker
import common.feature.orderTracker.services.OrderTrackerStateUtils
import common.feature.orderTracker.services.OrderTrackerTimeMachine
import common.feature.orderTracker.usecases.OrderTrackerConfirmationAnimationFetchingUseCase
import common.model.Coordinates
import common.model.OrderStatus
import common.model.OrderType
import common.model.PaymentType
import common.platform.Clock
import common.platform.now
import common.services.Environment
import common.services.Formatter
import common.services.LocalStorage
import common.services.Resources
import common.view.BaseViewModel
import common.view.ViewModelState

import extensions.attemptSingle

import java.util.concurrent.atomic.AtomicBoolean

import types.Tuple2
import types.Tuple4

/**
 * Calls to the delegated external interfaces go straight to the child view models, so this class
 * only wires their Inputs. The primary constructor takes every collaborator explicitly, and the
 * secondary constructor builds the rest from AppScope.
 */
class OrderTrackerViewModelImpl(
    private val orderTracker: OrderTracker,
    private val localStorage: LocalStorage,
    private val resources: Resources,
    private val formatter: Formatter,
    private val timeMachine: OrderTrackerTimeMachine,
    private val clock: Clock,
    private val tilesViewModel: OrderTrackerTilesViewModel,
    private val courierViewModel: OrderTrackerCourierViewModel,
    private val cameraViewModel: OrderTrackerCameraViewModel,
    private val courierChatViewModel: OrderTrackerCourierChatViewModel,
    private val multiPoolingViewModel: OrderTrackerMultiPoolingViewModel,
    private val animationUrlLoadingUseCase: OrderTrackerConfirmationAnimationFetchingUseCase,
    private val environment: Environment,
    override val scheduler: Scheduler,
) : BaseViewModel(scheduler),
    OrderTrackerViewModel,
    OrderTrackerTilesViewModelExternal by tilesViewModel,
    OrderTrackerCameraViewModel by cameraViewModel,
    OrderTrackerCourierChatViewModelExternal by courierChatViewModel,
    OrderTrackerMultiPoolingViewModelExternal by multiPoolingViewModel {

    // Builds the remaining dependencies from AppScope
    constructor(
        orderTracker: OrderTracker,
        environment: Environment,
        animationUrlLoadingUseCase: OrderTrackerConfirmationAnimationFetchingUseCase,
    ) : this(
        orderTracker,
        AppScope.localStorage,
        AppScope.resources,
        AppScope.formatter,
        AppScope.timeMachine,
        AppScope.clock,
        OrderTrackerTilesViewModelImpl(
            AppScope.mainScheduler,
            AppScope.resources,
            AppScope.dateTimeFormatter,
            AppScope.clock,
        ),
        OrderTrackerCourierViewModelImpl(
            AppScope.pathAnimator
        ),
        OrderTrackerCameraViewModelImpl(
            AppScope.mainScheduler,
        ),
        OrderTrackerCourierChatViewModelImpl(
            AppScope.mainScheduler,
        ),
        OrderTrackerMultiPoolingViewModelImpl(
            AppScope.mainScheduler
        ),
        animationUrlLoadingUseCase,
        environment,
        AppScope.mainScheduler,
    )

    /**
     * Receives events from the tracker's second callback in startOrReplayTracking, and is read
     * only by the courier chat view model's input.
     */
    private val interceptedEvent = PublishSubject<OrderTrackerEvent>()

    /**
     * Emits each time the lifecycle enters ACTIVE. It is combined with the start and replay relays
     * so that a session is created only once the view is active, whichever of the two happens
     * first.
     */
    private val viewBecameActiveRelay = lifecycle
        .updates()
        .filter { it == ViewModelState.ACTIVE }

    /**
     * Stays null until a live or replay session exists, and click handlers read it with
     * withLatestFrom and call it with ?. so earlier clicks do nothing. Because it starts with a
     * value, combineLatest(currentSession, states) emits on every state from the first one, and
     * re-emits the latest state when the session changes.
     */
    private val currentSession = BehaviorSubject<OrderTracker.Session?>(null)
    /**
     * Holds the order number, order type, customer coordinates and restaurant coordinates passed
     * to start. Only the first value paired with an ACTIVE lifecycle is used, because of take(1).
     */
    private val startTrackingRelay = PublishSubject<Tuple4<String, OrderType?, Coordinates?, Coordinates?>>()
    /**
     * Holds the recording path and replay speed passed to replay. As with start, only the first
     * value is used.
     */
    private val replayTrackingRelay = PublishSubject<Tuple2<String, Int>>()

    /**
     * A null value means no marker is shown. This happens for Finished states, for a missing
     * location and, for the customer, for non-delivery orders.
     */
    private val customerMarkerRelay = BehaviorSubject<CustomerMarker?>(null)
    private val restaurantMarkerRelay = BehaviorSubject<RestaurantMarker?>(null)
    private val courierMarkerRelay = BehaviorSubject<CourierMarker?>(null)

    /**
     * Filled from the courier view model's outputs in setupCourierMarkerAndPath. It starts empty
     * so the map draws nothing before the first emission.
     */
    private val courierPathRelay = BehaviorSubject<List<MapPath>>(emptyList())
    private val courierExtraStepsRelay = BehaviorSubject<List<CourierExtraStep>>(emptyList())

    /**
     * Starts hidden with empty text, and setupMessages replaces it on every state.
     */
    private val hazardMessageRelay = BehaviorSubject(HazardMessage(false, ""))
    private val nonDelcoMessageVisibilityRelay = BehaviorSubject(false)

    /**
     * Starts false and changes only while the latest state is Processing, driven by the camera
     * state.
     */
    private val overviewButtonVisibilityRelay = BehaviorSubject(false)
    private val rafButtonVisibilityRelay = BehaviorSubject(false)
    private val rafTilesDescriptionRelay = BehaviorSubject<Tuple2<String?, String?>>(Tuple2(null, null))
    private val rafExpandedRelay = BehaviorSubject(false)
    private val isLoadingVisibleRelay = BehaviorSubject(false)
    private val getDirectionsRelay = PublishSubject<String>()
    /**
     * Becomes true only after the responsibility button is clicked. It gates the restricted-item
     * dialog, which combines it with states.
     */
    private val didConfirmResponsibilityRelay = BehaviorSubject(false)
    /**
     * Starts as an empty string, and shareButtonVisibility maps empty to hidden. The share button
     * therefore stays hidden until a Processing state supplies an order number.
     */
    private val orderIdRelay = BehaviorSubject<String>("")
    /**
     * These PublishSubjects carry one-shot actions. A callback that subscribes after an emission
     * does not receive it.
     */
    private val showRestrictedItemDialogRelay = PublishSubject<Unit>()
    private val showCancelOrderDialogRelay = PublishSubject<CancelOrderDialog>()
    private val showConnectionErrorDialogRelay = PublishSubject<Unit>()
    private val showResponsibilityDialogRelay = PublishSubject<ResponsibilityDialog>()
    private val showExportRecordingRelay = PublishSubject<String?>()
    private val finishedRelay = PublishSubject<Finished>()
    private val navigateToRelay = PublishSubject<OrderTrackerNavigation>()
    private val shareOrderTrackerRelay = PublishSubject<String>()
    private val updateCancelOrderDialogRelay = PublishSubject<CancelOrderDialog>()
    private val showOrderCancellationErrorDialogRelay =
        PublishSubject<OrderCancellationErrorDialog>()

    /**
     * These are input relays fed by the public on…Clicked and onMapReady methods. Each emission is
     * a Unit tick.
     */
    private val onMapReadyRelay = PublishSubject<Unit>()
    private val onResponsibilityButtonClickedRelay = PublishSubject<Unit>()
    private val onOverviewButtonClickedRelay = PublishSubject<Unit>()
    private val onRafButtonClickedRelay = PublishSubject<Unit>()
    private val onExportRecordingButtonClickedRelay = PublishSubject<Unit>()
    private val onRestaurantMarkerClickedRelay = PublishSubject<Unit>()
    private val onCustomerMarkerClickedRelay = PublishSubject<Unit>()
    private val onCourierMarkerClickedRelay = PublishSubject<Unit>()
    private val onCancelButtonClickedRelay = PublishSubject<Unit>()
    private val onCancelConfirmedButtonClickedRelay = PublishSubject<Unit>()
    private val onGetDirectionsClickedRelay = PublishSubject<Unit>()
    private val onShareOrderClickedRelay = PublishSubject<Unit>()
    private val onRetryConnectionClickedRelay = PublishSubject<Unit>()

    /**
     * These are PublishSubjects, so they hold no current value. Any withLatestFrom(states) drops
     * triggers until a state arrives after it subscribed.
     */
    private val states = PublishSubject<OrderTrackerState>()
    private val statuses = PublishSubject<OrderTrackerStatus>()
    /**
     * Fed only by the live tracking callback, never by replay. During a replay, export clicks are
     * dropped by the withLatestFrom in setupExportRecording.
     */
    private val recordingJson = PublishSubject<String?>()

    /**
     * Built on first access. setupResponsibilityDialog reads it during init, so the use case is
     * bound to states at that point.
     */
    val animationUrlLoadingUseCaseOutput: OrderTrackerConfirmationAnimationFetchingUseCase.Output by lazy {
        val input = OrderTrackerConfirmationAnimationFetchingUseCase.Input(states)
        animationUrlLoadingUseCase.bind(input)
    }

    /**
     * Each call builds a new merged stream that maps every marker click to its MarkerType. The
     * camera and tiles inputs call it separately, and share() only lets subscribers of one
     * returned instance reuse a single upstream subscription.
     */
    private fun clickedMarkerOfType() = merge(
        onRestaurantMarkerClickedRelay.map { MarkerType.RESTAURANT },
        onCourierMarkerClickedRelay.map { MarkerType.COURIER },
        onCustomerMarkerClickedRelay.map { MarkerType.CUSTOMER },
    ).share()

    /**
     * Produces the same four strings that the cancel click builds for a Processing state without a
     * cancel button, which is the support-chat variant.
     */
    private fun buildOrderCancellationErrorDialog() =
        CancelOrderDialog(
            resources.strings.cancelOrderDialogTitleOneMoreStep(),
            resources.strings.cancelOrderDialogMessageChatInToComplete(),
            resources.strings.cancelOrderDialogActionChatWithSupport(),
            resources.strings.cancelOrderDialogDismissContinue(),
        )

    /**
     * Order matters here. setupCourierMarkerAndPath returns the courier output that
     * setupCameraMovements needs, and setupDetailTiles reads cameraViewModel.output(), so it runs
     * after the camera has been bound. Every subscription exists before start or replay can cause
     * the first state.
     */
    init {
        startOrReplayTracking()
        setupCustomerMarker()
        setupRestaurantMarker()
        val courierOutput = setupCourierMarkerAndPath()
        setupFinished()
        setupCameraMovements(courierOutput)
        setupRestrictedItemDialog()
        setupResponsibilityDialog()
        setupCancelDialog()
        setupMessages()
        setupDetailTiles()
        setupExportRecording()
        setupRafDescriptions()
        setupPauseResumeForLifecycle()
        setUpShareOrderTracker()
        setupCourierChat()
        setupMultiPooling()
    }

    /**
     * Only the input is bound. The child view model's outputs reach the view through the delegated
     * OrderTrackerMultiPoolingViewModelExternal.
     */
    private fun setupMultiPooling() {
        val input = OrderTrackerMultiPoolingViewModel.Input(states)
        multiPoolingViewModel.bind(input)
    }

    private fun setupCameraMovements(
        courierOutput: OrderTrackerCourierViewModel.Output
    ) {
        // The camera receives states only after onMapReady has fired at least once, and after that
        // every state. courierOutput.marker lets it follow the courier, and marker clicks and
        // overview clicks steer it.
        val cameraInput: OrderTrackerCameraViewModel.Input = OrderTrackerCameraViewModel.Input(
            combineLatest(
                currentSession,
                onMapReadyRelay,
                states
            ) { _, _, state -> state },
            courierOutput.marker,
            clickedMarkerOfType(),
            onOverviewButtonClickedRelay
        )

        val cameraOutput = cameraViewModel.bind(cameraInput)

        // The overview button is shown whenever the camera has left Overview, and this is
        // evaluated only while the latest state is Processing. In other states the relay keeps its
        // last value.
        disposable += cameraOutput
            .cameraState
            .withLatestFrom(states) { cameraState, state -> Tuple2(cameraState, state) }
            .filter { (_, state) -> state is OrderTrackerState.Processing }
            .map { (cameraState, _) -> cameraState != CameraState.Overview }
            .subscribe { overviewButtonVisibilityRelay.onNext(it) }

        // Both sources must have emitted before anything is shown. For example, overview hidden
        // (false) with shouldShowRAFTile true gives true, and overview visible gives false
        // regardless of the tile flag.
        disposable += combineLatest(
            overviewButtonVisibilityRelay,
            states.mapNotNull { state -> (state as? OrderTrackerState.Processing)?.shouldShowRAFTile }
        ) { overviewButtonVisible, rafEnabled -> !overviewButtonVisible && rafEnabled }
            .subscribe { rafButtonVisibilityRelay.onNext(it) }

        // Each click flips the latest expanded value, so false becomes true and the next click
        // makes it false again.
        disposable += onRafButtonClickedRelay
            .withLatestFrom(rafExpandedRelay) { _, expanded -> !expanded }
            .subscribe { rafExpandedRelay.onNext(it) }
    }

    private fun setupCancelDialog() {
        // Only Processing states pass, and they are re-emitted when the session changes. share()
        // lets the six subscriptions below use one upstream combineLatest.
        val statesChanges = combineLatest(currentSession, states) { _, state -> state }
            .flatMap { state ->
                if (state is OrderTrackerState.Processing) observableOf(state) else observableOfEmpty()
            }
            .share()

        // Cancel clicks made before any Processing state has arrived are dropped by
        // withLatestFrom.
        disposable += onCancelButtonClickedRelay
            .withLatestFrom(statesChanges) { _, state -> state }
            .map { state: OrderTrackerState.Processing ->
                // Without a cancel button the cancellation has to be finished in the support chat
                val hasExpectedToShowChat = !state.shouldShowCancelButton
                // The cash check only matters when the cancel button is shown, because
                // hasExpectedToShowChat is tested first in the message when.
                val orderHasCashPayment = state.orderPayments.any { it.type == PaymentType.CASH }

                // For example, a state with shouldShowCancelButton true and a CASH payment gives
                // the are-you-sure title, the cash message, the cancel action and the nevermind
                // dismiss. With shouldShowCancelButton false every field takes the
                // chat-with-support variant.
                CancelOrderDialog(
                    when {
                        state.shouldShowCancelButton -> resources.strings.cancelOrderDialogTitleAreYouSure()
                        else -> resources.strings.cancelOrderDialogTitleOneMoreStep()
                    },
                    when {
                        hasExpectedToShowChat -> resources.strings.cancelOrderDialogMessageChatInToComplete()
                        orderHasCashPayment -> resources.strings.cancelOrderDialogMessageCash()
                        else -> resources.strings.cancelOrderDialogMessageNotCash()
                    },
                    when {
                        state.shouldShowCancelButton -> resources.strings.cancelOrderDialogActionCancel()
                        else -> resources.strings.cancelOrderDialogActionChatWithSupport()
                    },
                    when {
                        state.shouldShowCancelButton -> resources.strings.cancelOrderDialogDismissNevermind()
                        else -> resources.strings.cancelOrderDialogDismissContinue()
                    },
                )
            }.subscribe { showCancelOrderDialogRelay.onNext(it) }

        // When the cancel button is shown, a confirmed click cancels through the latest session.
        // If the session is null, nothing happens.
        disposable += onCancelConfirmedButtonClickedRelay
            .withLatestFrom(statesChanges) { _, state -> state }
            .filter { state -> state.shouldShowCancelButton }
            .withLatestFrom(currentSession) { _, session -> session }
            .subscribe { session -> session?.cancelOrder() }

        // Navigates to the support chat when the order can't be cancelled from here
        disposable += onCancelConfirmedButtonClickedRelay
            .withLatestFrom(statesChanges) { _, state -> state }
            .flatMap { state ->
                if (!state.shouldShowCancelButton) {
                    // The navigation action is emitted only for states without a cancel button, so
                    // exactly one of these two confirmed-click branches acts on each click.
                    observableOf(OrderTrackerNavigation.SupportChat)
                } else {
                    observableOfEmpty()
                }
            }
            .subscribe { navigateToRelay.onNext(it) }

        // Every Processing state without a cancel button pushes the chat-variant dialog to
        // updateCancelDialog. An open dialog can then switch away from the cancel variant.
        disposable += statesChanges
            .filter { state -> !state.shouldShowCancelButton }
            .map { buildOrderCancellationErrorDialog() }
            .subscribe { updateCancelOrderDialogRelay.onNext(it) }

        // A BAD_REQUEST cancellation error shows the chat-variant cancel dialog instead of an
        // error dialog. It fires again on each Processing state that still carries that error.
        disposable += statesChanges
            .filter { state -> state.orderCancellationError == OrderCancellationError.BAD_REQUEST }
            .map { buildOrderCancellationErrorDialog() }
            .subscribe { showCancelOrderDialogRelay.onNext(it) }

        // The other errors map to an error dialog with their own title and message. BAD_REQUEST
        // becomes null here and is dropped, because it is handled above.
        disposable += statesChanges.mapNotNull { state -> state.orderCancellationError }
            .mapNotNull { orderCancellationError: OrderCancellationError ->
                when (orderCancellationError) {
                    OrderCancellationError.BAD_REQUEST -> null
                    OrderCancellationError.CONNECTION_ERROR -> OrderCancellationErrorDialog(
                        resources.strings.otCancellationConnectionErrorTitle(),
                        resources.strings.otCancellationConnectionErrorMessage()
                    )

                    OrderCancellationError.SERVER_ERROR -> OrderCancellationErrorDialog(
                        resources.strings.otCancellationUnknownErrorTitle(),
                        resources.strings.otCancellationUnknownErrorMessage()
                    )
                }
            }
            .subscribe { showOrderCancellationErrorDialogRelay.onNext(it) }
    }

    /**
     * The courier chat view model gets every state plus the intercepted tracker events, and its
     * outputs reach the view through delegation.
     */
    private fun setupCourierChat() {
        val input = OrderTrackerCourierChatViewModel.Input(states, interceptedEvent)
        courierChatViewModel.bind(input)
    }

    private fun setupCourierMarkerAndPath(): OrderTrackerCourierViewModel.Output {
        // Feeds the courier view model's own marker output back into its input, starting with
        // null. The child can then extrapolate from the marker it last produced.
        val courierPlayable = BehaviorSubject<CourierMarkerForExtrapolation?>(null)
        val courierInput = OrderTrackerCourierViewModel.Input(
            combineLatest(currentSession, states) { _, state -> state },
            courierPlayable
        )

        // The courier view model's four outputs are copied into this class's relays, and the
        // Output is returned for the camera input.
        return courierViewModel.bind(courierInput).apply {
            disposable += marker.subscribe { courierPlayable.onNext(it) }
            // Markers are converted with CourierMarkerMapper before they reach the relay that the
            // view observes.
            disposable += marker.map(CourierMarkerMapper).subscribe { courierMarkerRelay.onNext(it) }
            disposable += mapPaths.subscribe { courierPathRelay.onNext(it) }
            disposable += extraSteps.subscribe { courierExtraStepsRelay.onNext(it) }
        }
    }

    private fun setupCustomerMarker() {
        // A customer marker appears only for DELIVERY orders that have a customer location. Any
        // other order type yields null, which hides the marker.
        disposable += states.map { state ->
            when (state) {
                is OrderTrackerState.Initial -> {
                    state.customerLocation?.let { location ->
                        if (state.orderType == OrderType.DELIVERY) {
                            location
                        } else {
                            null
                        }
                    }?.let { location ->
                        CustomerMarker.Normal(location)
                    }
                }

                is OrderTrackerState.Processing -> {
                    state.customerLocation?.let { location ->
                        if (state.orderType == OrderType.DELIVERY) {
                            location
                        } else {
                            null
                        }
                    }?.let { location ->
                        val currentTime = DateTime(clock.now())
                        // A Progress marker needs a value from tupled and an estimated time still
                        // in the future. For example, an estimate 18.7 minutes ahead gives
                        // estimatedCollectTime(18), because toInt truncates. Otherwise the marker
                        // falls back to Normal.
                        tupled(state.orderDeliveryEstimatedTime, state.orderAcceptedAt)
                            ?.takeIf { (orderDeliveryEstimatedTime, _) ->
                                orderDeliveryEstimatedTime > currentTime
                            }?.let { (orderDeliveryEstimatedTime) ->
                                CustomerMarker.Progress(
                                    location,
                                    resources.strings.estimatedCollectTime(
                                        (orderDeliveryEstimatedTime - currentTime).minutes.toInt()
                                    )
                                )
                            } ?: CustomerMarker.Normal(location)
                    }
                }

                is OrderTrackerState.Finished -> {
                    // Finished states remove the customer marker.
                    null
                }
            }
        }
            .subscribe { customerMarkerRelay.onNext(it) }
    }

    private fun setupDetailTiles() {
        // Fires once each time the camera enters Overview. distinctUntilChanged keeps repeated
        // Overview emissions from resetting the tiles again.
        val resetTileFlip =
            cameraViewModel.output().cameraState.distinctUntilChanged()
                .filter { cameraState -> cameraState == CameraState.Overview }
                .map { Unit }

        // The tiles get a tick per non-null session, every Processing state, every status, the
        // reset signal, and the marker type to focus. That marker type comes from either the
        // camera's automated movement or a marker click.
        val input = OrderTrackerTilesViewModel.Input(
            currentSession.mapNotNull { it }.map { Unit },
            states.mapNotNull { state -> state as? OrderTrackerState.Processing },
            statuses,
            resetTileFlip,
            merge(
                cameraViewModel.output().automatedMovementToMarkerType.mapNotNull { it },
                clickedMarkerOfType()
            )
        )

        tilesViewModel.bind(input)

        // The directions click handling is wired here because it shares the tiles' Processing
        // states and statuses.
        setupRestaurantDetailTileClicks()
    }

    private fun setupExportRecording() {
        // Sends the latest recording JSON, which may be null, to the export action. Clicks made
        // before any recording has arrived are dropped.
        disposable += onExportRecordingButtonClickedRelay
            .withLatestFrom(recordingJson) { _, recording -> recording }
            .subscribe { showExportRecordingRelay.onNext(it) }
    }

    private fun setupFinished() {
        // Only states for which FinishedStateMapper yields a value reach finishedRelay.
        // flattenOption drops the rest.
        disposable += states.map(FinishedStateMapper)
            .flattenOption()
            .subscribe { finishedRelay.onNext(it) }
    }

    private fun setupMessages() {
        // The message is visible only during Processing when restaurantIsDelco is false. Initial
        // and Finished states hide it.
        disposable += states.map { state -> state is OrderTrackerState.Processing && !state.restaurantIsDelco }
            .subscribe { nonDelcoMessageVisibilityRelay.onNext(it) }

        // A Processing state with a hazardMessage shows it with that text. Every other state hides
        // the message with empty text.
        disposable += states.map { state ->
            (state as? OrderTrackerState.Processing)?.hazardMessage?.let { HazardMessage(true, it) } ?: HazardMessage(false, "")
        }
            .subscribe { hazardMessageRelay.onNext(it) }
    }

    private fun setupPauseResumeForLifecycle() {
        // These filters split lifecycle updates into pauses and activations. They are merged so
        // the debounce can cancel a pending pause.
        val paused = lifecycle.updates()
            .filter { it == ViewModelState.PAUSED }
        val resumed = lifecycle.updates()
            .filter { it == ViewModelState.ACTIVE }
        val onPausedOrResumed = merge(paused, resumed)

        // A pause reaches the session only if no activation follows within 5000 ms. An activation
        // resumes at once through the direct resumed branch. For example, PAUSED then ACTIVE 2 s
        // later gives an immediate resume, and the debounced ACTIVE 5 s later is dropped by
        // distinctUntilChanged. PAUSED with no return pauses the session after 5 s.
        disposable += merge(
            onPausedOrResumed.debounce(5000L, scheduler),
            resumed
        )
            .distinctUntilChanged()
            .withLatestFrom(currentSession) { state, session -> Tuple2(state, session) }
            .subscribe { (state, session) ->
                if (state == ViewModelState.PAUSED) {
                    // With no session yet, the ?. call does nothing, and this is the case for the
                    // first ACTIVE when the view opens.
                    session?.pause()
                } else {
                    session?.resume()
                }
            }
    }

    private fun setupRafDescriptions() {
        // distinctUntilChanged drops Processing states whose formatted referrer bonus is the same
        // as before, so the tile strings are rebuilt only when the displayed amount changes.
        val formattedReferrerBonus = states
            .flatMap { state ->
                if (state is OrderTrackerState.Processing) observableOf(state) else observableOfEmpty()
            }
            .map { state -> formatter.formatCurrencySmart(state.referrerBonus) }
            .distinctUntilChanged()

        disposable += formattedReferrerBonus.subscribe { bonus ->
            rafTilesDescriptionRelay.onNext(
                Tuple2(
                    resources.strings.otRafTilesShortDescription(
                        bonus
                    ), resources.strings.otRafTilesLongDescription(bonus)
                )
            )
        }
    }

    private fun setupResponsibilityDialog() {
        // Unlike the cancel dialog stream this one is not shared, so each of its subscribers gets
        // its own combineLatest.
        val statesChanges = combineLatest(currentSession, states) { _, state -> state }
            .flatMap { state ->
                if (state is OrderTrackerState.Processing) observableOf(state) else observableOfEmpty()
            }

        // Uses the first Processing state with orderStatus ACCEPTED that arrives after the
        // animation URL has emitted, since withLatestFrom drops earlier states. take(1) limits the
        // dialog to one showing per view model.
        disposable += statesChanges
            .filter { processingState -> processingState.orderStatus == OrderStatus.ACCEPTED }
            .withLatestFrom(animationUrlLoadingUseCaseOutput.animationUrl) { state, animationUrl ->
                ResponsibilityDialog(
                    when {
                        state.restaurantIsBusy -> resources.strings.orderConfirmedBusyTitle(state.restaurantName)
                        else -> resources.strings.orderConfirmedOnTimeTitle()
                    },
                    when {
                        // Busy restaurants that are Delco or pickup share one body. Other busy
                        // restaurants get the non-Delco body.
                        state.restaurantIsBusy && state.restaurantIsDelco -> resources.strings.orderConfirmedBusyDelcoOrPickupBody()
                        state.restaurantIsBusy && state.orderType == OrderType.PICKUP -> resources.strings.orderConfirmedBusyDelcoOrPickupBody()
                        state.restaurantIsBusy -> resources.strings.orderConfirmedBusyNonDelcoBody()
                        // Pickup is checked before Delco, so a pickup order at a Delco restaurant
                        // that is not busy gets the pickup body.
                        !state.restaurantIsBusy && state.orderType == OrderType.PICKUP -> resources.strings.orderConfirmedOnTimePickupBody(
                            state.restaurantName
                        )

                        !state.restaurantIsBusy && state.restaurantIsDelco -> resources.strings.orderConfirmedOnTimeDelcoBody(
                            state.restaurantName
                        )

                        !state.restaurantIsBusy -> resources.strings.orderConfirmedOnTimeNonDelcoBody(
                            state.restaurantName
                        )

                        else -> ""
                    },
                    animationUrl
                )
            }
            .take(1)
            .subscribe { showResponsibilityDialogRelay.onNext(it) }

        // The flag is set even when no session exists yet. The restricted-item dialog can
        // therefore follow as soon as a matching state arrives.
        disposable += onResponsibilityButtonClickedRelay
            .withLatestFrom(currentSession) { _, session -> session }
            .subscribe { session ->
                session?.confirmResponsibility()
                didConfirmResponsibilityRelay.onNext(true)
            }
    }

    private fun setupRestaurantDetailTileClicks() {
        // Nothing is emitted until there has been a click, a Processing state and a status other
        // than NONE. The value sent is the latest state's restaurant address.
        val onDetailTileDirectionsClicked = combineLatest(
            onGetDirectionsClickedRelay,
            states.flatMap { state ->
                if (state is OrderTrackerState.Processing) observableOf(state) else observableOfEmpty()
            },
            statuses.filter { status -> status != OrderTrackerStatus.NONE }
        ) { _, state, _ -> state.restaurantAddress }

        disposable += onDetailTileDirectionsClicked
            .subscribe { getDirectionsRelay.onNext(it) }
    }

    private fun setupRestaurantMarker() {
        disposable += states.map { state ->
            when (state) {
                is OrderTrackerState.Initial -> {
                    // Before processing starts, the restaurant marker is Normal with its info
                    // window hidden, and only if a location is known.
                    state.restaurantLocation?.let { restaurantLocation ->
                        RestaurantMarker.Normal(
                            restaurantLocation,
                            false
                        )
                    }
                }

                is OrderTrackerState.Processing -> {
                    val restaurantLocation = state.restaurantLocation
                    val canGetDirections = state.courierDeliveryStatus in OrderTrackerStateUtils.orderCollected
                    val orderNumber = state.orderNumber
                    // The info window shows while the restaurant is late confirming or holding the
                    // courier, until the user clicks the marker for this order number. That click
                    // is stored in localStorage, so the window stays hidden across later states.
                    val isInfoWindowVisible =
                        (state.restaurantIsLateConfirming || state.courierIsHeldRestaurant)
                                && !localStorage.wasLateConfirmationClicked(orderNumber)

                    // The countdown Progress marker takes priority. Without it, the marker is
                    // Disabled once courierDeliveryStatus is in
                    // OrderTrackerStateUtils.orderCollected, and Normal before that.
                    if (state.showProgressOnRestaurantMarker()) {
                        RestaurantMarker.Progress(
                            restaurantLocation,
                            state.createPickupProgressText(),
                            isInfoWindowVisible
                        )
                    } else {
                        if (canGetDirections) {
                            RestaurantMarker.Disabled(
                                restaurantLocation,
                                isInfoWindowVisible
                            )
                        } else {
                            RestaurantMarker.Normal(
                                restaurantLocation,
                                isInfoWindowVisible
                            )
                        }
                    }
                }

                is OrderTrackerState.Finished -> {
                    // Finished states remove the restaurant marker.
                    null
                }
            }
        }.subscribe { restaurantMarkerRelay.onNext(it) }

        // Refreshes the pickup countdown on the marker every minute
        disposable += restaurantMarkerRelay
            .flattenOption()
            .filter { restaurantMarker -> restaurantMarker is RestaurantMarker.Progress }
            .delay(MINUTE_IN_MILLISECONDS, scheduler)
            .withLatestFrom(states) { restaurantMarker, state ->
                (state as? OrderTrackerState.Processing)?.let { Tuple2(restaurantMarker, it) }
            }
            .flattenOption()
            .subscribe { (lateDeliveryRestaurantMarker, orderTrackerState) ->
                if (orderTrackerState.showProgressOnRestaurantMarker()) {
                    // The countdown is rebuilt from the latest Processing state a minute after a
                    // Progress marker, keeping that marker's coordinates and info-window flag.
                    // Pushing it back into restaurantMarkerRelay starts the next delay, so 12
                    // minutes becomes 11 and so on until the progress leaves 1..59.
                    RestaurantMarker.Progress(
                        lateDeliveryRestaurantMarker.coordinates,
                        orderTrackerState.createPickupProgressText(),
                        lateDeliveryRestaurantMarker.isInfoWindowVisible
                    )
                        .let(restaurantMarkerRelay::onNext)
                }
            }

        // A marker click hides the info window on whichever marker variant is current, without
        // waiting for a new state.
        disposable += onRestaurantMarkerClickedRelay
            .withLatestFrom(restaurantMarkerRelay) { _, restaurantMarker -> restaurantMarker }
            .flattenOption()
            .map { restaurantMarker ->
                when (restaurantMarker) {
                    is RestaurantMarker.Normal -> restaurantMarker.copy(isInfoWindowVisible = false)
                    is RestaurantMarker.Progress -> restaurantMarker.copy(isInfoWindowVisible = false)
                    is RestaurantMarker.Disabled -> restaurantMarker.copy(isInfoWindowVisible = false)
                }
            }
            .subscribe { restaurantMarkerRelay.onNext(it) }

        // A click persists the late-confirmation flag only while a Processing state is late
        // confirming or holding the courier, and only if the flag is not already stored. Otherwise
        // it completes at once with Unit. switchMapSingle drops a pending write when a newer click
        // arrives.
        disposable += onRestaurantMarkerClickedRelay
            .withLatestFrom(states) { _, state -> state }
            .switchMapSingle { state: OrderTrackerState ->
                if (state !is OrderTrackerState.Processing || (!state.restaurantIsLateConfirming && !state.courierIsHeldRestaurant) || localStorage.wasLateConfirmationClicked(
                        state.orderNumber
                    )
                ) {
                    singleOf(Unit)
                } else {
                    attemptSingle { ->
                        localStorage.setLateConfirmationClicked(state.orderNumber, true)
                    }
                }
            }
            .subscribe()
    }

    private fun setupRestrictedItemDialog() {
        // The dialog waits until responsibility has been confirmed. From then on every Processing
        // state is checked.
        disposable += combineLatest(states, didConfirmResponsibilityRelay) { state, didConfirmResponsibility ->
            (state as? OrderTrackerState.Processing)?.takeIf { didConfirmResponsibility }
        }
            .flattenOption()
            .filter { state: OrderTrackerState.Processing ->
                (state.alcoholDelivery || state.cannabisDelivery) && (state.orderType == OrderType.DELIVERY) && (state.orderStatus == OrderStatus.ACCEPTED) && !localStorage.wasRestrictedItemDialogShown(
                    state.orderNumber
                )
            }
            .take(1)
            .subscribe { state ->
                localStorage.setRestrictedItemDialogWasShown(state.orderNumber)
                // The order is marked as shown before the action is emitted, so a new instance
                // created from the action's handling will not show it again.
                showRestrictedItemDialogRelay.onNext(Unit)
            }
    }

    private fun OrderTrackerState.Processing.showProgressOnRestaurantMarker(): Boolean {
        val isPickup = this.orderType == OrderType.PICKUP
        // This comparison relies on the declared ordering of OrderStatus, so statuses after
        // ACCEPTED also qualify.
        val orderStatusRequiredToShowMarkerProgress = this.orderStatus >= OrderStatus.ACCEPTED
        val pickupProgress = this.calculatePickupProgress()

        // Progress shows only for pickup orders with 1 to 59 whole minutes left. For example, 30
        // minutes gives true, while 0 minutes, negative values or 60 minutes give false.
        return isPickup && orderStatusRequiredToShowMarkerProgress && pickupProgress in 1..59
    }

    private fun OrderTrackerState.Processing.calculatePickupProgress(): Int {
        val currentTime = DateTime(clock.now())
        // The target is orderEstimatedTimePadded, not the raw estimate, and the result goes
        // negative once that time has passed.
        val timeLeft = orderEstimatedTimePadded - currentTime
        // toInt truncates toward zero, so 90 seconds left gives 1 and 59.9 minutes gives 59.
        val diffInMins = timeLeft.minutes.toInt()

        return diffInMins
    }

    private fun OrderTrackerState.Processing.createPickupProgressText(): String {
        val diffInMins = this.calculatePickupProgress()
        // The marker text uses the same whole-minute value as the 1..59 check, so the displayed
        // number is always in that range.
        return resources.strings.estimatedCollectTime(diffInMins)
    }

    private fun startOrReplayTracking() {
        // Waits for both a start call and an ACTIVE lifecycle, then take(1) means later start
        // calls and later activations never create another session.
        disposable += combineLatest(startTrackingRelay, viewBecameActiveRelay) { tracking, _ -> tracking }
            .take(1)
            .map { (orderNumber, orderType, customerLocation, restaurantLocation) ->
                orderTracker.track(
                    orderNumber,
                    orderType,
                    customerLocation,
                    restaurantLocation,
                    true,
                    { state, status, recording ->
                        states.onNext(state)
                        // State is pushed before status, so streams that pair a status with the
                        // latest state see the state from the same callback.
                        statuses.onNext(status)
                        recordingJson.onNext(recording)
                    },
                    { event -> interceptedEvent.onNext(event) }
                )
            }
            .subscribe { currentSession.onNext(it) }

        // Stops the session held in currentSession when the view model's composite disposable is
        // disposed. compareAndSet makes repeated dispose calls stop it only once.
        disposable += object : Disposable,
            AtomicBoolean() {
            override val isDisposed: Boolean
                get() = get()

            override fun dispose() {
                if (compareAndSet(false, true)) {
                    currentSession.value?.stop()
                }
            }
        }

        disposable += combineLatest(replayTrackingRelay, viewBecameActiveRelay) { replay, _ -> replay }
            .take(1)
            .flatMap { (path, replaySpeed) ->
                // A session that does nothing while a recording is replayed
                val mockSession = object : OrderTracker.Session {
                    override fun stop() = Unit
                    override fun confirmResponsibility() = Unit
                    override fun pause() = Unit
                    override fun resume() = Unit
                    override fun retry() = Unit
                    override fun cancelOrder() = Unit
                }
                // The mock session is published before the replay begins. Session-gated streams,
                // such as the tiles' session tick and the pause and resume handling, see a session
                // for the first replayed state.
                currentSession.onNext(mockSession)
                // The time machine pushes each replayed state and status into the emitter. Nothing
                // here completes the stream.
                observable<Tuple2<OrderTrackerState, OrderTrackerStatus>> { emitter ->
                    timeMachine.replay(path, replaySpeed) { state, status ->
                        emitter.onNext(Tuple2(state, status))
                    }
                }
            }
            .subscribe { (state, status) ->
                this.states.onNext(state)
                // Replay mirrors the live callback's order of state before status but never emits
                // on recordingJson.
                this.statuses.onNext(status)
            }

        // The loading indicator is visible only while the state is Initial.
        disposable += states.map { state -> state is OrderTrackerState.Initial }
            .subscribe { isLoadingVisibleRelay.onNext(it) }

        // A retry click is forwarded to the latest session. With no session, nothing happens.
        disposable += onRetryConnectionClickedRelay
            .withLatestFrom(currentSession) { _, session -> session }
            .subscribe { session -> session?.retry() }

        // distinctUntilChanged makes the dialog appear once when a connection error begins.
        // Repeated error states are ignored until a state without the error resets it.
        disposable += states.map { state -> state is OrderTrackerState.Processing && state.connectionError }
            .distinctUntilChanged()
            .filter { it }
            .subscribe { showConnectionErrorDialogRelay.onNext(Unit) }
    }

    private fun setUpShareOrderTracker() {
        // Only Processing states supply the order id. Later Finished states leave the last id in
        // place.
        disposable += states
            .flatMap { state ->
                if (state is OrderTrackerState.Processing) observableOf(state.orderNumber) else observableOfEmpty()
            }
            .subscribe { orderIdRelay.onNext(it) }

        // The link is built from the latest order id and environment.domain. Before any Processing
        // state the id is the initial empty string.
        disposable += onShareOrderClickedRelay
            .withLatestFrom(orderIdRelay) { _, orderId ->
                resources.strings.publicOrderTrackerLink(orderId, environment.domain)
            }
            .subscribe { shareOrderTrackerRelay.onNext(it) }
    }

    /**
     * courierExtraStepsRelay is a BehaviorSubject, so it always holds a current list, empty until
     * the courier view model emits.
     */
    override fun courierExtraSteps(callback: (List<CourierExtraStep>) -> Unit) {
        subscribeState(courierExtraStepsRelay, callback)
    }

    override fun courierMarker(callback: (CourierMarker?) -> Unit) {
        subscribeState(courierMarkerRelay, callback)
    }

    override fun courierPath(callback: (List<MapPath>) -> Unit) {
        subscribeState(courierPathRelay, callback)
    }

    override fun customerMarker(callback: (CustomerMarker?) -> Unit) {
        subscribeState(customerMarkerRelay, callback)
    }

    /**
     * finishedRelay is a PublishSubject, so a callback registered after a finished value was
     * emitted does not receive it.
     */
    override fun finished(callback: (Finished) -> Unit) {
        subscribeAction(finishedRelay, callback)
    }

    override fun getDirections(callback: (String) -> Unit) {
        subscribeAction(getDirectionsRelay, callback)
    }

    override fun hazardMessage(callback: (HazardMessage) -> Unit) {
        subscribeState(hazardMessageRelay, callback)
    }

    override fun isLoadingVisible(callback: (Boolean) -> Unit) {
        subscribeState(isLoadingVisibleRelay, callback)
    }

    override fun navigateTo(callback: (OrderTrackerNavigation) -> Unit) {
        subscribeAction(navigateToRelay, callback)
    }

    override fun nonDelcoMessageVisibility(callback: (Boolean) -> Unit) {
        subscribeState(nonDelcoMessageVisibilityRelay, callback)
    }

    /**
     * The UI event methods below only push a Unit tick. All handling happens in the chains set up
     * in init.
     */
    override fun onCancelButtonClicked() {
        onCancelButtonClickedRelay.onNext(Unit)
    }

    override fun onCancelConfirmedButtonClicked() {
        onCancelConfirmedButtonClickedRelay.onNext(Unit)
    }

    override fun onCourierMarkerClicked() {
        onCourierMarkerClickedRelay.onNext(Unit)
    }

    override fun onCustomerMarkerClicked() {
        onCustomerMarkerClickedRelay.onNext(Unit)
    }

    override fun onExportRecordingButtonClicked() {
        onExportRecordingButtonClickedRelay.onNext(Unit)
    }

    override fun onGetDirectionsClicked() {
        onGetDirectionsClickedRelay.onNext(Unit)
    }

    /**
     * The camera receives states only after this has been called at least once.
     */
    override fun onMapReady() {
        onMapReadyRelay.onNext(Unit)
    }

    override fun onOverviewButtonClicked() {
        onOverviewButtonClickedRelay.onNext(Unit)
    }

    override fun onRafButtonClicked() {
        onRafButtonClickedRelay.onNext(Unit)
    }

    override fun onResponsibilityButtonClicked() {
        onResponsibilityButtonClickedRelay.onNext(Unit)
    }

    override fun onRestaurantMarkerClicked() {
        onRestaurantMarkerClickedRelay.onNext(Unit)
    }

    override fun onRetryConnectionClicked() {
        onRetryConnectionClickedRelay.onNext(Unit)
    }

    override fun onShareOrderClicked() {
        onShareOrderClickedRelay.onNext(Unit)
    }

    override fun overviewButtonVisibility(callback: (Boolean) -> Unit) {
        subscribeState(overviewButtonVisibilityRelay, callback)
    }

    override fun rafButtonVisibility(callback: (Boolean) -> Unit) {
        subscribeState(rafButtonVisibilityRelay, callback)
    }

    override fun rafExpanded(callback: (Boolean) -> Unit) {
        subscribeState(rafExpandedRelay, callback)
    }

    override fun rafTilesDescription(callback: (Tuple2<String?, String?>) -> Unit) {
        subscribeState(rafTilesDescriptionRelay, callback)
    }

    /**
     * Only the first replay call, paired with an ACTIVE lifecycle, takes effect.
     */
    override fun replay(recording: String, speed: Int) {
        replayTrackingRelay.onNext(Tuple2(recording, speed))
    }

    override fun restaurantMarker(callback: (RestaurantMarker?) -> Unit) {
        subscribeState(restaurantMarkerRelay, callback)
    }

    override fun shareButtonVisibility(callback: (Boolean) -> Unit) {
        // The share button is visible exactly when orderIdRelay holds a non-empty id. It starts
        // empty, so the button starts hidden.
        subscribeState(orderIdRelay.map { orderId -> orderId.isNotEmpty() }, callback)
    }

    override fun shareOrderTracker(callback: (String) -> Unit) {
        subscribeAction(shareOrderTrackerRelay, callback)
    }

    override fun showCancelOrderDialog(callback: (CancelOrderDialog) -> Unit) {
        subscribeAction(showCancelOrderDialogRelay, callback)
    }

    override fun showConnectionErrorDialog(callback: (Unit) -> Unit) {
        subscribeAction(showConnectionErrorDialogRelay, callback)
    }

    override fun showExportRecording(callback: (String?) -> Unit) {
        subscribeAction(showExportRecordingRelay, callback)
    }

    override fun showOrderCancellationErrorDialog(callback: (OrderCancellationErrorDialog) -> Unit) {
        subscribeAction(showOrderCancellationErrorDialogRelay, callback)
    }

    override fun showResponsibilityDialog(callback: (ResponsibilityDialog) -> Unit) {
        subscribeAction(showResponsibilityDialogRelay, callback)
    }

    override fun showRestrictedItemDialog(callback: (Unit) -> Unit) {
        subscribeAction(showRestrictedItemDialogRelay, callback)
    }

    override fun start(
        orderNumber: String,
        orderType: OrderType?,
        customerLocation: Coordinates?,
        restaurantLocation: Coordinates?
    ) {
        // Only the first start call, paired with an ACTIVE lifecycle, creates a session.
        startTrackingRelay.onNext(Tuple4(orderNumber, orderType, customerLocation, restaurantLocation))
    }

    /**
     * updateCancelOrderDialogRelay is a PublishSubject, so the callback sees only dialogs emitted
     * after it is registered.
     */
    override fun updateCancelDialog(callback: (CancelOrderDialog) -> Unit) {
        subscribeState(updateCancelOrderDialogRelay, callback)
    }

    companion object {
        const val ACTIVE_PATH_ELEVATION = 3
        const val ACTIVE_PATH_WIDTH = 6
        const val INACTIVE_PATH_ELEVATION = 2
        const val INACTIVE_PATH_WIDTH = 5
        /**
         * This is the delay between restaurant-marker countdown refreshes: 60 × 1000 ms, one
         * minute.
         */
        const val MINUTE_IN_MILLISECONDS = 60000L
    }
}
