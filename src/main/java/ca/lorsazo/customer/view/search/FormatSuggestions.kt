/*
 * Converts raw suggestion strings into suggestion stubs for the adapter, entirely through the
 * formatter's formatSuggestions.
 */
package ca.lorsazo.customer.view.search

import ca.lorsazo.customer.services.RestaurantSearchFormatter
import ca.lorsazo.customer.ui.adapters.SearchStub

class FormatSuggestions(
    private val formatter: RestaurantSearchFormatter
) : (List<String>) -> List<SearchStub.SuggestionStub> {
    /**
     * The order and length of the result are whatever the formatter returns.
     */
    override fun invoke(suggestions: List<String>): List<SearchStub.SuggestionStub> =
        formatter.formatSuggestions(suggestions)
}
