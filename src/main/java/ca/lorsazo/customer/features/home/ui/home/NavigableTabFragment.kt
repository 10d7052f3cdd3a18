/*
 * Declares the contract for a fragment that exposes HomeTab selections as an Observable stream
 * through performTabSelection.
 */
package ca.lorsazo.customer.features.home.ui.home

import io.reactivex.Observable

interface NavigableTabFragment {

    fun performTabSelection(): Observable<HomeTab>
}
