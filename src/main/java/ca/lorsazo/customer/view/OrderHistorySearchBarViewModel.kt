/*
 * Sets out what an order history search bar must provide. View events come in through the RxJava
 * Consumer members, and the state the view shows goes out through the Observable members.
 * Subclasses of AnalyticsViewModel supply the implementation.
 */
package ca.lorsazo.customer.view

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import kotlin.Unit

abstract class OrderHistorySearchBarViewModel : AnalyticsViewModel() {
    abstract fun backPressed(): Boolean
    abstract val searchFocused: Consumer<Boolean>
    abstract val searchQuery: Observable<String>
    abstract val searchQueryChanged: Consumer<String> //query Consumer
    abstract val scrollToTop: Observable<Unit>
    abstract val isClearSearchVisible: Observable<Boolean>
    abstract fun isFocused(): Observable<Boolean>
    abstract val searchActionDone: Consumer<Unit>
    abstract val clearSearchClick: Consumer<Unit>
    abstract val searchIcon: Observable<Int>
    abstract val searchIconClick: Consumer<Unit>
}
