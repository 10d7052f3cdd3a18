/*
 * Single debounce duration, equal to THROTTLE_MEDIUM in UserInputConstants.
 */
package ca.lorsazo.customer.extras.views

object ValidationConstants {
    const val DEBOUNCE_TIME = 300L
}
