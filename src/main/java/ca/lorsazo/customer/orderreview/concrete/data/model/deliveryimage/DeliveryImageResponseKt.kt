/*
 * Converts a DeliveryImageResponse into the domain OrderDeliveryImageDto. It marks a blank image
 * URL as unavailable and reads timeTaken as epoch milliseconds for the order date.
 */
@file:JvmName("DeliveryImageResponseKt")

package ca.lorsazo.customer.orderreview.concrete.data.model.deliveryimage

import ca.lorsazo.customer.orderreview.concrete.domain.model.OrderDeliveryImageDto
import ca.lorsazo.customer.orderreview.concrete.domain.model.OrderDeliveryImageStatus

import java.util.Date

fun DeliveryImageResponse.toModel(): OrderDeliveryImageDto =
    OrderDeliveryImageDto(
        orderNumber = orderNumber.toString().prependIndent(indent = "#"),
        deliveryImageUrl = imageUrl,
        status = if (imageUrl.isBlank()) OrderDeliveryImageStatus.IMAGE_NOT_AVAILABLE
        else OrderDeliveryImageStatus.IMAGE_AVAILABLE,
        orderDate = Date(timeTaken)
    )
