/*
 * For a given order type, builds a stream of restaurant list items from one shared five-part
 * source. The source is first gated by the view model's isNotReloading transformer. Each emission
 * that gets through is then turned into list items by a ViewItemsMapper bound to that order type.
 */
package ca.lorsazo.customer.view

import arrow.core.Option
import arrow.core.Tuple5
import arrow.core.Tuple6
import ca.lorsazo.customer.model.OrderType
import io.reactivex.Observable
import io.reactivex.functions.Function

class ViewItemsFunction(
    private val viewModel: RestaurantsViewModelImpl,
    private val viewItemsObs: Observable<Tuple5<List<RestaurantsListItem>,
            List<MarketingTilesViewItem>,
            Tuple6<RestaurantsListItem.EmptyView,
                    RestaurantsListItem.EmptyView,
                    RestaurantsListItem.EmptyView,
                    RestaurantsListItem.EmptyView,
                    RestaurantsListItem.EmptyView,
                    RestaurantsListItem.EmptyView>,
            Option<String>,
            List<CuisineViewPagerItem>>>
) : Function<OrderType, Observable<List<RestaurantsListItem>>> {
    /**
     * Each call builds a new pipeline on the same source, with its own mapper fixed to the given
     * order type.
     */
    override fun apply(orderType: OrderType): Observable<List<RestaurantsListItem>> =
        viewItemsObs.compose(IsNotReloadingTransformer(viewModel))
            .map(ViewItemsMapper(viewModel, orderType))
}
