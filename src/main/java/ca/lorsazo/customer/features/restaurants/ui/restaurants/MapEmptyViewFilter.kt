/*
 * Tests an empty-list view item, returning true only when its type is the MAP variant.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

internal object MapEmptyViewFilter : (RestaurantsListItem.EmptyView) -> Boolean {

    override fun invoke(emptyView: RestaurantsListItem.EmptyView): Boolean {
        return emptyView.type == RestaurantsListItem.EmptyViewType.MAP
    }
}
