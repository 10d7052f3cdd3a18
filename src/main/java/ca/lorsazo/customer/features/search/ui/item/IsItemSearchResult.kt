/*
 * True only when the search state is the item-search-result variant.
 */
package ca.lorsazo.customer.features.search.ui.item

internal object IsItemSearchResult : (ItemSearchState) -> Boolean {
    override fun invoke(it: ItemSearchState): Boolean = it is ItemSearchState.ItemSearchResult
}
