/*
 * Extracts the term string from a search suggestion stub.
 */
package ca.lorsazo.customer.features.search.ui

private object SearchViewModelImplSuggestionTerm : Function1<SearchStub.SuggestionStub, String> {

    override fun invoke(it: SearchStub.SuggestionStub) = it.term

}
