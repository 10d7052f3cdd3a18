/*
 * Declares the header's contract: the Consumer members take inputs such as scroll pairs, the
 * selected tab, offsets and collapse or expand requests, while the Observable members emit
 * drop-down openings and navigation targets.
 */
package ca.lorsazo.customer.features.home.ui.header

import arrow.core.Tuple2
import ca.lorsazo.customer.features.home.ui.home.HomeTab
import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface HeaderViewComponent {
    val scrollChanged: Consumer<Tuple2<Int, Int>>
    val selectedTab: Consumer<HomeTab>
    val pushHeaderOffsetChanged: Consumer<Int>
    val openDropDown: Observable<Unit>
    val navigateTo : Observable<HeaderNavigation>
    val collapse: Consumer<Unit>
    val expand: Consumer<Unit>
}
