/*
 * Loads the menu information header by passing every argument straight to
 * IGroceriesRepository.getMenuInformationHeader under the same name and returning its Either
 * untouched, so a failure stays a Left Throwable for the caller to handle.
 */
package ca.lorsazo.customer.menu.groceries.concrete.domain.usecase

import arrow.core.Either
import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.MenuInformationHeader
import ca.lorsazo.customer.menu.groceries.api.domain.usecase.IGetMenuInformationHeaderUseCase
import ca.lorsazo.customer.menu.groceries.concrete.domain.repository.IGroceriesRepository

internal class GetMenuInformationHeaderUseCase(
    private val groceriesRepository: IGroceriesRepository
) : IGetMenuInformationHeaderUseCase {

    /**
     * Named arguments keep lat and lng, both Double, from being swapped by mistake; orderType is a
     * String here, unlike the OrderType taken by the partner dialog call.
     */
    override suspend operator fun invoke(
        partnerId: String,
        lat: Double,
        lng: Double,
        orderType: String,
        requestedTime: Long?,
        fingerPrint: String?,
        isTopPlacement: Boolean
    ): Either<Throwable, MenuInformationHeader> =
        groceriesRepository.getMenuInformationHeader(
            partnerId = partnerId,
            lat = lat,
            lng = lng,
            orderType = orderType,
            requestedTime = requestedTime,
            fingerPrint = fingerPrint,
            isTopPlacement = isTopPlacement
        )
}
