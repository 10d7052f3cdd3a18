/*
 * Builds the view-all-items navigation from a view-all stub, carrying its restaurant summary and
 * query in that order.
 */
package ca.lorsazo.customer.features.search.ui.item

internal object ToViewAll : (ItemSearchStub.ViewAllStub) -> ItemSearchViewNavigation.GoToViewAllItems {
    override fun invoke(it: ItemSearchStub.ViewAllStub): ItemSearchViewNavigation.GoToViewAllItems {
        return ItemSearchViewNavigation.GoToViewAllItems(it.restaurantSummary, it.query)
    }
}
