/*
 * True only when the search state is the error variant.
 */
package ca.lorsazo.customer.features.search.ui.item

internal object IsError : (ItemSearchState) -> Boolean {
    override fun invoke(it: ItemSearchState): Boolean {
        return it is ItemSearchState.Error
    }
}
