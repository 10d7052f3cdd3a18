/*
 * Closed set of two delivery-image failures: a server error holding an optional Throwable, or
 * not-found with an optional message.
 */
package ca.lorsazo.customer.orderreview.api.domain.model.deliveryimage

sealed class DeliveryImageError {
    data class ServerError(val error: Throwable?) : DeliveryImageError()
    data class EntityNotFoundError(val message: String?) : DeliveryImageError()
}
