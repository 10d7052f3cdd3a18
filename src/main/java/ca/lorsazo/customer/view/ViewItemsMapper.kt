/*
 * Converts one combined emission into restaurant list items by calling the view model's
 * getViewItem, using the order type fixed at construction. The tuple's parts are passed in a
 * different order from the one they are stored in: the restaurant items first, then the six empty
 * views, then the optional string, then the marketing tiles and finally the cuisine pager items.
 */
package ca.lorsazo.customer.view

import arrow.core.Option
import arrow.core.Tuple5
import arrow.core.Tuple6
import ca.lorsazo.customer.model.OrderType
import io.reactivex.functions.Function

class ViewItemsMapper(
    private val viewModel: RestaurantsViewModelImpl,
    private val orderType: OrderType
) : Function<Tuple5<List<RestaurantsListItem>, List<MarketingTilesViewItem>,
        Tuple6<RestaurantsListItem.EmptyView, RestaurantsListItem.EmptyView,
                RestaurantsListItem.EmptyView, RestaurantsListItem.EmptyView,
                RestaurantsListItem.EmptyView, RestaurantsListItem.EmptyView>,
        Option<String>, List<CuisineViewPagerItem>>, List<RestaurantsListItem>> {
    override fun apply(
        tuple: Tuple5<List<RestaurantsListItem>,
                List<MarketingTilesViewItem>,
                Tuple6<RestaurantsListItem.EmptyView,
                        RestaurantsListItem.EmptyView,
                        RestaurantsListItem.EmptyView,
                        RestaurantsListItem.EmptyView,
                        RestaurantsListItem.EmptyView,
                        RestaurantsListItem.EmptyView>,
                Option<String>,
                List<CuisineViewPagerItem>>
    ): List<RestaurantsListItem> =
        viewModel.getViewItem(
            orderType,
            tuple.a,
            tuple.c,
            tuple.d,
            tuple.b,
            tuple.e
        )
}
