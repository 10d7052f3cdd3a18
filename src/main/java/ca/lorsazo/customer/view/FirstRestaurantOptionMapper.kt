/*
 * Picks the first restaurant from the first of two lists and wraps it in an Option.
 */
package ca.lorsazo.customer.view

import arrow.core.Option
import arrow.core.Tuple2
import arrow.syntax.collections.firstOption
import ca.lorsazo.customer.services.RestaurantViewItem
import io.reactivex.functions.Function

internal object FirstRestaurantOptionMapper :
    Function<Tuple2<List<RestaurantViewItem>, List<RestaurantViewItem>>, Option<RestaurantViewItem>> {

    /**
     * The second list is ignored, and an empty first list yields None rather than throwing.
     */
    override fun apply(tuple: Tuple2<List<RestaurantViewItem>, List<RestaurantViewItem>>) =
        tuple.a.firstOption()
}
