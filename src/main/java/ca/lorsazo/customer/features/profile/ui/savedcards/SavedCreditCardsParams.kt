/*
 * Parcelable screen input that carries the customer id and the cards and reaches the view model
 * through the navigation arguments.
 */
package ca.lorsazo.customer.features.profile.ui.savedcards

import android.os.Parcelable
import ca.lorsazo.customer.payment.api.model.CreditCard
import kotlinx.parcelize.Parcelize

@Parcelize
data class SavedCreditCardsParams(
    val customerId: String,
    val creditCards: List<CreditCard>
) : Parcelable
