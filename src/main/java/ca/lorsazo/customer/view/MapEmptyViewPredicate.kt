/*
 * Accepts an empty-view item only when its type is MAP.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Predicate

object MapEmptyViewPredicate : Predicate<RestaurantsListItem.EmptyView> {
    override fun test(it: RestaurantsListItem.EmptyView) =
        it.type == RestaurantsListItem.EmptyViewType.MAP
}
