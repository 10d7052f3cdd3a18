/*
 * Turns item search results, grouped by restaurant, plus the query text into a flat list of
 * display stubs.
 */
package ca.lorsazo.customer.features.search.data.formatter

import ca.lorsazo.customer.features.search.model.ItemSearchRestaurant
import ca.lorsazo.customer.features.search.ui.item.ItemSearchStub

interface ItemSearchFormatter {

    fun formatContentAsStubs(
        content: List<ItemSearchRestaurant>,
        query: String
    ): List<ItemSearchStub>

}
