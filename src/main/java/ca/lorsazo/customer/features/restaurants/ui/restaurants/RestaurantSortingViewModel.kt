/*
 * Declares, for subclasses to implement, RxJava Observables of sort option rows and a close
 * signal, plus Consumers for a chosen SortOption and for cancel, apply and clear events.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import ca.lorsazo.customer.base.viewmodel.DisposableViewModel
import ca.lorsazo.customer.features.restaurants.data.SortOption
import ca.lorsazo.customer.features.restaurants.ui.filter.SortOptionRow
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class RestaurantSortingViewModel : DisposableViewModel() {

    abstract val sortOptions: Observable<List<SortOptionRow>>
    abstract val closeDialog: Observable<Unit>

    /**
     * Only the SortOption type is fixed here; how it changes sortOptions is left to subclasses.
     */
    abstract val sortOptionsClicked: Consumer<SortOption>
    abstract val cancelClicked: Consumer<Unit>
    abstract val applyClicked: Consumer<Unit>
    abstract val clearClicked: Consumer<Unit>
}
