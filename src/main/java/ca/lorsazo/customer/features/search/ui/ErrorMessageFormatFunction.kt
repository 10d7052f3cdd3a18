/*
 * Adapts RestaurantSearchFormatter into a plain function that turns search content into an
 * optional error message, so it can be passed to stream operators.
 */
package ca.lorsazo.customer.features.search.ui

import arrow.core.Option
import ca.lorsazo.customer.features.search.data.formatter.RestaurantSearchFormatter

internal class ErrorMessageFormatFunction constructor(
  private val formatter: RestaurantSearchFormatter
) : Function1<SearchContent, Option<String>> {
  override fun invoke(searchContent: SearchContent): Option<String> {
    return formatter.formatContentAsErrorMessage(searchContent)
  }

}
