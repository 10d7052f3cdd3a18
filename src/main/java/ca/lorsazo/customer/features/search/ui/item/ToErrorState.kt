/*
 * Casts the state to the error variant; any other state throws ClassCastException.
 */
package ca.lorsazo.customer.features.search.ui.item

internal object ToErrorState : (ItemSearchState) -> ItemSearchState.Error {
    override fun invoke(it: ItemSearchState): ItemSearchState.Error {
        return it as ItemSearchState.Error
    }
}
