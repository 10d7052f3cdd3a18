/*
 * Contract for a suspending use case called like a function, returning an Arrow Either whose both
 * types are star-projected.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.usecase

import arrow.core.Either

interface IGetMenuInformationHeaderUseCase {
    suspend operator fun invoke(
        partnerId: String,
        lat: Double,
        longitude: Double,
        orderType: String,
        requestedTime: Long?,
        fingerPrint: String?,
        isTopPlacement: Boolean,
    ): Either<*, *>
}
