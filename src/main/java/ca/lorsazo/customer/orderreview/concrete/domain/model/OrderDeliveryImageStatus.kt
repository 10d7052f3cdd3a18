/*
 * Maps each delivery image availability state to the string resource id of its label.
 */
package ca.lorsazo.customer.orderreview.concrete.domain.model

import ca.lorsazo.customer.orderreview.concrete.R

enum class OrderDeliveryImageStatus(val message: Int) {
    IMAGE_AVAILABLE(R.string.order_delivered_image_available_label),
    IMAGE_NOT_AVAILABLE(R.string.order_delivered_image_not_available_label)
}
