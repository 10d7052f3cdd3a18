/*
 * Stand-in for the app's API servers: the order times that the time selector (ChooseTimeSelectorDialogFragment)
 * lists, SkipApi.getAdvancedTimesByRestaurant and getAdvancedTimesByLatLong, answering lorsazo_android.model.Times: each
 * day's start to the starts of its slots (epoch ms), the data's time zone and the slot's length (paddingMinutes). A
 * restaurant of restaurants.json takes orders all day, as its details' hoursAvailable say, on today and the next days,
 * from its opening (opensAt) and from now plus its estimated time; none for pickup where it takes no pickup.
 */
package stubs.server

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import okhttp3.mockwebserver.MockResponse

/** Slot length, days offered and the distance within which a restaurant is near a point (made-up figures). */
const val TIME_SLOT_MINUTES = 30
const val TIME_DAYS = 3L
const val NEAR_KM = 10.0

// GET legacy v3/restaurants/{restaurantId}/times?order_type=&lat=&lon= -> Times of that restaurant
fun ApiStandInServer.restaurantTimes(call: ApiStandInServer.Call): MockResponse {
    val restaurant = state.data.restaurant(call.path(1)) ?: return error(404, "NOT_FOUND", "No restaurant ${call.path(1)}")
    return json(times(listOf(restaurant), call))
}

// GET legacy v3/restaurants/times?order_type=&lat=&lon= -> Times: a slot that any restaurant near the point offers
@Suppress("UNCHECKED_CAST")
fun ApiStandInServer.nearbyTimes(call: ApiStandInServer.Call): MockResponse {
    val lat = call.query("lat")?.toDoubleOrNull() ?: return error(400, "BAD_REQUEST", "lat is required")
    val lon = call.query("lon")?.toDoubleOrNull() ?: return error(400, "BAD_REQUEST", "lon is required")
    val near = state.data.restaurants.filter {
        val position = (it["location"] as Map<String, Any?>)["position"] as Map<String, Any?>
        ApiStandInServer.distanceKm(lat, lon, (position["latitude"] as Number).toDouble(), (position["longitude"] as Number).toDouble()) <= NEAR_KM
    }
    return json(times(near, call))
}

private fun ApiStandInServer.times(restaurants: List<Map<String, Any?>>, call: ApiStandInServer.Call): Map<String, Any?> {
    val zone = ZoneId.of(state.data.timezone)
    val pickup = call.query("order_type").equals("PICKUP", ignoreCase = true)
    val today = LocalDate.now(zone)
    val slots = restaurants.filter { !pickup || it["acceptsPickup"] != false }.flatMap { restaurant ->
        val earliest = maxOf(
            System.currentTimeMillis() + ((restaurant["estimatedTime"] as? Number)?.toLong() ?: 0L) * 60_000,
            (restaurant["opensAt"] as? Number)?.toLong() ?: 0L,
        )
        (0 until TIME_DAYS).flatMap { day ->
            val start = today.plusDays(day).atStartOfDay(zone)
            generateSequence(start) { it.plusMinutes(TIME_SLOT_MINUTES.toLong()) }.takeWhile { it < start.plusDays(1) }
                .map { it.toInstant().toEpochMilli() }.filter { it >= earliest }.toList()
        }
    }
    val days = slots.toSortedSet().groupBy { Instant.ofEpochMilli(it).atZone(zone).toLocalDate().atStartOfDay(zone).toInstant().toEpochMilli() }
    return linkedMapOf("times" to days.mapKeys { it.key.toString() }, "timezone" to state.data.timezone, "paddingMinutes" to TIME_SLOT_MINUTES)
}
