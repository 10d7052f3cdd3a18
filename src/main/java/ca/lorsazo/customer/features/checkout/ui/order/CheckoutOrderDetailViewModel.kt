/*
 * Contract the fragment binds to: restaurant data and header clicks go in through Consumers, and
 * the expanded state and rows come out through Observables that implementations derive.
 */
package ca.lorsazo.customer.features.checkout.ui.order

import ca.lorsazo.customer.base.viewmodel.DisposableViewModel
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class CheckoutOrderDetailViewModel: DisposableViewModel() {

    abstract val restaurant: Consumer<RestaurantWithMenu>

    abstract val isExpanded: Observable<Boolean>

    abstract val listItems: Observable<List<CheckoutOrderDetailListItem>>

    abstract val headerClicks: Consumer<Unit>
}
