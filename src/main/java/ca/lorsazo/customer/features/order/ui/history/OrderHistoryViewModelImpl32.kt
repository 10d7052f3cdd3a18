/*
 * Ignores the incoming Cart and answers with the restaurant list stream.
 */
package ca.lorsazo.customer.features.order.ui.history

import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.restaurants.data.RestaurantService
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Lambda

internal class OrderHistoryViewModelImpl32(
    private val restaurantService: RestaurantService
) : Lambda<ObservableSource<*>>(1), Function1<Cart, ObservableSource<*>> {

    override fun invoke(it: Cart): ObservableSource<*> {
        // take(1) completes after the first list, so each cart value yields one snapshot rather
        // than a subscription that stays open.
        return restaurantService.getRestaurants().take(1L)
    }
}
