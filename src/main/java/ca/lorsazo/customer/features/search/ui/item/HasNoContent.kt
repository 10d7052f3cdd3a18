/*
 * Predicate that is true when a search state's content is the no-content variant.
 */
package ca.lorsazo.customer.features.search.ui.item

internal object HasNoContent : (ItemSearchState) -> Boolean {
    override fun invoke(state: ItemSearchState): Boolean {
        return state.content is ItemSearchContent.NoContent
    }
}
