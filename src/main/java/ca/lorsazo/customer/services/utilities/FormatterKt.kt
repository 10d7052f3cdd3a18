/*
 * Parses the string as a ZoneId and falls back to the system default zone when parsing fails.
 */
package ca.lorsazo.customer.services.utilities

import arrow.core.Either
import common.extensions.catch
import arrow.core.getOrElse
import org.threeten.bp.ZoneId

fun String.toZoneId(): ZoneId = Either.catch { ZoneId.of(this) }.getOrElse { ZoneId.systemDefault() }
