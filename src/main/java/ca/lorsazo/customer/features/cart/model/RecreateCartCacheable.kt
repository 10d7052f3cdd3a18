/*
 * Stores a RecreateCart in SharedPreferences as flat keys and rebuilds it again. save writes every
 * field through one editor, storing coordinates as two doubles and a requested time as epoch
 * milliseconds plus padding; ASAP is stored as the absence of those two keys. retrieve returns a
 * cart only when all six base keys are present. clear removes all eight keys, so a later retrieve
 * returns None.
 */
package ca.lorsazo.customer.features.cart.model

import android.content.SharedPreferences
import arrow.core.Either
import arrow.core.Option
import arrow.instances.option.applicative.tupled
import ca.lorsazo.customer.core_android.caching.Cacheable
import ca.lorsazo.customer.core_android.formatters.date.toEpochMilli
import ca.lorsazo.customer.features.order.model.ASAP
import ca.lorsazo.customer.features.order.model.RequestedTime
import ca.lorsazo.customer.location.Coordinates
import ca.lorsazo.customer.preferences.getDoubleOption
import ca.lorsazo.customer.preferences.getLongOption
import ca.lorsazo.customer.preferences.getStringOption
import ca.lorsazo.customer.preferences.putDouble
import ca.lorsazo.customer.shim.order.OrderType
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

object RecreateCartCacheable : Cacheable<SharedPreferences, RecreateCart> {

    /**
     * save, retrieve and clear all share these key names; renaming one orphans values already
     * written under the old name.
     */
    private const val restaurantIdKey = "restaurantId"
    private const val orderTypeKey = "orderType"
    private const val cartIdKey = "cartId"
    private const val latitudeKey = "latitude"
    private const val longitudeKey = "longitude"
    private const val requestedTimeKey = "requestedTime"
    private const val requestedPaddingKey = "requestedTimePadding"
    private const val cachedAt = "cachedAt"

    override fun save(
        storage: SharedPreferences,
        value: RecreateCart
    ) {
        storage.edit().apply {
            putString(restaurantIdKey, value.restaurantId)
            putLong(cachedAt, value.cachedAt)
            putString(orderTypeKey, value.orderType.name)
            putString(cartIdKey, value.cartId)
            putDouble(latitudeKey, value.coordinates.latitude)
            putDouble(longitudeKey, value.coordinates.longitude)

            // The ASAP branch must remove the requested-time keys, or a requested time from an
            // earlier save would survive and retrieve would read it back.
            when (val orderPreparation = value.orderPreparation) {
                is Either.Right -> {
                    putLong(requestedTimeKey, orderPreparation.b.requestedTime.toEpochMilli())
                    putLong(requestedPaddingKey, orderPreparation.b.padding.toLong())
                }
                is Either.Left -> {
                    remove(requestedTimeKey)
                    remove(requestedPaddingKey)
                }
            }
            // Inside this scope apply() resolves to Editor.apply(), which commits to memory at
            // once and writes to disk in the background.
            apply()
        }
    }

    override fun retrieve(storage: SharedPreferences): Option<RecreateCart> {

        val potentialRestaurantId = storage.getStringOption(restaurantIdKey)
        val potentialCachedAt = storage.getLongOption(cachedAt)
        val potentialOrderType = storage.getStringOption(orderTypeKey)
        val potentialCartId = storage.getStringOption(cartIdKey)
        val potentialLatitude = storage.getDoubleOption(latitudeKey)
        val potentialLongitude = storage.getDoubleOption(longitudeKey)

        // tupled merges the six Options into one that is None if any of them is missing, so a
        // half-written entry yields no cart.
        val options = tupled(
            potentialRestaurantId,
            potentialCachedAt,
            potentialOrderType,
            potentialCartId,
            potentialLatitude,
            potentialLongitude
        )

        // Inside this lambda cachedAt is the destructured Long, which shadows the key constant of
        // the same name.
        val cart = options.map { (restaurantId, cachedAt, orderType, cartId, latitude, longitude) ->

            val potentialRequestedTime = storage.getLongOption(requestedTimeKey)
            val potentialRequestedPadding = storage.getLongOption(requestedPaddingKey)

            val safeOrderType = OrderType.safeLookup(orderType)
            val coordinates = Coordinates(latitude, longitude)
            // A requested time needs both the time and the padding; if only one is present,
            // preparation falls back to ASAP. For example, time 1700000000000 with padding 15
            // gives Right(RequestedTime(that instant, 15)). No zone is stored, so the instant is
            // rebuilt in the device's current default zone.
            val orderPreparation: Either<ASAP, RequestedTime> =
                tupled(potentialRequestedTime, potentialRequestedPadding).fold(
                    { Either.Left(ASAP) },
                    { (time, padding) ->
                        Either.Right(
                            RequestedTime(
                                ZonedDateTime.ofInstant(Instant.ofEpochMilli(time), ZoneId.systemDefault()),
                                padding.toInt()
                            )
                        ) }
                )

            RecreateCart(restaurantId, safeOrderType, cartId, coordinates, orderPreparation, cachedAt)
        }

        return cart
    }

    override fun clear(storage: SharedPreferences) {
        storage.edit()
            .remove(restaurantIdKey)
            .remove(cachedAt)
            .remove(orderTypeKey)
            .remove(cartIdKey)
            .remove(latitudeKey)
            .remove(longitudeKey)
            .remove(requestedTimeKey)
            .remove(requestedPaddingKey)
            .apply()
    }
}
