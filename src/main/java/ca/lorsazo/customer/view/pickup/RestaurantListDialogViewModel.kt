/*
 * Abstract dialog view model that adds to the component contract: title, item and dismissal
 * streams for the view, plus consumers for click input.
 */
package ca.lorsazo.customer.view.pickup

import ca.lorsazo.customer.services.RestaurantViewItem
import ca.lorsazo.customer.view.DisposableViewModel

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class RestaurantListDialogViewModel : DisposableViewModel(), RestaurantListDialogComponent {

    abstract val title: Observable<String>

    /**
     * The items here are RestaurantViewItem, while the inherited streams carry RestaurantSummary.
     */
    abstract val restaurants: Observable<List<RestaurantViewItem>>

    abstract val restaurantClicked: Consumer<RestaurantViewItem>

    abstract val closeButtonClicked: Consumer<Unit>

    abstract val dismissDialog: Observable<Unit>
}
