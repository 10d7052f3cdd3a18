/*
 * Declares the contract that turns per-restaurant item search results and the typed query into one
 * flat list of display stubs.
 */
package ca.lorsazo.customer.features.search.data

import ca.lorsazo.customer.features.search.model.ItemSearchRestaurant
import ca.lorsazo.customer.features.search.ui.item.ItemSearchStub

interface ItemSearchFormatter {
    
    fun formatContentAsStubs(
        content: List<ItemSearchRestaurant>,
        query: String,
    ): List<ItemSearchStub>
}
