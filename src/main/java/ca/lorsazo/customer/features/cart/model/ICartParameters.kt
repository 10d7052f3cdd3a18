/*
 * Exposes the order type and whether preparation is ASAP (Left) or happens at a requested time
 * (Right).
 */
package ca.lorsazo.customer.features.cart.model

import arrow.core.Either
import ca.lorsazo.customer.features.order.model.ASAP
import ca.lorsazo.customer.features.order.model.RequestedTime
import ca.lorsazo.customer.shim.order.OrderType

public interface ICartParameters {
  public val orderType: OrderType

  public val orderPreparation: Either<ASAP, RequestedTime>
}
