/*
 * Given an order type, builds a stream of restaurant list items from a shared stream of seven-part
 * view data. Each emission first goes through the view model's isNotReloading transformer. It is
 * then dropped if the first empty view in its sixth component has an offset height unsuited to
 * that order type. Finally getViewItem turns what remains into a list.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import arrow.core.Option
import arrow.core.Tuple6
import arrow.core.Tuple7
import ca.lorsazo.customer.reactive.filterNot
import ca.lorsazo.customer.shim.order.OrderType
import io.reactivex.Observable
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

internal class ViewItemsByOrderType(
    private val viewItemsObs: Observable<Tuple7<List<Banner>, List<Badge>, List<AssociatedCategory>, List<Category>, List<String>, Tuple6<RestaurantsListItem.EmptyView, List<RestaurantsListItem.EmptyView>, List<RestaurantsListItem.EmptyView>, List<RestaurantsListItem.EmptyView>, List<RestaurantsListItem.EmptyView>, List<RestaurantsListItem.EmptyView>>, Option<CollectionData>>>,
    private val impl: RestaurantsViewModelImpl,
    private val sponsoredItemTop: Ref.ObjectRef<List<RestaurantsListItem.SponsoredItemTop>>
) : (OrderType) -> ObservableSource<List<RestaurantsListItem>> {

    override fun invoke(orderType: OrderType): ObservableSource<List<RestaurantsListItem>> {
        // The height check and getViewItem see only what isNotReloading's transformer lets
        // through.
        val observableCompose = viewItemsObs.compose { impl.isNotReloading(it) }
        // Drops emissions whose header offset height does not fit the order type.
        val observableFilterNot = observableCompose.filterNot { tuple ->
            val type = tuple.sixth.first.type
            val height = tuple.sixth.first.height
            impl.isOffsetHeightIncorrect(type, height, orderType)
        }
        // getViewItem takes the fields in a different order than the tuple, with strings last.
        // sponsoredItemTop.element is read at each emission, so later assignments still reach it.
        return observableFilterNot.map { (banners, badges, associatedCategories, categories, strings, emptyViews, collectionData) ->
            impl.getViewItem(orderType, banners, emptyViews, collectionData, badges, associatedCategories, categories, sponsoredItemTop.element, strings)
        }
    }
}
