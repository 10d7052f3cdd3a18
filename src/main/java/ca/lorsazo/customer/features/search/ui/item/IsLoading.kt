/*
 * Predicate that checks the state against the initial-loading variant only.
 */
package ca.lorsazo.customer.features.search.ui.item

internal object IsLoading : (ItemSearchState) -> Boolean {
    override fun invoke(it: ItemSearchState): Boolean {
        return it is ItemSearchState.InitialLoading
    }
}
