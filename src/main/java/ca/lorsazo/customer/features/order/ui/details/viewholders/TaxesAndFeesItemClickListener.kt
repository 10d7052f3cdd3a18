/*
 * Callback that receives the taxes-and-fees details when that row is tapped.
 */
package ca.lorsazo.customer.features.order.ui.details.viewholders

import ca.lorsazo.customer.cart.api.domain.model.TaxesAndFeesDetails

interface TaxesAndFeesItemClickListener {
    fun onTaxesAndFeesClicked(taxesAndFeesDetails: TaxesAndFeesDetails)
}
