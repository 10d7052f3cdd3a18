package ca.lorsazo.customer.orderreview.concrete.domain.repository

import arrow.core.Either
import ca.lorsazo.customer.orderreview.concrete.domain.model.OrderDeliveryImageDto

interface IDeliveryImageRepository {
    /**
     * Right may hold null, so callers must handle an empty success as well as a Left.
     */
    suspend fun getDeliveryImage(orderNumber: String): Either<Exception, OrderDeliveryImageDto?>
}
