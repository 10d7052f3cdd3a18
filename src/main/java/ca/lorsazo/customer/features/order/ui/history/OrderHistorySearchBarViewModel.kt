/*
 * Sets out the search bar contract for order history. State goes out as RxJava Observables that
 * the view subscribes to, and user input comes back through Consumers that the view calls.
 */
package ca.lorsazo.customer.features.order.ui.history

import ca.lorsazo.customer.base.viewmodel.AnalyticsViewModel
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import kotlin.Unit

abstract class OrderHistorySearchBarViewModel : AnalyticsViewModel() {
    abstract val searchIcon: Observable<Int>
    abstract val searchQuery: Observable<String>
    abstract val isFocused: Observable<Boolean>
    abstract val isClearSearchVisible: Observable<Boolean>
    /**
     * Emits Unit, so subscribers react to the event itself rather than to a value.
     */
    abstract val scrollToTop: Observable<Unit>

    abstract val searchFocused: Consumer<Boolean>
    abstract val searchQueryChanged: Consumer<String>
    abstract val searchIconClick: Consumer<Unit>
    abstract val clearSearchClick: Consumer<Unit>
    abstract val searchActionDone: Consumer<Unit>

    abstract fun backPressed(): Boolean
}
