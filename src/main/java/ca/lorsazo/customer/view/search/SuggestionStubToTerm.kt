/*
 * Extracts the term string from a suggestion stub and drops the stub's other fields.
 */
package ca.lorsazo.customer.view.search

import ca.lorsazo.customer.ui.adapters.SearchStub
import io.reactivex.functions.Function

object SuggestionStubToTerm : Function<SearchStub.SuggestionStub, String> {
    override fun apply(it: SearchStub.SuggestionStub): String = it.term
}
