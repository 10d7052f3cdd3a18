/*
 * Alerts the phone verification flow can show, each naming a title and a message by string
 * resource id.
 */
package ca.lorsazo.customer.features.pnv.ui

import com.lorretor.lorsazo_android.R

/**
 * Title and message are resource ids, not text, so they must be resolved against a context before
 * display; the connection and unknown errors use the shared UI kit strings, while the conflict
 * alert uses app strings.
 */
sealed class PhoneVerificationAlerts(val title: Int, val message: Int) {
    object ConnectionError : PhoneVerificationAlerts(
        ca.lorsazo.customer.uikit.R.string.default_alert_no_internet_error_title,
        ca.lorsazo.customer.uikit.R.string.default_alert_no_internet_error_message
    )

    object ConflictingPhoneNumber : PhoneVerificationAlerts(
        R.string.ca_pnv_conflict_title,
        R.string.ca_pnv_conflict_message
    )

    object UnknownError : PhoneVerificationAlerts(
        ca.lorsazo.customer.uikit.R.string.default_alert_unknown_error_title,
        ca.lorsazo.customer.uikit.R.string.default_alert_unknown_error_message
    )

    /**
     * Uses the same strings as ConnectionError but is a distinct object, so a when over alerts can
     * treat a failed verification apart from other connection failures.
     */
    object VerificationFailedConnectionError : PhoneVerificationAlerts(
        ca.lorsazo.customer.uikit.R.string.default_alert_no_internet_error_title,
        ca.lorsazo.customer.uikit.R.string.default_alert_no_internet_error_message
    )

    object VerificationFailedUnknownError : PhoneVerificationAlerts(
        ca.lorsazo.customer.uikit.R.string.default_alert_unknown_error_title,
        ca.lorsazo.customer.uikit.R.string.default_alert_unknown_error_message
    )
}
