/*
 * Exposes the order manager's setOrderType as a plain function from order type to a Single cart
 * validation result, delegating each call.
 */
package ca.lorsazo.customer.view

import arrow.core.Either
import ca.lorsazo.customer.model.OrderType
import ca.lorsazo.customer.model.ValidateCartError
import ca.lorsazo.customer.services.OrderManager
import io.reactivex.Single

private class OrderTypeSetter(private val manager: OrderManager) :
    (OrderType) -> Single<Either<ValidateCartError, Unit>> by manager::setOrderType
