/*
 * Stores a RecreateCart in SharedPreferences as flat keys and reads it back. save writes one key
 * per field, and the two request-time keys only when preparation is a Right. retrieve rebuilds the
 * value only when all six required keys are present. clear removes every key that save can write.
 */
package ca.lorsazo.customer.model

import android.content.SharedPreferences

import arrow.core.Either
import ca.lorsazo.customer.features.order.model.ASAP
import arrow.core.Option
import arrow.core.Some
import arrow.core.left
import arrow.instances.option.applicative.tupled

import ca.lorsazo.customer.extras.extensions.getDoubleOption
import ca.lorsazo.customer.extras.extensions.getLongOption
import ca.lorsazo.customer.extras.extensions.getStringOption
import ca.lorsazo.customer.extras.extensions.putDouble
import ca.lorsazo.customer.extras.extensions.toEpochMilli
import ca.lorsazo.customer.services.Cacheable

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

object RecreateCartCacheable : Cacheable<SharedPreferences, RecreateCart> {

    override fun clear(storage: SharedPreferences) {
        storage.edit()
            .remove("restaurantId")
            .remove("cachedAt")
            .remove("orderType")
            .remove("cartId")
            .remove("latitude")
            .remove("longitude")
            .remove("requestedTime")
            .remove("requestedTimePadding")
            .apply()
    }

    /**
     * All puts and removes go into one editor and are applied together at the end, so the stored
     * keys change in a single edit.
     */
    override fun save(storage: SharedPreferences, value: RecreateCart) {
        with(storage.edit()) {
            putString("restaurantId", value.restaurantId)
            putLong("cachedAt", value.cachedAt)
            putString("orderType", value.orderType.name)
            putString("cartId", value.cartId)
            putDouble("latitude", value.coordinates.latitude)
            putDouble("longitude", value.coordinates.longitude)
            // A Left removes both time keys so that a time left over from an earlier save cannot
            // be read back as a requested time.
            when(val orderPrepTime = value.orderPreparation) {
                is Either.Right -> {
                    // Only the instant is stored, as epoch milliseconds; the zone is not saved,
                    // and retrieve restores the time in the system default zone.
                    putLong("requestedTime", orderPrepTime.b.time.toInstant().toEpochMilli())
                    putLong("requestedTimePadding", orderPrepTime.b.padding)
                }
                is Either.Left -> {
                    remove("requestedTime")
                    remove("requestedTimePadding")
                }
            }
        }.apply()
    }

    override fun retrieve(storage: SharedPreferences): Option<RecreateCart> {
        // tupled gives Some only when all six Options are Some, so one missing key, for example no
        // cartId, makes the whole result None.
        return tupled(
            storage.getStringOption("restaurantId"),
            storage.getLongOption("cachedAt"),
            storage.getStringOption("orderType"),
            storage.getStringOption("cartId"),
            storage.getDoubleOption("latitude"),
            storage.getDoubleOption("longitude")
        ).map { (restaurantId, cachedAt, orderType, cartId, latitude, longitude) ->
            val requestedTime = storage.getLongOption("requestedTime")
            // The time keys are optional: both must be present to build a RequestTime, and if
            // either is missing the preparation falls back to a Left ASAP.
            val requestedTimePadding = storage.getLongOption("requestedTimePadding")
            RecreateCart(
                restaurantId,
                OrderType.safeLookup(orderType),
                cartId,
                Coordinates(
                    latitude,
                    longitude
                ),
                when (val t = tupled(requestedTime, requestedTimePadding)) {
                    is Some -> {
                        // at is epoch milliseconds and padding is the stored Long; at becomes a
                        // ZonedDateTime in the device's current default zone.
                        val (at, padding) = t.t
                        Either.Right(
                            RequestTime(
                                Instant.ofEpochMilli(at)
                                    .atZone(ZoneId.systemDefault()),
                                padding
                            )
                        )
                    }
                    else -> {
                        ASAP.left()
                    }
                },
                cachedAt
            )
        }
    }
}
