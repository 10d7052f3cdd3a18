package ca.lorsazo.customer.features.order.data

import ca.lorsazo.customer.features.order.model.Courier
import ca.lorsazo.customer.features.order.model.Job
import ca.lorsazo.customer.features.order.model.JobType
import ca.lorsazo.customer.features.order.model.Status
import ca.lorsazo.customer.shim.order.OrderStatus

object CourierUtilities {

    @JvmStatic
    fun hasCourierAndOrderNotOnJobList(
        courier: Courier?,
        orderNumber: Int
    ): Boolean {
        // With no courier there is nothing to compare, so the courier is not treated as done with
        // the order.
        if (courier == null) {
            return false
        }

        // True when no job in the courier's list has this order number, including when the list is
        // empty.
        return courier.jobs.none { job -> job.orderNumber == orderNumber }
    }

    @JvmStatic
    fun hasCourierCompletedTheOrder(
        orderStatus: OrderStatus,
        courier: Courier?,
        orderNumber: Int
    ): Boolean {
        val hasOrderCompleted = orderStatus == OrderStatus.COMPLETED
        // Either signal alone is enough: a COMPLETED status, or a courier whose jobs no longer
        // include the order.
        val sthHasCompleted = hasCourierAndOrderNotOnJobList(courier, orderNumber)

        return hasOrderCompleted || sthHasCompleted
    }
    /**
     * Looks at a list of jobs and finds the collect job of the tracked order.
     * Then, checks to see if the job is in one of specific states meaning that
     * the courier is doing something related to the order
     *
     * Returns false when there is no job list, and true when no matching job is found.
     */
    @JvmStatic
    fun isCourierInteractingWithOrder(
        jobs: List<Job>?,
        trackedOrderNumber: Int
    ): Boolean {
        if (jobs == null) {
            return false
        }

        // Only the order's COLLECT job is checked; other job types for the same order are ignored.
        val job = findOrderCollect(jobs, trackedOrderNumber)
        // A missing collect job counts as interacting, as the comment above states.
        return if (job == null) true else isInteractingWithJob(job)
    }

    @JvmStatic
    fun isInteractingWithJob(job: Job): Boolean =
        job.status == Status.IN_TRANSIT ||
                job.status == Status.COMPLETED ||
                job.status == Status.ARRIVED ||
                job.status == Status.PARKING ||
                job.status == Status.ENTERED

    /**
     * If several jobs match, the first in list order wins.
     */
    fun findOrderCollect(jobs: List<Job>, orderNumber: Int): Job? =
        jobs.firstOrNull { it.orderNumber == orderNumber && it.jobType == JobType.COLLECT }
}
