/*
 * Loads the information shown in the partner dialog by handing the partner id, coordinates, order
 * type and optional requested time to IGroceriesRepository.getPartnerInformationDialog, and
 * returns its Either unchanged.
 */
package ca.lorsazo.customer.menu.groceries.concrete.domain.usecase

import arrow.core.Either
import ca.lorsazo.customer.menu.groceries.api.domain.model.partner.PartnerDialogInformation
import ca.lorsazo.customer.menu.groceries.api.domain.usecase.IGetPartnerDialogInformationUseCase
import ca.lorsazo.customer.menu.groceries.concrete.domain.repository.IGroceriesRepository
import ca.lorsazo.customer.shim.order.OrderType

internal class GetPartnerDialogInformationUseCase(
    private val groceriesRepository: IGroceriesRepository
) : IGetPartnerDialogInformationUseCase {

    /**
     * Takes a typed OrderType, not the String used by the menu header call; a null requestedTime
     * is passed on as null.
     */
    override suspend operator fun invoke(
        partnerId: String,
        lat: Double,
        lng: Double,
        orderType: OrderType,
        requestedTime: Long?
    ): Either<Throwable, PartnerDialogInformation> {
        return groceriesRepository.getPartnerInformationDialog(
            partnerId = partnerId,
            lat = lat,
            lng = lng,
            orderType = orderType,
            requestedTime = requestedTime
        )
    }
}
