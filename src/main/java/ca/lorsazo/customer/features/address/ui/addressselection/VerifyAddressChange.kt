/*
 * Exposes OrderManager.verifyAddressChange as a function from Address to a Single emitting an
 * Either, through a bound reference.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import arrow.core.Either
import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.features.order.data.OrderManager
import io.reactivex.Single

private class VerifyAddressChange(receiver: OrderManager) : (Address) -> Single<out Either<*, *>> by receiver::verifyAddressChange
