/*
 * Tells whether any customization in the response has a positive minimum, which makes the item
 * require a choice.
 */
package ca.lorsazo.customer.concrete.menuItem.extensions

import ca.lorsazo.customer.concrete.menuItem.data.model.response.itemSummary.ItemSummaryApiResponse

fun ItemSummaryApiResponse.isRequired(): Boolean {
    return customizations.any {
        it.min > 0
    }
}
