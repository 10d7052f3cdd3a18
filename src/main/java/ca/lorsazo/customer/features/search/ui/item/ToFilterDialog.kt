/*
 * Turns any Unit event into the single filter-dialog navigation event.
 */
package ca.lorsazo.customer.features.search.ui.item

internal object ToFilterDialog : (Unit) -> ItemSearchViewNavigation.FilterDialog {
    override fun invoke(it: Unit): ItemSearchViewNavigation.FilterDialog {
        return ItemSearchViewNavigation.FilterDialog
    }
}
