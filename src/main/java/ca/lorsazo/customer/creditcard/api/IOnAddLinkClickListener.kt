/*
 * Suspending callback that receives the entered card details when the add button is clicked.
 */
package ca.lorsazo.customer.creditcard.api

import ca.lorsazo.customer.creditcard.api.model.CardDetails

interface IOnAddLinkClickListener {
    suspend fun onAddButtonClicked(cardDetails: CardDetails)
}
