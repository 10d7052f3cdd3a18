/*
 * Declares scrolling hooks for tab fragments; scrollToPositionWithOffset does nothing by default.
 */
package ca.lorsazo.customer.fragments

import io.reactivex.Observable

interface ScrollableTabFragment {
    fun scrollToTop(delay: Long = 0)
    fun scrollOffset(): Observable<Int>
    fun scrollToPositionWithOffset() {}
}
