/*
 * Casts the state's content to a result; other content throws ClassCastException.
 */
package ca.lorsazo.customer.features.search.ui.item

internal object ToResultContent : (ItemSearchState) -> ItemSearchContent.Result {
    override fun invoke(state: ItemSearchState): ItemSearchContent.Result {
        return state.content as ItemSearchContent.Result
    }
}
