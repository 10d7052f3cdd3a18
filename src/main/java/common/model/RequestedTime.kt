/*
 * Models requested timing as either ASAP or AtTime, which holds a time and padding.
 */
package common.model

sealed class RequestedTime {
    object ASAP : RequestedTime()
    data class AtTime(val time: Long, val padding: Long) : RequestedTime()
}
