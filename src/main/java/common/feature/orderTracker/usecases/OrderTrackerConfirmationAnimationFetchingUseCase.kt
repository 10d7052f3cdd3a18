package common.feature.orderTracker.usecases

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.observableOf
import common.feature.orderTracker.model.OrderTrackerState

/**
 * OrderTrackerConfirmationAnimation
 * common

 * Use case class applying the logic required for fetching animations in the Order Tracker.
 */
interface OrderTrackerConfirmationAnimationFetchingUseCase {

    /**
     * Binds the logic in the use case to the outcoming entity.
     *
     * @param input Use case inputs.
     * @return Output
     */
    fun bind(input: Input): Output

    /**
     * Data class representing the inputs required for this use case.
     *
     * @property state Application State.
     */
    data class Input(
        val state: Observable<OrderTrackerState>
    )

    /**
     * Data class representing the output from this use case.
     *
     * @property animationUrl AnimationUrl element.
     */
    data class Output(
        val animationUrl: Observable<String?>
    ) {
        companion object {
            /**
             * Emits one null to each subscriber instead of completing empty, so observers still
             * get a value meaning no animation URL is available.
             */
            val EMPTY: Output = Output(
                animationUrl = observableOf(null)
            )
        }
    }
}
