/*
 * Builds restaurant navigation from a restaurant stub, passing along only its restaurant summary;
 * the stub's other fields are dropped.
 */
package ca.lorsazo.customer.features.search.ui.item

internal object ToGoToRestaurant : (ItemSearchStub.RestaurantStub) -> ItemSearchViewNavigation.GoToRestaurant {
    override fun invoke(it: ItemSearchStub.RestaurantStub): ItemSearchViewNavigation.GoToRestaurant {
        return ItemSearchViewNavigation.GoToRestaurant(it.restaurantSummary)
    }
}
