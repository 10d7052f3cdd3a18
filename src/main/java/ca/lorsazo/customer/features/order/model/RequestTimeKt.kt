/*
 * Converts a Right RequestTime to its epoch milliseconds plus its padding, while a Left yields the
 * current time instead.
 */
@file:JvmName("RequestTimeKt")

package ca.lorsazo.customer.features.order.model

import arrow.core.Either
import java.time.Instant

fun Either<*,RequestTime>.toInstant(): Long = map { (time, padding) ->
    time.toInstant().toEpochMilli() + padding
}.fold({ Instant.now().toEpochMilli() }, { it })
