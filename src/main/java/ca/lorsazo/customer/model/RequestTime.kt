/*
 * Pairs a requested time with a padding value held as a Long.
 */
package ca.lorsazo.customer.model

import org.threeten.bp.ZonedDateTime

data class RequestTime(val time: ZonedDateTime, val padding: Long)
