/*
 * Flattens a nested Tuple4 into one Tuple5 so that later code can destructure all five parts
 * directly. The nested tuple holds restaurant items paired with marketing tiles, six empty-state
 * views, an optional string and the cuisine pager items.
 */
package ca.lorsazo.customer.view

import arrow.core.Option
import arrow.core.Tuple2
import arrow.core.Tuple4
import arrow.core.Tuple5
import arrow.core.Tuple6
import arrow.syntax.collections.plus

import io.reactivex.functions.Function

internal object ViewItemsCombiner :
    Function<Tuple4<Tuple2<List<RestaurantsListItem>, List<MarketingTilesViewItem>>,
            Tuple6<RestaurantsListItem.EmptyView, RestaurantsListItem.EmptyView, RestaurantsListItem.EmptyView,
                    RestaurantsListItem.EmptyView, RestaurantsListItem.EmptyView, RestaurantsListItem.EmptyView>,
            Option<String>,
            List<CuisineViewPagerItem>>,
            Tuple5<List<RestaurantsListItem>,
                    List<MarketingTilesViewItem>,
                    Tuple6<RestaurantsListItem.EmptyView, RestaurantsListItem.EmptyView, RestaurantsListItem.EmptyView,
                            RestaurantsListItem.EmptyView, RestaurantsListItem.EmptyView, RestaurantsListItem.EmptyView>,
                    Option<String>,
                    List<CuisineViewPagerItem>>> {
    override fun apply(t: Tuple4<Tuple2<List<RestaurantsListItem>, List<MarketingTilesViewItem>>,
            Tuple6<RestaurantsListItem.EmptyView, RestaurantsListItem.EmptyView, RestaurantsListItem.EmptyView,
                    RestaurantsListItem.EmptyView, RestaurantsListItem.EmptyView, RestaurantsListItem.EmptyView>,
            Option<String>,
            List<CuisineViewPagerItem>>) =
        with(t) {
            // Arrow's tuple plus appends one value at a time. The Tuple2 a plus the Tuple6 gives a
            // Tuple3, adding the Option gives a Tuple4, and adding the list gives a Tuple5. Only
            // the outer pair is opened; the six empty views stay grouped as one element.
            a + b + c + d
        }
}
