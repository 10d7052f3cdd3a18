/*
 * Three throttle durations as Long constants, ranging from 300 to 1000.
 */
package ca.lorsazo.customer.core_android.constants

object UserInputConstants {
    const val THROTTLE_LONG = 500L
    const val THROTTLE_MEDIUM = 300L
    const val THROTTLE_EXTRA_LONG = 1000L
}
