/*
 * Throttle durations as Long constants, from longest (1000) to shortest (300).
 */
package ca.lorsazo.customer.extras.views

object UserInputConstants {
    const val THROTTLE_EXTRA_LONG = 1000L
    const val THROTTLE_LONG = 500L
    const val THROTTLE_MEDIUM = 300L
}
