/*
 * Reads the icon value from a SearchBarState, as an RxJava Function for map steps.
 */
package ca.lorsazo.customer.view.search

import io.reactivex.functions.Function

object SearchIconMapper : Function<SearchBarState, Int> {
    override fun apply(state: SearchBarState): Int =
            state.icon
}
