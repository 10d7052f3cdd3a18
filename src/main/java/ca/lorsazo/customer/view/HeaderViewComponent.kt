/*
 * Header contract shared with hosts. It emits navigation destinations and dropdown-open events,
 * and it receives scroll pairs, push offsets, tooltip flags, and collapse or expand requests.
 */
package ca.lorsazo.customer.view

import arrow.core.Tuple2

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import kotlin.Unit

interface HeaderViewComponent {
    val navigateTo: Observable<HeaderNavigation>
    val scrollChanged: Consumer<Tuple2<Int, Int>>
    val pushHeaderOffsetChanged: Consumer<Int>
    val shouldShowAddressTooltip: Consumer<Boolean>
    val collapse: Consumer<Unit>
    val expand: Consumer<Unit>
    val openDropDown: Observable<Unit>
}
