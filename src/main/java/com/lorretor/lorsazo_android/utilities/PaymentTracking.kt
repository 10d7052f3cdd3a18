/*
 * Defines string constants only, reached through the companion without an instance: one payment
 * event name and action labels for the payment stages from request through success, cancellation,
 * failure, error and long pending.
 */
package com.lorretor.lorsazo_android.utilities

class PaymentTracking {
    companion object {
        const val ANALYTICS_EVENT = "PaymentTracking"
        const val ANALYTICS_ACTION_REQUESTED = "Requested"
        const val ANALYTICS_ACTION_COMPLETED = "Completed"
        const val ANALYTICS_ACTION_SUCCEEDED = "Succeeded"
        const val ANALYTICS_ACTION_CANCELLED = "Cancelled"
        const val ANALYTICS_ACTION_FAILED = "Failed"
        const val ANALYTICS_ACTION_ERROR = "Error"
        const val ANALYTICS_ACTION_PENDING_LONG_TIME = "Pending for more than 2 minutes"
    }
}
