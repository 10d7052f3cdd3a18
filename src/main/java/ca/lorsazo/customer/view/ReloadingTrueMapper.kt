/*
 * Maps any list-and-integer tuple to true, ignoring both the list and the number.
 */
package ca.lorsazo.customer.view

import arrow.core.Tuple2

internal object ReloadingTrueMapper :
    io.reactivex.functions.Function<Tuple2<List<RestaurantsListItem>, Int>, Boolean> {

    override fun apply(it: Tuple2<List<RestaurantsListItem>, Int>) = true
}
