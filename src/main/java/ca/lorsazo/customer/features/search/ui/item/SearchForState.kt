/*
 * Runs the service search for the view model's current query and turns the response into the next
 * search state, using the passed-in state as the prior one.
 */
package ca.lorsazo.customer.features.search.ui.item

import io.reactivex.SingleSource

internal class SearchForState(private val impl: ItemSearchViewModelImpl) : (ItemSearchState) -> SingleSource<ItemSearchState> {
    override fun invoke(state: ItemSearchState): SingleSource<ItemSearchState> {
        // The query is read from impl when invoke runs, so later query changes do not affect this
        // search.
        val searchResult = impl.service.search(impl.query)
        // Show the current content as refreshing while the search runs
        return searchResult.doOnSubscribe {
            impl.stateRelay.accept(ItemSearchState.Refresh(state.content))
        }.map { impl.mapSearchResultToState(it, state) }
    }
}
