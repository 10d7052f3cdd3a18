/*
 * Screen states for item search, each carrying the content to render; InitialLoading is fixed to
 * Empty, and Error keeps the current content alongside the alert to show.
 */
package ca.lorsazo.customer.features.search.ui

internal sealed class ItemSearchState(open val content: ItemSearchContent) {
    object InitialLoading : ItemSearchState(ItemSearchContent.Empty)
    data class Refresh(override val content: ItemSearchContent) : ItemSearchState(content)
    data class ItemSearchResult(override val content: ItemSearchContent) : ItemSearchState(content)
    data class Error(val alert: ItemSearchAlerts, override val content: ItemSearchContent) : ItemSearchState(content)
}
