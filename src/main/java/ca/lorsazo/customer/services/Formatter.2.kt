package ca.lorsazo.customer.services

import arrow.core.Try
import org.threeten.bp.ZoneId

/**
 * A null or unrecognised zone id falls back to the device's default zone.
 */
fun String?.toZoneId(): ZoneId = Try { ZoneId.of(this) }.getOrElse { ZoneId.systemDefault() }
