/*
 * Wraps RestaurantSearchFormatter as a function from raw suggestion strings to SuggestionStub
 * items; SuggestionsStateTransformer applies it to suggested search results.
 */
package ca.lorsazo.customer.features.search.ui

import ca.lorsazo.customer.features.search.data.formatter.RestaurantSearchFormatter

internal class SuggestionFormatting constructor(
  private val formatter: RestaurantSearchFormatter
) : Function1<List<String>, List<SearchStub.SuggestionStub>> {
  override fun invoke(searches: List<String>): List<SearchStub.SuggestionStub> {
    return formatter.formatSuggestions(searches)
  }

}
