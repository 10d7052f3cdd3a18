/*
 * Pattern strings for the time helpers: millisecond-precise time and a twelve-hour clock.
 */
package common.services.dateTimeFormatter

internal object FORMATS {
    const val PRECISE_TIME = "HH:mm:ss.SSS"
    const val TWELVE_HOUR_TIME = "h:mm a"
}
