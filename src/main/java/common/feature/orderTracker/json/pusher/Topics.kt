/*
 * Links each push event name to a topic constant, so an incoming event string can be resolved to a
 * known topic or rejected.
 */
package common.feature.orderTracker.json.pusher

enum class Topics(val event: String) {
    CourierChatMessageReceived("chat_message_received"),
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
         * Exact, case-sensitive scan of event: "order_assigned" gives OrderAssigned, while
         * "ORDER_ASSIGNED" or an unknown name gives null.
         */
        fun from(value: String): Topics? = values().firstOrNull { it.event == value }
    }

}
