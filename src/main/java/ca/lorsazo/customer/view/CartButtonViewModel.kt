/*
 * Contract for a cart button's view model: it exposes observable outputs for the bag icon,
 * quantity, price, progress and cart message, plus consumers for clicks and for whether a message
 * is showing.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.RestaurantSummary
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class CartButtonViewModel : AnalyticsViewModel() {
    abstract val bagIconVisible: Observable<Boolean>
    abstract val quantityVisible: Observable<Boolean>
    abstract val quantityText: Observable<String>
    abstract val priceVisible: Observable<Boolean>
    abstract val priceText: Observable<String>
    abstract val progressVisible: Observable<Boolean>
    abstract val buttonClicked: Consumer<Unit>
    abstract val navigateToCart: Observable<RestaurantSummary>
    abstract val showDialog: Observable<Pair<String, String>>
    abstract val showingCartMessage: Consumer<Boolean>
    abstract val showCartMessage: Observable<CartMessageViewItem>
    abstract val isComponentVisible: Observable<Boolean>
    /**
     * A plain property read synchronously, unlike the isComponentVisible stream.
     */
    abstract val isComponentVisibleLastValue: Boolean
}
