package ca.lorsazo.customer.features.restaurants.ui

import ca.lorsazo.customer.base.viewmodel.DisposableViewModel
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import kotlin.Unit

abstract class RestaurantSortingViewModel: DisposableViewModel() {
    abstract val sortOptions: Observable<List<SortOptionRow>>

    abstract val cancelClicked: Consumer<Any>
    abstract val applyClicked: Consumer<Any>
    abstract val clearClicked: Consumer<Any>
    /**
     * Receives the reference of the clicked row.
     */
    abstract val sortOptionsClicked: Consumer<Any>

    /**
     * Each emission dismisses the dialog.
     */
    abstract val closeDialog: Observable<Unit>
}
