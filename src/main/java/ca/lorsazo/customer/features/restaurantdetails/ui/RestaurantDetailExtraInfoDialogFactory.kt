/*
 * Builds the partner-information extra-info dialog from the restaurant summary, order type,
 * requested-time result and delivery address. As an RxJava Function5, its first Unit argument
 * carries no data and only triggers the build, while the other four fill the modal params.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import arrow.core.orNull
import arrow.core.Either
import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.core_android.formatters.date.toEpochMilli
import ca.lorsazo.customer.features.order.model.RequestedTime
import ca.lorsazo.customer.features.partnerinformation.PartnerInformationModalParams
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import io.reactivex.functions.Function5

internal class RestaurantDetailExtraInfoDialogFactory : Function5<Unit, RestaurantSummary, OrderType?, Either<Throwable, RequestedTime>, Address, RestaurantDetailHeaderDialogs.ExtraInfoDialog> {
    override fun apply(
        unit: Unit,
        restaurantSummary: RestaurantSummary,
        orderType: OrderType,
        timeResult: Either<Throwable, RequestedTime>,
        address: Address
    ): RestaurantDetailHeaderDialogs.ExtraInfoDialog {
        val coordinates = address.coordinates
        // An address without coordinates sends 0.0 for both latitude and longitude. requestedTime
        // is null when the lookup failed (Left) or had no time, otherwise its epoch milliseconds.
        val params = PartnerInformationModalParams(
            partnerId = restaurantSummary.id,
            latitude = coordinates?.latitude ?: 0.0,
            longitude = coordinates?.longitude ?: 0.0,
            orderType = orderType!!,
            requestedTime = timeResult.orNull()?.requestedTime?.toEpochMilli()
        )

        return RestaurantDetailHeaderDialogs.ExtraInfoDialog(params)
    }
}
