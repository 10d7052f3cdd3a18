/*
 * Declares what the sort sheet binds to: an option-list stream and a close signal as outputs, and
 * click consumers as inputs. sortOptionsClicked receives the option reference carried by a tapped
 * row.
 */
package ca.lorsazo.customer.features.restaurants.ui

import ca.lorsazo.customer.base.viewmodel.DisposableViewModel
import ca.lorsazo.customer.features.restaurants.data.SortOption
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import kotlin.Unit

abstract class RestaurantSortingViewModel: DisposableViewModel() {
    abstract val sortOptions: Observable<List<SortOptionRow>>

    abstract val cancelClicked: Consumer<Unit>
    abstract val applyClicked: Consumer<Unit>
    abstract val clearClicked: Consumer<Unit>
    abstract val sortOptionsClicked: Consumer<SortOption>

    abstract val closeDialog: Observable<Unit>
}
