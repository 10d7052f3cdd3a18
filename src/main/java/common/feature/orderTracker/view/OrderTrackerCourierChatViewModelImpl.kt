/*
 * Turns order tracker state and intercepted events into courier chat outputs held in three
 * subjects. bind subscribes to the inputs and pushes into those relays, and the callback methods
 * read the relays through subscribeState or subscribeAction from BaseUseCase. The subscriptions
 * made in bind are added to disposable.
 */
package common.feature.orderTracker.view

import com.badoo.reaktive.disposable.plusAssign
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.mapNotNull
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.Scheduler
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.badoo.reaktive.subject.publish.PublishSubject
import common.feature.orderTracker.model.OrderTrackerEvent
import common.feature.orderTracker.model.OrderTrackerState
import common.model.JobStatus
import common.model.JobType
import common.usecases.BaseUseCase

class OrderTrackerCourierChatViewModelImpl(
    override val scheduler: Scheduler
) : BaseUseCase(scheduler), OrderTrackerCourierChatViewModel {

    /**
     * Starts at false, so chat counts as unavailable until a state says otherwise; a
     * BehaviorSubject hands its latest value to each new subscriber.
     */
    private val deliveryConditionsMetForChatFeatureRelay = BehaviorSubject(false)
    override fun deliveryConditionsMetForChatFeature(callback: (Boolean) -> Unit) {
        subscribeState(deliveryConditionsMetForChatFeatureRelay, callback)
    }

    private val courierNameRelay = BehaviorSubject<String?>(null)
    override fun courierName(callback: (String?) -> Unit) {
        subscribeState(courierNameRelay, callback)
    }

    /**
     * A PublishSubject keeps no value, so a callback sees only messages that arrive after it
     * subscribes.
     */
    private val courierChatUpdateRelay = PublishSubject<Unit>()
    override fun courierChatNewMessageAction(callback: () -> Unit) {
        subscribeAction(courierChatUpdateRelay) { callback() }
    }

    override fun bind(input: OrderTrackerCourierChatViewModel.Input) {
        // Any state other than Processing becomes null, which resets the flag to false and the
        // name to null below.
        val stateProcessing = input.state
            .map { it as? OrderTrackerState.Processing }


        disposable += stateProcessing
            .map { it?.getDeliveryConditionsMetForChatFeature() ?: false }
            .subscribe(onNext = deliveryConditionsMetForChatFeatureRelay::onNext)

        disposable += stateProcessing
            .map { it?.courierName }
            .subscribe(onNext = courierNameRelay::onNext)

        // Other events are dropped, and each CourierChatMessageReceived emits one Unit.
        disposable += input.interceptedEvent
            .mapNotNull { it as? OrderTrackerEvent.CourierChatMessageReceived }
            .subscribe(onNext = { courierChatUpdateRelay.onNext(Unit) })
    }

    /**
     * Only the first DELIVER job that is not COMPLETED is checked. For order "42" with jobs
     * [DELIVER 7 IN_TRANSIT, DELIVER 42 ARRIVED], the result is false because job 7 comes first.
     * If there is no such job, the result is also false.
     */
    private fun OrderTrackerState.Processing.getDeliveryConditionsMetForChatFeature(): Boolean =
        this.courierJobs
            .firstOrNull { it.type == JobType.DELIVER && it.status != JobStatus.COMPLETED }
            ?.let { job ->
                if (job.orderNumber.toString() == this.orderNumber) {
                    listOf(JobStatus.IN_TRANSIT, JobStatus.ARRIVED).contains(job.status)
                } else {
                    false
                }
            }
            ?: false

}
