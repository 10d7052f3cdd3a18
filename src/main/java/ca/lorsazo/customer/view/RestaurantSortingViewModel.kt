/*
 * Contract for the sort dialog. It outputs sort option rows and a close signal, and takes option,
 * apply, clear and cancel clicks as inputs.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.services.SortOption
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class RestaurantSortingViewModel : DisposableViewModel() {
    abstract val sortOptions: Observable<List<SortOptionRow>>
    abstract val closeDialog: Observable<Unit>

    abstract val sortOptionsClicked: Consumer<SortOption>
    abstract val applyClicked: Consumer<Unit>
    abstract val clearClicked: Consumer<Unit>
    abstract val cancelClicked: Consumer<Unit>
}
