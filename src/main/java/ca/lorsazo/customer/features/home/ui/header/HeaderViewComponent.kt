package ca.lorsazo.customer.features.home.ui.header

import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * Consumers accept input from the view; Observables emit what the view renders.
 */
interface HeaderViewComponent {
    val scrollChanged: Consumer<*>
    val selectedTab: Consumer<*>
    val pushHeaderOffsetChanged: Consumer<*>
    val openDropDown: Observable<Unit>
    val navigateTo : Observable<HeaderNavigation>
    val collapse: Consumer<*>
    val expand: Consumer<*>
}
