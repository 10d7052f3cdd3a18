/*
 * Turns a stream of order tracker states into a stream of confirmation animation URLs, but only
 * while the feature flag is on. Each Processing state that is not yet confirmed starts a network
 * fetch for its order and restaurant. Other states, empty responses and slow responses all become
 * null, and bind filters those out so only real URLs reach the Output. With the flag off, bind
 * returns Output.EMPTY and never touches the input stream.
 */
package common.feature.orderTracker.usecases

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMap
import com.badoo.reaktive.observable.observableOf
import com.badoo.reaktive.observable.timeout
import com.badoo.reaktive.scheduler.Scheduler
import com.badoo.reaktive.single.asObservable
import com.badoo.reaktive.single.map
import common.feature.orderTracker.model.OrderTrackerState
import common.feature.orderTracker.services.OrderTrackerNetwork
import common.services.config.FeatureConfigService
import common.services.config.keys.FeatureConfigBoolean
import common.usecases.BaseUseCase
import common.feature.orderTracker.usecases.OrderTrackerConfirmationAnimationFetchingUseCase.Input
import common.feature.orderTracker.usecases.OrderTrackerConfirmationAnimationFetchingUseCase.Output

class OrderTrackerConfirmationAnimationFetchingUseCaseImpl
/**
 * Takes the flag as a lambda so it is read when bind runs, not when the object is built.
 */
internal constructor(
    override val scheduler: Scheduler,
    val isFeatureEnabled: () -> Boolean,
    val orderTrackerAnimationNetwork: OrderTrackerAnimationNetwork,
) : BaseUseCase(scheduler), OrderTrackerConfirmationAnimationFetchingUseCase {

    // Wires the flag to its feature config key and wraps the network's animation call.
    constructor(
        scheduler: Scheduler,
        featureConfigService: FeatureConfigService,
        network: OrderTrackerNetwork,
    ) : this(
        scheduler,
        { featureConfigService.getBoolean(FeatureConfigBoolean.OT_RESPONSIBILITY_MODAL_ANIMATION_ENABLED) },
        orderTrackerAnimationNetwork =
        OrderTrackerAnimationNetwork(network::getOrderTrackerAnimation),
    )

    override fun bind(input: Input): Output {
        // The flag is read once per bind, so a later change does not alter an Output already
        // returned.
        return if (isFeatureEnabled.invoke()) {
            input.state
                .flatMap(::fetchAndAssignAnimationUrlOnce)
                .filter { it != null }
                .let(::Output)
        } else {
            Output.EMPTY
        }
    }

    // Maps one state to at most one URL or null, and runs again for every state emitted.
    private fun fetchAndAssignAnimationUrlOnce(state: OrderTrackerState): Observable<String?> =
        when (state) {
            is OrderTrackerState.Processing ->
                if (state.orderConfirmedResponsibility) {
                    // The responsibility is already confirmed, so no animation is fetched and the
                    // null is dropped in bind.
                    observableOf(null)
                } else {
                    val orderId = state.orderId
                    val restaurantId = state.restaurantId
                    // An empty result maps to null, and a response slower than 3000 ms on the
                    // scheduler also yields null instead of an error.
                    orderTrackerAnimationNetwork
                        .get(orderId, restaurantId)
                        .map { it.orNull()?.confirmationAnimationUrl }
                        .asObservable()
                        .timeout(ANIMATION_TIMEOUT_MILLIS, scheduler, observableOf(null))
                }

            is OrderTrackerState.Initial,
            is OrderTrackerState.Finished,
            -> observableOf(null)
        }

    private companion object {
        // How long the animation request may take before the modal goes on without one
        const val ANIMATION_TIMEOUT_MILLIS = 3_000L
    }
}
