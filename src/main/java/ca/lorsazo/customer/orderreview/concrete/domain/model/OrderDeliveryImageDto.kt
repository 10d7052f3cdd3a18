/*
 * Carries an order's delivery image lookup result; the URL and date may be absent.
 */
package ca.lorsazo.customer.orderreview.concrete.domain.model

import java.util.Date

data class OrderDeliveryImageDto(
    val orderNumber: String,
    val deliveryImageUrl: String? = null,
    val status: OrderDeliveryImageStatus,
    val orderDate: Date? = null,
)
