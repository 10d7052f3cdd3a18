/*
 * Builds JSON transfer objects from the Order and OrderInformation domain models through companion
 * extension factories. The order factory passes nested information to the OrderInformation factory
 * and maps each payment through PaymentJson.from. Timestamps become epoch milliseconds as Long,
 * and optional ones stay null when absent.
 */
package common.json

import common.model.Order
import common.model.OrderInformation

/**
 * Type and status are turned into strings with toString, while statusChangeReason uses its name
 * and stays null when missing.
 */
fun OrderJson.Companion.from(model: Order) =
  OrderJson(
    orderId = model.id,
    orderNumber = model.number,
    centsTotal = model.total,
    createdTime = model.createdAt.unixMillis.toLong(),
    acceptedAt = model.acceptedAt?.unixMillis?.toLong(),
    restaurantId = model.restaurantId,
    requestedTime = model.requestedTime?.unixMillis?.toLong(),
    type = model.type.toString(),
    orderStatus = model.status.toString(),
    orderInformation = OrderInformationJson.from(model.information),
    orderStatusChangeReason = model.statusChangeReason?.name,
    payments = model.payments.map { PaymentJson.from(it) },
    alcoholDelivery = model.alcoholDelivery,
    cannabisDelivery = model.cannabisDelivery,
  )

/**
 * Flattens customerLocation into separate latitude and longitude fields, and stores
 * confirmedResponsibility as customerConfirmedOrderTracker and customerAddress as streetAddress1.
 */
fun OrderInformationJson.Companion.from(model: OrderInformation) =
  OrderInformationJson(
    customerId = model.customerId,
    latitude = model.customerLocation.latitude,
    longitude = model.customerLocation.longitude,
    customerConfirmedOrderTracker = model.confirmedResponsibility,
    streetAddress1 = model.customerAddress
  )
