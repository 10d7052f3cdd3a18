/*
 * Contract for the checkout order detail section. A restaurant and header clicks are pushed in as
 * inputs, while list items and an expanded flag are exposed as observables for the view to render.
 */
package ca.lorsazo.customer.view.checkout

import ca.lorsazo.customer.model.RestaurantWithMenu
import ca.lorsazo.customer.ui.adapters.CheckoutOrderDetailListItem
import ca.lorsazo.customer.view.DisposableViewModel

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class CheckoutOrderDetailViewModel : DisposableViewModel() {
    abstract val listItems: Observable<List<CheckoutOrderDetailListItem>>
    abstract val restaurant: Consumer<RestaurantWithMenu>
    abstract val headerClicks: Consumer<Unit>
    abstract val isExpanded: Observable<Boolean>
}
