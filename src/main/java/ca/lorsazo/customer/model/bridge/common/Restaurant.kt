/*
 * Converts the app's order type and restaurant summary into their shared common.model forms.
 * Distance units are matched by enum name through valueOf, which throws IllegalArgumentException
 * if the app has a unit the shared enum lacks.
 */
package ca.lorsazo.customer.model.bridge.common

import common.model.OrderType

/**
 * Each app order type is mapped explicitly, so a new value must be added here.
 */
fun ca.lorsazo.customer.shim.order.OrderType.toCommon(): OrderType = when(this) {
    ca.lorsazo.customer.shim.order.OrderType.DELIVERY -> OrderType.DELIVERY
    ca.lorsazo.customer.shim.order.OrderType.PICKUP -> OrderType.PICKUP
}

/**
 * The current restaurant summary in the shared form; the location name is the address, and a missing distance counts
 * as 0 km.
 */
fun ca.lorsazo.customer.features.restaurants.model.RestaurantSummary.toCommon(): common.model.RestaurantSummary =
    common.model.RestaurantSummary(
        id = id,
        name = name,
        score = score,
        address = locationName,
        coordinates = common.model.Coordinates(location.latitude, location.longitude),
        isOpen = isOpen,
        isDelco = isDelco,
        isNew = isNew,
        logoUrl = logoUrl,
        distance = distance.fold(
            { common.model.Distance(0.0, common.model.Distance.Unit.KM) },
            { common.model.Distance(it.value, common.model.Distance.Unit.valueOf(it.unit.name)) }
        ),
        fees = fees.map { common.model.DeliveryFee(it.minSpend, it.fee) },
        cuisines = cuisines,
        minEstimatedTime = minEstimatedTime,
        maxEstimatedTime = maxEstimatedTime,
        defaultSort = defaultSort
    )
