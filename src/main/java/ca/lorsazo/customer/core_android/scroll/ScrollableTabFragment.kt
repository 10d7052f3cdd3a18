/*
 * Lets callers scroll a tab to its top, optionally after a delay, and observe its offset stream.
 */
package ca.lorsazo.customer.core_android.scroll

import io.reactivex.Observable

interface ScrollableTabFragment {
    fun scrollToPositionWithOffset() {}
    fun scrollToTop(delay: Long = 0L)
    fun scrollOffset(): Observable<Int>
}
