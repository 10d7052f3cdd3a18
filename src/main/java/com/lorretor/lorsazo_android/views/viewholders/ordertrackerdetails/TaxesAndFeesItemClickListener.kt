/*
 * Callback fired when the user taps the taxes-and-fees row, with that order's details.
 */
package com.lorretor.lorsazo_android.views.viewholders.ordertrackerdetails

import ca.lorsazo.customer.cart.api.domain.model.TaxesAndFeesDetails

interface TaxesAndFeesItemClickListener {
    fun onTaxesAndFeesClicked(taxesAndFeesDetails: TaxesAndFeesDetails)
}
