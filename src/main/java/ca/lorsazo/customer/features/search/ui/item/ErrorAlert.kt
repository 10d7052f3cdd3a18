/*
 * Returns the alert carried by an error search state, unchanged.
 */
package ca.lorsazo.customer.features.search.ui.item

internal object ErrorAlert : (ItemSearchState.Error) -> ItemSearchAlerts {
    override fun invoke(it: ItemSearchState.Error): ItemSearchAlerts {
        return it.alert
    }
}
