package ca.lorsazo.customer.orderreview.concrete.domain.repository

import arrow.core.Either
import ca.lorsazo.customer.orderreview.api.domain.model.deliveryimage.DeliveryImageError
import ca.lorsazo.customer.orderreview.concrete.domain.model.OrderDeliveryImageDto

interface IDeliveryImageRepository {
    /**
     * Failures come back as a DeliveryImageError Left; nothing is thrown to the caller.
     */
    suspend fun getDeliveryImage(orderNumber: String): Either<DeliveryImageError, OrderDeliveryImageDto>
}
