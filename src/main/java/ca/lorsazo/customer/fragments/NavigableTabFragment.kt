package ca.lorsazo.customer.fragments

import ca.lorsazo.customer.view.HomeTab

import io.reactivex.Observable

/**
 * Subscribers must implement a [performTabSelection], allowing the subscriber to perform a side-effect
 * when its corresponding Tab is selected.
 */
interface NavigableTabFragment {
    fun performTabSelection(): Observable<HomeTab>
}
