/*
 * Contract for tabs that scroll to top and stream their scroll offset.
 */
package ca.lorsazo.customer.features.home.ui.home

import io.reactivex.Observable

interface ScrollableTabFragment {
    fun scrollToTop(delayInMillis: Long = 0L)
    fun scrollToPositionWithOffset() { }
    fun scrollOffset(): Observable<Int>
}
