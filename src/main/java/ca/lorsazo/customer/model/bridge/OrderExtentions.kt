/*
 * Converts order data between the Kotlin model types and the API response types in both
 * directions: toKt builds model objects from responses, and toJava builds responses from model
 * objects. Nested parts use their own converters, so an order's information and restaurant each go
 * through the matching extension. Enums cross the boundary by name with valueOf, so each side
 * needs a constant with the same name or the call throws.
 */
package ca.lorsazo.customer.model.bridge

import ca.lorsazo.customer.model.Accuracy
import ca.lorsazo.customer.model.Order
import ca.lorsazo.customer.model.OrderInformation
import ca.lorsazo.customer.model.OrderRestaurant
import ca.lorsazo.customer.model.OrderSummary
import ca.lorsazo.customer.model.dateTimeToUtcMillis

import com.lorretor.lorsazo_android.api.response.DetailedOrderInformation
import com.lorretor.lorsazo_android.api.response.Order as O
import com.lorretor.lorsazo_android.api.response.OrderBasic
import com.lorretor.lorsazo_android.api.response.v1.V1Order
import ca.lorsazo.customer.shim.order.OrderType

import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset

/**
 * ZoneId.of throws if timezone is not a valid zone ID.
 */
fun O.Restaurant.toKt() = OrderRestaurant(
    id = restaurantId,
    name = restaurantName,
    timeZone = ZoneId.of(timezone),
    country = country,
    currency = currency,
)

/**
 * A blank country falls back to CAN, and a blank currency falls back to CAD.
 */
fun OrderRestaurant.toJava() = O.Restaurant(
    id,
    name,
    timeZone.id,
    country.ifBlank { "CAN" },
    currency.ifBlank { "CAD" }
)

/**
 * createdAt is moved to UTC only to read its instant, so the epoch millis are the same whatever
 * zone it held.
 */
fun Order.toJava() = O(
    id,
    number,
    information.toJava(),
    OrderType.valueOf(type.name),
    total,
    createdAt.withZoneSameInstant(ZoneOffset.UTC).toInstant().toEpochMilli(),
    O.Status.valueOf(status.name),
    null,
    -1L,
    restaurant.toJava(),
    isTrackerCompleted,
    courierName.orNull(),
    0L,
    null,
    null
)

fun DetailedOrderInformation.toKt() = OrderInformation(
    customerId = customerId,
    name = name,
    phone = phoneNumber,
    email = email,
    address = streetAddress1,
    city = city,
    province = province,
    latitude = latitude.toDouble(),
    longitude = longitude.toDouble(),
    accuracy = Accuracy.valueOf(accuracy),
    instructions = specialInstructions
)

/**
 * Coordinates narrow from Double to Float, so a round trip through toKt can change them slightly.
 */
fun OrderInformation.toJava() = DetailedOrderInformation(
    address, latitude.toFloat(), longitude.toFloat(),
    name, phone, email, city, province, "", customerId,
    accuracy.name, instructions, false, true
)

fun OrderSummary.toJava(): OrderBasic = V1Order(
    id,
    number,
    com.lorretor.lorsazo_android.api.response.OrderInformation(
        "", coordinates.latitude.toFloat(), coordinates.longitude.toFloat()
    ),
    total,
    dateTimeToUtcMillis(createdAt),
    O.Status.valueOf(status.name),
    restaurantName,
    restaurantId,
    isTrackerCompleted
)
