/*
 * Abstract contract for a cart button view model. Subclasses expose observable streams for price,
 * quantity, progress, bag icon and visibility, along with dialog, cart-message and navigation
 * events. They receive button clicks and cart-message display state through consumers.
 */
package ca.lorsazo.customer.features.cart.ui.buttons

import ca.lorsazo.customer.base.viewmodel.AnalyticsViewModel
import ca.lorsazo.customer.features.cart.ui.cart.model.CartMessageViewItem
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import kotlin.Pair

abstract class CartButtonViewModel : AnalyticsViewModel() {
    abstract val priceVisible: Observable<Boolean>
    abstract val priceText: Observable<String>
    abstract val quantityVisible: Observable<Boolean>
    abstract val quantityText: Observable<String>
    abstract val progressVisible: Observable<Boolean>
    abstract val bagIconVisible: Observable<Boolean>
    /**
     * Synchronous counterpart to isComponentVisible, for callers that need a value without
     * subscribing.
     */
    abstract fun isComponentVisibleLastValue(): Boolean
    abstract val isComponentVisible: Observable<Boolean>

    abstract val showDialog: Observable<Pair<String, String>>

    abstract val showCartMessage: Observable<CartMessageViewItem>

    abstract val buttonClicked: Consumer<Unit>
    abstract val showingCartMessage: Consumer<Boolean>

    abstract val navigateToCart: Observable<RestaurantSummary>
}
