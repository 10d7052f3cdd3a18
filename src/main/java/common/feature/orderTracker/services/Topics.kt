/*
 * Maps order-tracking event names to enum constants, so that an incoming event string can become a
 * typed topic, and each topic keeps its string form.
 */
package common.feature.orderTracker.services

enum class Topics(val event: String) {
    CourierHeldCustomer("order_courier_held_customer"),
    CourierHeldRestaurant("order_courier_held_restaurant"),
    LateConfirmation("order_late_confirmation"),
    CourierJobsChanged("order_courier_jobs_changed"),
    JobStatusChange("order_job_status_change"),
    LocationUpdate("location_update"),
    EstimatedTimeUpdate("order_estimated_time_update"),
    OrderAssigned("order_assigned"),
    OrderUnassigned("order_unassigned"),
    OrderStatusChange("order_status_change"),
    ExtendedSelfCancellationExpired("extended_self_cancellation_expired");

    companion object {
        /**
         * This is a linear scan with exact, case-sensitive matching, and it returns null for any
         * unknown name instead of throwing.
         */
        fun from(value: String): Topics? = values().firstOrNull { it.event == value }
    }
}
