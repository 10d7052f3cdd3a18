/*
 * Defines string constants only, reached through the companion without an instance: one D3S
 * payment event name and action labels for request stages and for specific failure kinds such as
 * webview, URL parsing, encoding and timeout.
 */
package com.lorretor.lorsazo_android.utilities.d3s_secure_payments

class D3STracking {
    companion object {
        const val ANALYTICS_EVENT = "D3SPayment"
        /**
         * The values from Requested through Error repeat those in PaymentTracking, so only the
         * event name tells the two sets apart.
         */
        const val ANALYTICS_ACTION_REQUESTED = "Requested"
        const val ANALYTICS_ACTION_COMPLETED = "Completed"
        const val ANALYTICS_ACTION_COMPLETE_LISTENER_NULL = "Complete Authorization Listener Null"
        const val ANALYTICS_ACTION_SUCCEEDED = "Succeeded"
        const val ANALYTICS_ACTION_CANCELLED = "Cancelled"
        const val ANALYTICS_ACTION_FAILED = "Failed"
        const val ANALYTICS_ACTION_ERROR = "Error"
        const val ANALYTICS_ACTION_WEBVIEW_FAILED = "Webview Failed"
        const val ANALYTICS_ACTION_UNSUPPORTED_ENCONDING_EXCEPTION = "Unsupported Encoding Exception"
        const val ANALYTICS_ACTION_PARSE_URL_EXCEPTION = "Parse URL Exception"
        const val ANALYTICS_ACTION_FAILED_TIMEOUT = "Failed Timeout"
    }
}
