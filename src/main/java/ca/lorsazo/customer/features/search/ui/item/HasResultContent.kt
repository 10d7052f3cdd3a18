/*
 * Predicate that is true when a search state's content is a result.
 */
package ca.lorsazo.customer.features.search.ui.item

internal object HasResultContent : (ItemSearchState) -> Boolean {
    override fun invoke(state: ItemSearchState): Boolean {
        return state.content is ItemSearchContent.Result
    }
}
