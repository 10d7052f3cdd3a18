/*
 * Maps an order tracker state to one display status through chains of first-match rules. The
 * public getStatus settles Initial and Finished states directly and passes Processing states to a
 * private overload. That overload checks cancellation, payment and late confirmation first, then
 * splits on order type and on whether the restaurant is Delco. Delco deliveries find the courier
 * job for this order and pass collect and deliver jobs to their own helpers. The class keeps no
 * state, and any case left unmatched yields NONE.
 */
package common.feature.orderTracker.services

import common.feature.orderTracker.model.OrderTrackerState
import common.feature.orderTracker.model.OrderTrackerStatus
import common.model.Job
import common.model.JobStatus
import common.model.JobType
import common.model.OrderStatus
import common.model.OrderType

class StatusMapper {

    /**
     * Every Finished state maps to CANCELLED here, whatever its contents.
     */
    fun getStatus(state: OrderTrackerState): OrderTrackerStatus = when (state) {
        is OrderTrackerState.Initial -> OrderTrackerStatus.NONE
        is OrderTrackerState.Processing -> getStatus(state = state)
        is OrderTrackerState.Finished -> OrderTrackerStatus.CANCELLED
    }

    private fun getStatus(state: OrderTrackerState.Processing): OrderTrackerStatus {
        // Branch order matters: cancelled or rejected orders stop here before type is looked at,
        // and a PENDING order whose restaurant is late confirming shows PENDING_TAKING_LONGER for
        // delivery and pickup alike.
        return when {
            state.orderStatus in listOf(OrderStatus.CANCELLED, OrderStatus.REJECTED) -> OrderTrackerStatus.CANCELLED
            state.orderStatus == OrderStatus.AWAITING_PAYMENT -> OrderTrackerStatus.AWAITING_PAYMENT
            state.orderStatus == OrderStatus.PENDING && state.restaurantIsLateConfirming -> OrderTrackerStatus.PENDING_TAKING_LONGER
            state.orderType == OrderType.DELIVERY && state.restaurantIsDelco -> getDeliveryDelcoStatus(state = state)
            state.orderType == OrderType.DELIVERY && !state.restaurantIsDelco -> getDeliveryNonDelcoStatus(state = state)
            // An order type that is neither DELIVERY nor PICKUP falls through to NONE.
            state.orderType == OrderType.PICKUP -> getPickupStatus(state = state)
            else -> OrderTrackerStatus.NONE
        }
    }

    private fun getDeliveryDelcoStatus(state: OrderTrackerState.Processing): OrderTrackerStatus {
        // A null requested time marks an ASAP order; any set time marks an advanced order.
        val isAsap = state.orderRequestedTime == null
        // The job's order number is turned into text before comparing, so a job numbered 42
        // matches the order number "42"; the first match wins, and no match leaves currentJob
        // null.
        val currentJob = state.courierJobs.find {
            "${it.orderNumber}" == state.orderNumber
        }
        val jobWillBeAssigned = state.orderStatus == OrderStatus.PENDING
        val jobIsAccepted = state.orderStatus == OrderStatus.ACCEPTED
        val jobIsCompleted = state.orderStatus == OrderStatus.COMPLETED
        // When no job matches, the safe call gives null, which is not in the list, so this is
        // false.
        val jobIsAssigned = currentJob?.status in listOf(JobStatus.ASSIGNED, JobStatus.ASSIGNED_PENDING_ACCEPTED)
        return when {
            // A pending order whose job exists but is in some other status, such as ACCEPTED,
            // matches none of the pending rows and ends as NONE.
            jobWillBeAssigned && currentJob == null && isAsap -> OrderTrackerStatus.DELCO_ASAP_PENDING_UNASSIGNED
            jobWillBeAssigned && currentJob == null && !isAsap -> OrderTrackerStatus.DELCO_ADVANCED_PENDING_UNASSIGNED
            jobWillBeAssigned && jobIsAssigned && isAsap -> OrderTrackerStatus.DELCO_ASAP_PENDING_ASSIGNED
            jobWillBeAssigned && jobIsAssigned && !isAsap -> OrderTrackerStatus.DELCO_ADVANCED_PENDING_ASSIGNED
            jobIsAccepted && currentJob == null && isAsap -> OrderTrackerStatus.DELCO_ASAP_ACCEPTED_UNASSIGNED
            jobIsAccepted && currentJob == null && !isAsap -> OrderTrackerStatus.DELCO_ADVANCED_ACCEPTED_UNASSIGNED
            // The type check only passes for a non-null job; an accepted order whose job is
            // neither COLLECT nor DELIVER ends as NONE.
            jobIsAccepted && currentJob?.type == JobType.COLLECT -> getDeliveryDelcoCollectStatus(
                state = state,
                currentJob = currentJob,
                isAsap = isAsap
            )
            jobIsAccepted && currentJob?.type == JobType.DELIVER -> getDeliveryDelcoDeliverStatus(
                state = state,
                currentJob = currentJob
            )
            // A completed order maps to DELCO_COMPLETED whether or not a job was found.
            jobIsCompleted -> OrderTrackerStatus.DELCO_COMPLETED
            else -> OrderTrackerStatus.NONE
        }
    }

    private fun getDeliveryNonDelcoStatus(state: OrderTrackerState.Processing): OrderTrackerStatus {
        return when (state.orderStatus) {
            OrderStatus.ACCEPTED -> {
                when {
                    // A known driving time is taken to mean the driver has left, so it moves an
                    // accepted order on from NON_DELCO_DELIVERY_ACCEPTED.
                    state.nonDelcoDrivingTime != null -> OrderTrackerStatus.NON_DELCO_ON_ITS_WAY
                    else -> OrderTrackerStatus.NON_DELCO_DELIVERY_ACCEPTED
                }
            }
            OrderStatus.COMPLETED -> OrderTrackerStatus.NON_DELCO_DELIVERY_COMPLETED
            OrderStatus.PENDING -> OrderTrackerStatus.NON_DELCO_DELIVERY_PENDING
            else -> OrderTrackerStatus.NONE
        }
    }

    private fun getPickupStatus(state: OrderTrackerState.Processing): OrderTrackerStatus {
        val isAsap = state.orderRequestedTime == null
        return when (state.orderStatus) {
            OrderStatus.ACCEPTED -> {
                if (isAsap) OrderTrackerStatus.PICKUP_ACCEPTED else OrderTrackerStatus.PICKUP_ADVANCED_ACCEPTED
            }
            OrderStatus.COMPLETED -> OrderTrackerStatus.PICKUP_COMPLETED
            OrderStatus.PENDING -> OrderTrackerStatus.PICKUP_PENDING
            else -> OrderTrackerStatus.NONE
        }
    }

    private fun getDeliveryDelcoCollectStatus(
        state: OrderTrackerState.Processing,
        currentJob: Job,
        isAsap: Boolean
    ): OrderTrackerStatus {
        val jobIsAssigned = currentJob.status in listOf(JobStatus.ASSIGNED, JobStatus.ASSIGNED_PENDING_ACCEPTED)
        val jobIsAccepted = currentJob.status == JobStatus.ACCEPTED
        val jobIsInTransit = currentJob.status == JobStatus.IN_TRANSIT
        val arrivedAtRestaurant = currentJob.status == JobStatus.ARRIVED
        val isCollected = currentJob.status == JobStatus.COMPLETED
        return when {
            jobIsAssigned && isAsap -> OrderTrackerStatus.DELCO_ASAP_ACCEPTED_ASSIGNED
            jobIsAssigned && !isAsap -> OrderTrackerStatus.DELCO_ADVANCED_ACCEPTED_ASSIGNED
            jobIsAccepted -> OrderTrackerStatus.DELCO_ACCEPTED_ACCEPTED
            jobIsInTransit -> OrderTrackerStatus.DELCO_ACCEPTED_IN_TRANSIT_RESTAURANT
            // The courier counts as held if either the state or the job says so; the next branch
            // is the exact complement, so an ARRIVED job always gets one of the two.
            arrivedAtRestaurant && (state.courierIsHeldRestaurant || currentJob.isWaiting)
            -> OrderTrackerStatus.DELCO_ACCEPTED_ARRIVED_RESTAURANT_HELD
            arrivedAtRestaurant && (!state.courierIsHeldRestaurant && !currentJob.isWaiting)
            -> OrderTrackerStatus.DELCO_ACCEPTED_ARRIVED_RESTAURANT
            // A COLLECT job in COMPLETED status means the food has been picked up; any other job
            // status maps to NONE.
            isCollected -> OrderTrackerStatus.DELCO_ACCEPTED_COLLECTED
            else -> OrderTrackerStatus.NONE
        }
    }

    private fun getDeliveryDelcoDeliverStatus(
        state: OrderTrackerState.Processing,
        currentJob: Job
    ): OrderTrackerStatus {
        val jobIsAccepted = currentJob.status == JobStatus.ACCEPTED
        val jobIsInTransit = currentJob.status == JobStatus.IN_TRANSIT
        val arrivedAtCustomer = currentJob.status == JobStatus.ARRIVED
        // Jobs for this same order are excluded, so only the courier's other deliveries count.
        val otherJobsAreInTransit = state.courierJobs.any {
            it.status == JobStatus.IN_TRANSIT && "${it.orderNumber}" != state.orderNumber
        }
        return when {
            // Other jobs in transit take priority over this job's own status: a DELIVER job still
            // ACCEPTED while the courier carries another order gives OTHER_JOBS, or
            // OTHER_JOBS_HELD when courierIsHeldCustomer is set.
            otherJobsAreInTransit && state.courierIsHeldCustomer -> {
                OrderTrackerStatus.DELCO_ACCEPTED_COLLECTED_OTHER_JOBS_HELD
            }
            otherJobsAreInTransit && !state.courierIsHeldCustomer -> {
                OrderTrackerStatus.DELCO_ACCEPTED_COLLECTED_OTHER_JOBS
            }
            jobIsAccepted -> OrderTrackerStatus.DELCO_ACCEPTED_COLLECTED
            jobIsInTransit -> OrderTrackerStatus.DELCO_ACCEPTED_COLLECTED_IN_TRANSIT_CUSTOMER
            arrivedAtCustomer -> OrderTrackerStatus.DELCO_ACCEPTED_ARRIVED_CUSTOMER
            else -> OrderTrackerStatus.NONE
        }
    }
}
