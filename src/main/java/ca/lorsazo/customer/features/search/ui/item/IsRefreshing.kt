/*
 * True only when the search state is the refresh variant.
 */
package ca.lorsazo.customer.features.search.ui.item

internal object IsRefreshing : (ItemSearchState) -> Boolean {
    override fun invoke(it: ItemSearchState): Boolean {
        return it is ItemSearchState.Refresh
    }
}
