/*
 * Exposes a stream of scroll states and lets callers request a fresh update.
 */
package ca.lorsazo.customer.core_android.scroll

import io.reactivex.Observable

interface IScrollStateListener {
    val scrollState: Observable<ScrollState>
    fun requestUpdate()
}
