/*
 * Maps OrderInformation to and from DetailedOrderInformation. Coordinates are narrowed to Float
 * going out and widened back coming in, so a round trip can lose precision. accuracy travels as
 * the enum's name.
 */
package ca.lorsazo.customer.features.order.model

import ca.lorsazo.customer.location.Accuracy
import com.lorretor.lorsazo_android.api.response.DetailedOrderInformation

/**
 * Arguments are positional, so their order must match DetailedOrderInformation's constructor
 * exactly.
 */
fun OrderInformation.toJava() = DetailedOrderInformation(
    address,
    latitude.toFloat(),
    longitude.toFloat(),
    name,
    phone,
    email,
    city,
    province,
    "",
    customerId,
    accuracy.name,
    instructions,
    false,
    true
)

fun DetailedOrderInformation.toKt() = OrderInformation(
    customerId = customerId,
    name = name,
    phone = phoneNumber,
    email = email,
    address = streetAddress1,
    city = city,
    province = province,
    instructions = specialInstructions,
    latitude = latitude.toDouble(),
    longitude = longitude.toDouble(),
    accuracy = Accuracy.valueOf(accuracy)
)
