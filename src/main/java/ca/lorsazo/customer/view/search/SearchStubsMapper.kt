/*
 * Turns search content into a list of SearchStub items by handing all of the formatting to the
 * RestaurantSearchFormatter it is given.
 */
package ca.lorsazo.customer.view.search

import ca.lorsazo.customer.services.RestaurantSearchFormatter
import ca.lorsazo.customer.ui.adapters.SearchStub

/**
 * Implements Kotlin's function type rather than an RxJava Function, so it fits wherever a
 * (SearchContent) -> List<SearchStub> is expected.
 */
private class SearchStubsMapper(private val formatter: RestaurantSearchFormatter) : (SearchContent) -> List<SearchStub> {
    override fun invoke(content: SearchContent): List<SearchStub> =
            formatter.formatContentAsStubs(content)
}
