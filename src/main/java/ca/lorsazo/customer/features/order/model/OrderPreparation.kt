/*
 * Converts the order time to epoch milliseconds: ASAP yields now, and a requested time adds its
 * millis.
 */
package ca.lorsazo.customer.features.order.model

import arrow.core.Either
import java.time.Instant

internal fun Either<ASAP, RequestedTime>.toInstant(): Long =
  this.map { (dateTime, millis) ->
    dateTime.toInstant().toEpochMilli() + millis
  }.fold(
    { Instant.now().toEpochMilli() },
    { it }
  )
