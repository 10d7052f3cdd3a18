/*
 * Maps a search view state to the content it currently holds.
 */
package ca.lorsazo.customer.features.search.ui

internal object SearchViewModelImplContentUpdates : Function1<SearchViewState, SearchContent> {

    override fun invoke(it: SearchViewState) = it.content

}
