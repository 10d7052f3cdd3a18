/*
 * Item search states, each carrying an ItemSearchContent. InitialLoading starts with Empty
 * content, and Error pairs an alert with whatever content the screen keeps.
 */
package ca.lorsazo.customer.features.search.ui.item

sealed class ItemSearchState(open val content: ItemSearchContent) {

    object InitialLoading : ItemSearchState(ItemSearchContent.Empty)

    data class ItemSearchResult(override val content: ItemSearchContent) : ItemSearchState(content)

    data class Refresh(override val content: ItemSearchContent) : ItemSearchState(content)

    data class Error(val alert: ItemSearchAlerts, override val content: ItemSearchContent) : ItemSearchState(content)
}
