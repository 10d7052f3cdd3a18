/*
 * Types the delivery image lookup as a suspend function that takes an order number and returns
 * DeliveryImageError or the image.
 */
package ca.lorsazo.customer.orderreview.concrete.domain.usecase

import arrow.core.Either
import ca.lorsazo.customer.orderreview.api.domain.model.deliveryimage.DeliveryImageError
import ca.lorsazo.customer.orderreview.concrete.domain.model.OrderDeliveryImageDto

interface IGetDeliveryImageUseCase : suspend (String) -> Either<DeliveryImageError, OrderDeliveryImageDto>
