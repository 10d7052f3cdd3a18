package ca.lorsazo.customer.view

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import kotlin.Unit

/**
 * Inputs are Consumers the view pushes events into; outputs are Observables the view subscribes
 * to.
 */
abstract class OrderHistorySearchBarViewModel : AnalyticsViewModel() {
    abstract fun backPressed(): Boolean
    abstract val searchFocused: Consumer<Boolean>
    abstract fun getSearchQuery(): Observable<String>
    abstract val searchQueryChanged: Consumer<String> //query Consumer
    abstract fun getScrollToTop(): Observable<Unit>
    abstract fun isClearSearchVisible(): Observable<Boolean>
    abstract fun isFocused(): Observable<Boolean>
    abstract val searchActionDone: Consumer<Unit>
    abstract val clearSearchClick: Consumer<Unit>
    abstract fun getSearchIcon(): Observable<Int>
    abstract val searchIconClick: Consumer<Unit>
}
