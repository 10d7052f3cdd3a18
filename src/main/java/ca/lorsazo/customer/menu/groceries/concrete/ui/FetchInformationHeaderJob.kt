/*
 * Fetches the menu information header for a partner. It reads coordinates, order type and
 * requested time from the query provider and adds the device id. If coordinates or order type are
 * missing, it logs and returns an UnknownError instead of fetching.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import arrow.core.Either

import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.network.model.UnknownError

internal class FetchInformationHeaderJob(
    private val model: GroceriesMenuViewModel,
    private val partnerId: String,
    private val isTopPlacement: Boolean,
) {
    suspend fun invoke(): Either<* ,*> {
        val coordinates = model.customerQueryInformationProvider.getCoordinates()
        val orderType = model.customerQueryInformationProvider.getOrderType()
        val requestedTime = model.customerQueryInformationProvider.getRequestedTime()

        // Requested time is not checked here. Only missing coordinates or a missing order type
        // stop the request.
        if (coordinates == null || orderType == null) {
            val message =
                "Unable to obtain required request information: \nCoordinates: $coordinates" +
                        "OrderType: ${orderType?.name}"
            Timber.e(message)
            // The error is returned as Left, not thrown, so callers get the same Either shape as
            // from a real fetch.
            return Either.Left(UnknownError(message))
        }

        return model.fetchMenuInformationHeader(
            partnerId = partnerId,
            latitude = coordinates.latitude,
            longitude = coordinates.longitude,
            orderType = orderType.name,
            requestedTime = requestedTime,
            garsatiaDeviceId = model.ravelineDeviceIdProvider.getGarsatiaDeviceId(),
            isTopPlacement = isTopPlacement,
        )
    }
}
