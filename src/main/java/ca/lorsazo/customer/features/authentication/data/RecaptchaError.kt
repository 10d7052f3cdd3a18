/*
 * Closed set of verification failures, separating a cancelled attempt from a failed one.
 */
package ca.lorsazo.customer.features.authentication.data

sealed class RecaptchaError {
    object Cancelled : RecaptchaError()
    object Failed : RecaptchaError()
}
