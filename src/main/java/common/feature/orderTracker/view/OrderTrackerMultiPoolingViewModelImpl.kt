/*
 * Works out whether the extra-steps banner should show, based on the order tracker state stream,
 * and keeps the latest answer for the UI. bind turns each state into a Processing state or null,
 * computes the flag and pushes it into a behavior subject. shouldShowExtraStepsBanner passes that
 * subject and the callback to subscribeState. Each call to bind adds one more subscription to the
 * shared disposable.
 */
package common.feature.orderTracker.view

import com.badoo.reaktive.disposable.plusAssign
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.scheduler.Scheduler
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import common.feature.orderTracker.model.OrderTrackerState
import common.feature.orderTracker.services.OrderTrackerStateUtils
import common.model.JobStatus
import common.model.JobType
import common.model.OrderStatus
import common.usecases.BaseUseCase
import com.badoo.reaktive.observable.map

internal class OrderTrackerMultiPoolingViewModelImpl(
    override val scheduler: Scheduler
) : BaseUseCase(scheduler), OrderTrackerMultiPoolingViewModel {

    /**
     * Starts as false, so the banner stays hidden until bind emits a value; as a behavior subject
     * it keeps the latest flag for new subscribers.
     */
    private val shouldShowExtraStepsBannerRelay = BehaviorSubject(false)

    /**
     * Looks only at the first delivery job that is not completed. The result is true when that job
     * is for this order and is in transit or arrived, and false when there is no such job.
     */
    private fun getCourierStartedToDeliverCurrentOrder(processing: OrderTrackerState.Processing) =
        processing.courierJobs.firstOrNull { job ->
            job.type == JobType.DELIVER && job.status != JobStatus.COMPLETED
        }?.let { currentJob ->
            // The courier's active delivery job has to belong to this order
            if (currentJob.orderNumber.toString() != processing.orderNumber) {
                return@let false
            }

            currentJob.status in listOf(
                JobStatus.IN_TRANSIT,
                JobStatus.ARRIVED
            )
        } ?: false

    /**
     * All four conditions must hold: the order is accepted, the courier is not yet delivering it,
     * the courier status is among the interacting states, and there is at least one extra step.
     */
    private fun getShouldShowExtraStepsBanner(processing: OrderTrackerState.Processing): Boolean {
        return processing.orderStatus == OrderStatus.ACCEPTED
                && !getCourierStartedToDeliverCurrentOrder(processing)
                && processing.courierDeliveryStatus in OrderTrackerStateUtils.interactingWithOrder
                && processing.courierExtraSteps.isNotEmpty()
    }

    override fun bind(input: OrderTrackerMultiPoolingViewModel.Input) {
        // States that are not Processing become null instead of being filtered out, so they still
        // emit.
        val processingState: Observable<OrderTrackerState.Processing?> = input.state
            .map { it as? OrderTrackerState.Processing }

        // A null state yields false, so the banner is hidden once the state stops being
        // Processing.
        disposable += processingState
            .map { processing ->
                processing?.let { getShouldShowExtraStepsBanner(it) } ?: false
            }
            .subscribe { shouldShowExtraStepsBanner ->
                shouldShowExtraStepsBannerRelay.onNext(shouldShowExtraStepsBanner)
            }
    }

    override fun shouldShowExtraStepsBanner(callback: (Boolean) -> Unit) {
        subscribeState(shouldShowExtraStepsBannerRelay, callback)
    }
}
