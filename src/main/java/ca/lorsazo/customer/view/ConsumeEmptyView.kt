/*
 * Maps any empty-view item to Unit, discarding the item itself.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Function

object ConsumeEmptyView : Function<RestaurantsListItem.EmptyView, Unit> {
    override fun apply(it: RestaurantsListItem.EmptyView) {}
}
