/*
 * Wraps RestaurantSearchFormatter as a function from raw recent search strings to RecentSearchStub
 * items, so the formatter can be handed to stream operators as a mapper.
 */
package ca.lorsazo.customer.features.search.ui

import ca.lorsazo.customer.features.search.data.formatter.RestaurantSearchFormatter

internal class RecentSearchFormatting constructor(
  private val formatter: RestaurantSearchFormatter
) : Function1<List<String>, List<SearchStub.RecentSearchStub>> {
  override fun invoke(searches: List<String>): List<SearchStub.RecentSearchStub> {
    return formatter.formatRecentSearch(searches)
  }
}
