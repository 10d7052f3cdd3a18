/*
 * Wraps RestaurantSearchFormatter as a function turning search content into a list of SearchStub
 * items, usable directly as a stream mapper.
 */
package ca.lorsazo.customer.features.search.ui

import ca.lorsazo.customer.features.search.data.formatter.RestaurantSearchFormatter

internal class SearchStubsFormatting constructor(
  private val formatter: RestaurantSearchFormatter
) : Function1<SearchContent, List<SearchStub>> {
  override fun invoke(searchContent: SearchContent): List<SearchStub> {
    return formatter.formatContentAsStubs(searchContent)
  }
}
