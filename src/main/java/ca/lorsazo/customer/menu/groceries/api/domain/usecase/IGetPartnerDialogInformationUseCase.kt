/*
 * Suspending, function-style contract that takes a partner, coordinates, a typed OrderType and a
 * nullable requestedTime, and returns an Either.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.usecase

import arrow.core.Either
import ca.lorsazo.customer.shim.order.OrderType

interface IGetPartnerDialogInformationUseCase {
    suspend operator fun invoke(
        partnerId: String,
        lat: Double,
        longitude: Double,
        orderType: OrderType,
        requestedTime: Long?,
    ): Either<*, *>
}
