/*
 * Holds a composable with no parameters that builds a NewCreditCardUIModel from a remembered
 * coroutine scope, an empty SavedStateHandle and an inline listener, then shows
 * NewCreditCardSection with that model.
 */
package ca.lorsazo.customer.creditcard.concrete.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.SavedStateHandle
import ca.lorsazo.customer.creditcard.api.IOnAddLinkClickListener
import ca.lorsazo.customer.creditcard.api.model.CardDetails

internal object ComposableSingletonsNewCreditCardSection {
    // Standalone section whose add button only logs the click
    val lambda1: @Composable () -> Unit = {
        NewCreditCardSection(NewCreditCardUIModel(rememberCoroutineScope(),
                SavedStateHandle(), object : IOnAddLinkClickListener {
            override suspend fun onAddButtonClicked(cardDetails: CardDetails) {
                // The card details are never read, so any input prints the same line.
                println("Add + Link Card Clicked")
            }
        }))
    }
}
