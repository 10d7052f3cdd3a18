/*
 * Predicate that is true only when the search state is the initial-loading variant.
 */
package ca.lorsazo.customer.features.search.ui.item

internal object IsInitialLoading : (ItemSearchState) -> Boolean {
    override fun invoke(it: ItemSearchState): Boolean {
        return it is ItemSearchState.InitialLoading
    }
}
