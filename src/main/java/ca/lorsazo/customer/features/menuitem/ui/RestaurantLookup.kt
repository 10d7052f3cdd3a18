package ca.lorsazo.customer.features.menuitem.ui

import arrow.core.Either

import ca.lorsazo.customer.features.restaurants.data.RestaurantService
import ca.lorsazo.customer.shim.order.OrderType

import io.reactivex.SingleSource

/**
 * The restaurant id comes from the view model, and the first element is ignored. A null order type
 * or null third element throws NullPointerException through !!.
 */
internal class RestaurantLookup(
    private val restaurantService: RestaurantService,
    private val viewModel: MenuItemDetailsViewModelImpl
) : (Triple<*, OrderType?, Either<*, *>?>) -> SingleSource<*> {

    // The loyalty result is handed to the service as received.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(pair: Triple<*, OrderType?, Either<*, *>?>): SingleSource<*> =
        restaurantService.getRestaurant(
            viewModel.params.restaurantId,
            pair.second!!,
            pair.third!! as Either<Nothing, Nothing>
        )

}
