/*
 * Maps a search state to its no-content query text, or an empty string for any other content.
 */
package ca.lorsazo.customer.features.search.ui.item

internal object ItemSearchNoContentQuery : (ItemSearchState) -> String {

    override fun invoke(state: ItemSearchState): String =
        when (val content = state.content) {
            is ItemSearchContent.NoContent -> {
                content.query
            }

            else -> ""
        }

}
