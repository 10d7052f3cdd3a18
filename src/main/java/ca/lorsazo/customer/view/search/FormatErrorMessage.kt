/*
 * Turns search content into an optional error message. The work is done entirely by the injected
 * formatter.
 */
package ca.lorsazo.customer.view.search

import arrow.core.Option
import ca.lorsazo.customer.services.RestaurantSearchFormatter

class FormatErrorMessage(
    private val formatter: RestaurantSearchFormatter
) : (SearchContent) -> Option<String> {
    /**
     * None means the content has no error text, and the class implements a plain Kotlin function
     * type.
     */
    override fun invoke(p1: SearchContent): Option<String> =
        formatter.formatContentAsErrorMessage(p1)
}
