/*
 * Two verification failure outcomes, Failed and Cancelled, matchable exhaustively.
 */
package ca.lorsazo.customer.services

sealed class RecaptchaError {
    object Failed : RecaptchaError()
    object Cancelled : RecaptchaError()
}
