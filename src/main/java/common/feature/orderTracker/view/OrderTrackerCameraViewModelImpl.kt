/*
 * Turns order-tracking state, courier positions and user gestures into map camera movements.
 * Everything flows through cameraStateRelay: inputs and timed rules write a CameraState there.
 * Each emission is combined with the latest processing state and courier marker to compute a
 * CameraMovement, which moveCamera hands to the map. A separate automated sequence, derived from
 * the order status, moves the camera state through rising animation steps after set delays. The
 * init pipelines are wired at construction, but nothing flows until bind feeds the subjects, and
 * each call of bind adds another set of subscriptions.
 */
package common.feature.orderTracker.view

import com.badoo.reaktive.disposable.plusAssign
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.concatMap
import com.badoo.reaktive.observable.debounce
import com.badoo.reaktive.observable.delay
import com.badoo.reaktive.observable.distinctUntilChanged
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.mapNotNull
import com.badoo.reaktive.observable.merge
import com.badoo.reaktive.observable.observableOf
import com.badoo.reaktive.observable.share
import com.badoo.reaktive.observable.skip
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.observable.take
import com.badoo.reaktive.observable.throttleLatest
import com.badoo.reaktive.observable.withLatestFrom
import com.badoo.reaktive.scheduler.Scheduler
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.badoo.reaktive.subject.publish.PublishSubject

import common.animation.CoordinatesLinearInterpolator
import common.extensions.flattenOption
import common.extensions.zipWithNext
import common.feature.orderTracker.model.CameraMovement
import common.feature.orderTracker.model.CourierMarkerForExtrapolation
import common.feature.orderTracker.model.DeliveryStatus
import common.feature.orderTracker.model.MarkerType
import common.feature.orderTracker.model.MovementType
import common.feature.orderTracker.model.OrderTrackerState
import common.feature.orderTracker.services.MapUtils
import common.model.Coordinates
import common.model.OrderStatus
import common.usecases.BaseUseCase
import common.feature.orderTracker.view.OrderTrackerCameraViewModel.Input
import common.feature.orderTracker.view.OrderTrackerCameraViewModel.Output

import kotlin.math.ceil

import types.Tuple2

/**
 * All subscriptions are collected in disposable, and every delay, throttle and debounce runs on
 * the given scheduler.
 */
internal class OrderTrackerCameraViewModelImpl(override val scheduler: Scheduler) : BaseUseCase(scheduler), OrderTrackerCameraViewModel {

    /**
     * PublishSubjects keep no value, so withLatestFrom on this or courierMarkerRelay yields
     * nothing until they have emitted after subscription.
     */
    private val stateRelay = PublishSubject<OrderTrackerState>()
    /**
     * A null value here is what moves a courier-following camera into Transition.
     */
    private val courierMarkerRelay = PublishSubject<CourierMarkerForExtrapolation?>()
    /**
     * Holds the last applied automated step; it starts at null so the first derived animation
     * always passes the step check.
     */
    private val automatedCameraAnimationRelay = BehaviorSubject<AutomatedCameraAnimation?>(null)
    private val cameraStateRelay = BehaviorSubject<CameraState>(CameraState.Initial)
    /**
     * Not replayed, so movements emitted before a callback is attached are lost.
     */
    private val moveCameraRelay = PublishSubject<CameraMovement>()
    private val automatedMovementToMarkerType: Observable<MarkerType?>

    init {

        val stateProcessingRelay = stateRelay.mapNotNull { it as? OrderTrackerState.Processing }

        // Fires at most once. It needs the first processing state that arrives while the camera is
        // still Initial, and a courier marker (possibly null) that arrived earlier; together they
        // give a non-animated overview framing.
        val zoomToOverviewCameraMovementRelay = stateProcessingRelay.withLatestFrom(cameraStateRelay, ::Tuple2).filter { (_, cameraState) ->
            cameraState == CameraState.Initial
        }.withLatestFrom(courierMarkerRelay) { (state, _), courier ->
            getOverviewCameraMovement(
                    state = state,
                    courierAnimatedCoordinate = courier?.coordinates,
                    animated = false)
        }.flattenOption().take(1)

        // Recomputes a movement on every camera state change from the latest processing state and
        // courier. Camera states emitted before both of those have arrived, including the Initial
        // seed, are dropped.
        val processingCameraMovementRelay = cameraStateRelay.withLatestFrom(
                stateProcessingRelay,
                courierMarkerRelay) { cameraState: CameraState, processingState: OrderTrackerState.Processing, courier: CourierMarkerForExtrapolation? ->
            when (cameraState) {
                is CameraState.Overview -> getOverviewCameraMovement(
                        state = processingState,
                        courierAnimatedCoordinate = courier?.coordinates,
                        animated = true)
                is CameraState.Marker -> {
                    when (cameraState.markerType) {
                        MarkerType.COURIER -> courier?.let {
                            // For an animated move, the target is where the courier is
                            // extrapolated to be once the animation ends, so the camera lands on
                            // the moving marker.
                            val coordinatesAfterDelay = when (val m = cameraState.movementType) {
                                is MovementType.Animated -> courierPositionAfter(m.durationInMilli, courier)
                                is MovementType.Instant -> courier.coordinates
                            }
                            CameraMovement.MoveToCoordinatesWithZoom(coordinates = coordinatesAfterDelay, zoom = OrderTrackerCameraViewModelImpl.CAMERA_ZOOM, type = cameraState.movementType)
                        }
                        MarkerType.RESTAURANT ->
                            CameraMovement.MoveToCoordinatesWithZoom(coordinates = processingState.restaurantLocation, zoom = OrderTrackerCameraViewModelImpl.CAMERA_ZOOM, type = cameraState.movementType)
                        MarkerType.CUSTOMER ->
                            CameraMovement.MoveToCoordinatesWithZoom(coordinates = processingState.customerLocation, zoom = OrderTrackerCameraViewModelImpl.CAMERA_ZOOM, type = cameraState.movementType)
                    }
                }
                //when transitioning to new courier position and when user moves camera no camera movement is needed
                is CameraState.Free, is CameraState.Transition, is CameraState.Initial -> null
            }
        }.flattenOption()


        //Merge initial and ongoing camera movement
        disposable += merge(
                zoomToOverviewCameraMovementRelay,
                processingCameraMovementRelay
        ).flattenOption().subscribe {
            moveCameraRelay.onNext(it)
        }

        //automated camera animation derived from the order state and the courier marker
        val initialAutomatedCameraAnimationRelay = stateProcessingRelay.withLatestFrom(courierMarkerRelay, ::Tuple2).mapNotNull { (processingState, courierMarkerForExtrapolation) ->
            when {
                // The order of checks sets priority, e.g. an accepted, confirmed order whose
                // courier should be visible yields COURIER, not CONFIRMED.
                processingState.courierShouldBeVisibleOnMap(courierMarkerForExtrapolation?.coordinates) -> AutomatedCameraAnimation.COURIER
                processingState.orderStatus == OrderStatus.ACCEPTED && processingState.orderConfirmedResponsibility -> AutomatedCameraAnimation.CONFIRMED
                processingState.orderStatus == OrderStatus.PENDING -> AutomatedCameraAnimation.CONFIRMING
                else -> AutomatedCameraAnimation.LOADED
            }
        }.distinctUntilChanged().share()


        // Only the first CONFIRMING or CONFIRMED value is held back by OVERVIEW_TO_FOCUS_DELAY. A
        // value can arrive twice: LOADED then CONFIRMED sends CONFIRMED through skippedAnimation
        // at once and again 3000 ms later from here.
        val initialDelayedAnimation = initialAutomatedCameraAnimationRelay
                .filter { it == AutomatedCameraAnimation.CONFIRMING || it == AutomatedCameraAnimation.CONFIRMED }.take(1)
        val initialInstantAnimation = initialAutomatedCameraAnimationRelay.filter { it == AutomatedCameraAnimation.LOADED || it == AutomatedCameraAnimation.COURIER }.take(1)
        val skippedAnimation = initialAutomatedCameraAnimationRelay.skip(1)

        val delayedCameraAnimationRelay = merge(
                initialDelayedAnimation.delay(OVERVIEW_TO_FOCUS_DELAY, scheduler),
                initialInstantAnimation,
                skippedAnimation
        )

        // Steps only move forward. An animation is kept if none was applied yet or its
        // animationStep is higher than the last one, so the repeated CONFIRMED above, with an
        // equal step, is dropped.
        val cameraAnimationRelay = delayedCameraAnimationRelay.withLatestFrom(automatedCameraAnimationRelay, ::Tuple2).filter { (animation, prevAnimation) ->
            prevAnimation == null || animation.animationStep > prevAnimation.animationStep
            //ignore times when the camera animation is skipped because the automated camera animation is behind the current animation step
        }.map { it._1 }

        disposable += cameraAnimationRelay.subscribe {
            automatedCameraAnimationRelay.onNext(it)
        }

        // Each new non-null automated animation becomes a camera state, which in turn drives
        // processingCameraMovementRelay.
        disposable += automatedCameraAnimationRelay.distinctUntilChanged().flattenOption().map {
            cameraStateForAutomatedAnimation(it)
        }.subscribe {
            cameraStateRelay.onNext(it)
        }

        // When the automated animation reaches COURIER and the courier is not parked at the
        // customer, the camera switches to following the courier after COURIER_FOLLOW_MODE_DELAY.
        // It does so whatever the camera state is by then, and take(1) limits it to once per
        // instance.
        disposable += automatedCameraAnimationRelay.withLatestFrom(stateProcessingRelay, ::Tuple2)
                .filter { (automatedAnimation, state) ->
                    automatedAnimation == AutomatedCameraAnimation.COURIER && state.courierDeliveryStatus != DeliveryStatus.PARKED_AT_CUSTOMER
                }.delay(COURIER_FOLLOW_MODE_DELAY, scheduler)
                .take(1)
                .subscribe {
                    cameraStateRelay.onNext(CameraState.Marker(MarkerType.COURIER))
                }

        // Exposes the marker each automated step targets and skips steps whose camera state is not
        // a Marker. share gives all observers one upstream subscription.
        automatedMovementToMarkerType = automatedCameraAnimationRelay.distinctUntilChanged().flattenOption().map {
            cameraStateForAutomatedAnimation(it)
        }.mapNotNull {
            (it as? CameraState.Marker)?.markerType
        }.share()
    }

    /**
     * Extrapolates the courier along its current leg by a fraction of that leg. The fraction is
     * delayInMilli divided by the rounded-up time the leg takes.
     */
    private fun courierPositionAfter(delayInMilli: Long, courier: CourierMarkerForExtrapolation): Coordinates {
        val distanceToNextPathPosition = MapUtils.computeDistanceBetween(courier.coordinates, courier.nextPositionInPath)

        // Without this, a zero-length leg gives durationInS 0, ceil 0 and an infinite fraction.
        if (distanceToNextPathPosition == 0.0) return courier.coordinates

        val fullPathDuration = courier.fullPathDuration
        // The leg's share of the full path distance, times the full duration, e.g. a leg of 50 out
        // of 200 with fullPathDuration 8 gives 2.0.
        val durationInS = distanceToNextPathPosition / courier.fullPathDistance * fullPathDuration

        // ceil rounds a partial leg up, e.g. 0.3 becomes 1, so a positive durationInS never yields
        // a divisor below 1.
        val timeSinceKnownPosition = delayInMilli / ceil(durationInS)

        val interpolator = CoordinatesLinearInterpolator()
        return interpolator.interpolate(
                fraction = timeSinceKnownPosition,
                from = courier.coordinates,
                to = courier.nextPositionInPath
        )
    }


    /**
     * True on the first non-null courier after the camera entered Transition, which re-targets the
     * courier marker.
     */
    private fun didTransitionToNewCourier(courier: CourierMarkerForExtrapolation?, state: CameraState) =
            courier != null && state == CameraState.Transition

    /**
     * Yields the Animated movement of a courier marker state, and null for every other state,
     * including Instant courier following.
     */
    private fun mapToCourierAnimation(state: CameraState) = (state as? CameraState.Marker)?.let {
        when {
            it.markerType == MarkerType.COURIER -> it.movementType as? MovementType.Animated
            else -> null
        }
    }

    /**
     * True when the courier disappears while the camera is targeting it.
     */
    private fun willTransitionToNewCourier(courier: CourierMarkerForExtrapolation?, state: CameraState) =
            courier == null && (state as? CameraState.Marker)?.markerType == MarkerType.COURIER


    /**
     * Forwards every input into the subjects read by the init pipelines, then adds the
     * courier-follow and overview refresh rules.
     */
    override fun bind(input: Input): Output {
        disposable += input.state.subscribe {
            stateRelay.onNext(it)
        }

        disposable += input.courierMarker.subscribe {
            courierMarkerRelay.onNext(it)
        }

        disposable += input.animateToMarkerType.subscribe {
            cameraStateRelay.onNext(CameraState.Marker(markerType = it))
        }

        disposable += input.animateToOverview.subscribe {
            cameraStateRelay.onNext(CameraState.Overview)
        }

        bindCameraMovementInCourierMarkerState(input)
        bindCameraMovementInOverviewState(input)

        return output()
    }

    /**
     * concatMap queues waits one after another, so a second animated courier state waits for the
     * first's duration to finish. After a wait, the switch to Instant happens only if the camera
     * is still in an animated courier state.
     */
    private fun bindCameraMovementInCourierMarkerState(input: Input) {
        disposable += cameraStateRelay.mapNotNull {
            mapToCourierAnimation(it)
        }
                .concatMap { courierAnimation ->
                    observableOf(Unit).delay(courierAnimation.durationInMilli, scheduler)
                }
                .withLatestFrom(cameraStateRelay) { _, state ->
                    state
                }
                .mapNotNull {
                    mapToCourierAnimation(it)
                }
                .subscribe {
                    //after the animation is complete, switch to instant courier following
                    cameraStateRelay.onNext(CameraState.Marker(MarkerType.COURIER, MovementType.Instant))
                }


        //re-emit the instant courier state on each courier update so the camera keeps following the courier
        disposable += input.courierMarker.withLatestFrom(cameraStateRelay) { _, state ->
            state
        }.filter { state ->
            state == CameraState.Marker(MarkerType.COURIER, MovementType.Instant)
        }.subscribe { state ->
            cameraStateRelay.onNext(CameraState.Marker(MarkerType.COURIER, MovementType.Instant))
        }

        // Moves to Transition, where no movement is emitted, until a courier arrives again.
        disposable += input.courierMarker.withLatestFrom(cameraStateRelay, ::Tuple2).filter { (courier, state) ->
            willTransitionToNewCourier(courier, state)
        }.subscribe {
            cameraStateRelay.onNext(CameraState.Transition)
        }

        // Resumes courier following with the default movement type of CameraState.Marker.
        disposable += input.courierMarker.withLatestFrom(cameraStateRelay, ::Tuple2).filter { (courier, state) ->
            didTransitionToNewCourier(courier, state)
        }.subscribe {
            cameraStateRelay.onNext(CameraState.Marker(MarkerType.COURIER))
        }
    }

    private fun bindCameraMovementInOverviewState(input: Input) {
        // Consecutive non-null markers farther apart than OVERVIEW_DRAMATIC_POSITION_THRESHOLD
        // count as a jump that warrants reframing the overview.
        val dramaticCourierPositionUpdateRelay = input.courierMarker
                .zipWithNext()
                .mapNotNull { (courier, nextCourier) ->
                    if (courier == null || nextCourier == null) null else Tuple2(courier, nextCourier)
                }
                .filter { (oldPosition, newPosition) ->
                    MapUtils.computeDistanceBetween(oldPosition.coordinates, newPosition.coordinates) > OVERVIEW_DRAMATIC_POSITION_THRESHOLD
                }

        // skip(1) drops the leading throttled value, so periodic reframing starts only after
        // further updates.
        val throttledUpdatesRelay = courierMarkerRelay.throttleLatest(OVERVIEW_PERIODIC_INTERVAL, scheduler).skip(1)

        // The debounce folds a jump and a periodic tick arriving within 100 ms into one refresh.
        // Re-emitting Overview recomputes an animated overview movement, but only while the camera
        // is already in Overview.
        disposable += merge(
                dramaticCourierPositionUpdateRelay,
                throttledUpdatesRelay
        ).debounce(DEBOUNCE_INTERVAL, scheduler).withLatestFrom(cameraStateRelay) { _, state ->
            state
        }.filter { state ->
            state is CameraState.Overview
        }.subscribe { state ->
            cameraStateRelay.onNext(CameraState.Overview)
        }
    }

    /**
     * Registers the map's handler for computed movements through the inherited subscribeAction.
     */
    override fun moveCamera(callback: (CameraMovement) -> Unit) {
        subscribeAction(moveCameraRelay, callback)
    }

    /**
     * The center is ignored. Free yields no movements and stops the Instant courier re-emission,
     * until an input or automated rule sets another state.
     */
    override fun onMapDragged(center: Coordinates?) {
        cameraStateRelay.onNext(CameraState.Free)
    }

    /**
     * Exposes the subjects directly, so observers of cameraState get the current value at once.
     */
    override fun output(): Output = Output(
            cameraState = cameraStateRelay,
            automatedMovementToMarkerType = automatedMovementToMarkerType
    )

    /**
     * The delay and interval constants are milliseconds on the scheduler. The threshold is
     * compared with MapUtils.computeDistanceBetween results.
     */
    companion object {
        const val OVERVIEW_TO_FOCUS_DELAY = 3000L
        const val OVERVIEW_PERIODIC_INTERVAL = 30000L
        const val COURIER_FOLLOW_MODE_DELAY = 2000L
        const val OVERVIEW_DRAMATIC_POSITION_THRESHOLD = 100L
        const val DEBOUNCE_INTERVAL = 100L
        const val INITIAL_ZOOM = 10f
        const val CAMERA_ZOOM = 16f
    }

}
